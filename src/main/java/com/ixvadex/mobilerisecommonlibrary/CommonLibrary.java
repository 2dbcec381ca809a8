package com.ixvadex.mobilerisecommonlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.ixvadex.mobilerisecommonlibrary.otherapplications.OtherApplicationsActivity;

/** Feedback mail, the other-apps list, sharing text and the version name. */
public class CommonLibrary {

	static final String FEEDBACK_EMAIL = "feedback@example.com";

	/** Opens a mail composer to the feedback address, the app name and version as subject. */
	public void feedBackCommand(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + FEEDBACK_EMAIL));
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " " + getVersionName(activity));
		activity.startActivity(intent);
	}

	/** Shows the other-apps list (OtherApplicationsActivity). */
	public void getDIALOG_OTHERAPP(Activity activity) {
		activity.startActivity(new Intent(activity, OtherApplicationsActivity.class));
	}

	/** Offers the text to any app that takes ACTION_SEND text/plain; works from an application context. */
	public void share(Context context, View view, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		Intent chooser = Intent.createChooser(intent, "Share");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	/** The manifest's versionName, or "" when the package is not found. */
	public String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
