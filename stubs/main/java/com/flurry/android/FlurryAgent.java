// Stand-in (stubs/) for Flurry's FlurryAgent: the static calls the app makes, doing nothing.
package com.flurry.android;

import java.util.Map;

import android.content.Context;

public class FlurryAgent {

	public static void setReportLocation(boolean reportLocation) {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}

	public static void logEvent(String eventId) {
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
	}
}
