/*
 * Counts app launches in a private SharedPreferences file and shows a "rate this app" dialog once
 * the app has been launched at least six times and three days have passed since the first recorded
 * launch. ApplicationLaunched increments the count, records the first launch time, may show the
 * dialog, and then commits. The dialog's buttons write through the same editor. "Rate now" and
 * "No" set the dontshowagain flag, which makes later launches return early. "Later" resets the
 * count and start time, so the cycle starts over. showRateDialog reads APP_TITLE, which only
 * ApplicationLaunched sets.
 */
package com.ixvadex.mobilerisecommonlibrary.givefivestar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import com.ixvadex.mobilerisecommonlibrary.CommonLibrary;
import com.ixvadex.mobilerisecommonlibrary.R;
import com.ixvadex.mobilerisecommonlibrary.otherapplications.ConstantsOtherApps;

public class ApplicationRater {

	
	/**
	 * Milliseconds are derived from this count of days: 3 * 24 * 60 * 60 * 1000 = 259,200,000,
	 * which still fits in an int.
	 */
	private static final int DAYS_UNTIL_PROMPT = 3;
	/**
	 * The launch count must reach this value before the time check is made at all.
	 */
	private static final int LAUNCH_UNTIL_PROMPT = 6;
	/**
	 * Both statics are overwritten on every ApplicationLaunched call and shared with
	 * showRateDialog.
	 */
	private static String APP_PACKAGE_NAME;
	private static String APP_TITLE;
	
	
	public  static void ApplicationLaunched(final  Context mContext, String packageName) 
	{
		
		Log.d("IxvaDex_Common_Library", "ApplicationRater ApplicationLaunched");
		
		// Element 0 is the store URL that the rate-now button opens.
		String[] marketUrlAndPrice =  ConstantsOtherApps.getMarketUrlAndPrice(packageName);
		final String marketUrl=marketUrlAndPrice[0];
		APP_PACKAGE_NAME=mContext.getApplicationInfo().packageName;
		APP_TITLE=mContext.getString(R.string.app_name);
		
		SharedPreferences prefs = mContext.getSharedPreferences("mobilerisecommon_preferences", Context.MODE_PRIVATE);
		
		// Once any dialog button has set this flag, launches are no longer counted.
		if (prefs.getBoolean("dontshowagain", false)) { return ; }
		
		SharedPreferences.Editor editor = prefs.edit();
		
		// The first call reads the default 0 and stores 1, so the sixth launch is the first that
		// can prompt.
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		
		Log.d("IxvaDex_Common_Library", "ApplicationRater ApplicationLaunched launch_count="+launch_count);
		
		
		editor.putLong("launch_count", launch_count);
		
		// A stored 0 means no first launch has been recorded yet, so the current time becomes the
		// start of the waiting period.
		Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_first_launch", date_firstLaunch);
		}
		
		if (launch_count >= LAUNCH_UNTIL_PROMPT) 
		{
			
			// Both conditions must hold, so six launches within the first three days still show
			// nothing.
			if (System.currentTimeMillis() >= date_firstLaunch + 
					( DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) 
			{
				// The dialog receives this uncommitted editor, but show does not block, so the
				// commit below runs before any button is pressed.
				showRateDialog(mContext, editor, marketUrl);
			}
		}
		
		// Persists the incremented count and, on the first run, the start time.
		editor.commit();
		
		
		
	}
	
	/**
	 * Builds a non-cancelable dialog with three buttons. Each button commits its own change
	 * through the editor passed in.
	 */
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor, final String marketUrl) 
	{
		Log.d("IxvaDex_Common_Library", "ApplicationRater showRateDialog");
		
		Dialog dialog = new Dialog (mContext);
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		String Message=mContext.getString(R.string.give_five_star_message_1)+mContext.getString(R.string.give_five_star_message_2);
		builder.setMessage(Message).setTitle(mContext.getString(R.string.give_five_star_rate)+" "+APP_TITLE).
		setIcon(mContext.getApplicationInfo().icon).
		setCancelable(false).
		setPositiveButton(mContext.getString(R.string.give_five_star_rate_now),                                 
				new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				
				// Committing before the store activity starts keeps the flag saved, even if
				// leaving the app ends the process.
				editor.putBoolean("dontshowagain", true);
				editor.commit();
				new CommonLibrary();
				
				mContext.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse(marketUrl)));
				
				dialog.dismiss();
			}
		}).
		setNeutralButton(mContext.getString(R.string.give_five_star_later), new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.dismiss();
				if (editor != null)
				{
					// Restarting both values means six more launches and three more days from now
					// are needed before the next prompt.
					editor.putLong("date_first_launch", System.currentTimeMillis());
					editor.putLong("launch_count", 0);
					editor.commit();
				}
			}
		}).
		setNegativeButton(mContext.getString(R.string.give_five_star_no), new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				if (editor != null)
				{
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		
		alert.show();
	}
	
	/**
	 * Reads the stored count without incrementing it. It returns 0 before the first launch and
	 * after "Later" has been pressed.
	 */
	public static long getLaunchCount( Context context)
	{
		
		SharedPreferences prefs = context.getSharedPreferences("mobilerisecommon_preferences", Context.MODE_PRIVATE);
		
		long launch_count = prefs.getLong("launch_count", 0);
		return launch_count;
	}
	
	
}
