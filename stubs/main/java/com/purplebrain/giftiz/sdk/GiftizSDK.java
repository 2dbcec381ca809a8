// Stand-in (stubs/) for the Giftiz SDK: the static calls the app makes, doing nothing.
package com.purplebrain.giftiz.sdk;

import android.app.Activity;

public class GiftizSDK {

	public static void onResumeMainActivity(Activity activity) {
	}

	public static void onPauseMainActivity(Activity activity) {
	}

	public static void missionComplete(Activity activity) {
	}
}
