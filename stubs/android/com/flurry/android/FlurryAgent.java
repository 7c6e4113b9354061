/*
 * Stand-in for the Flurry analytics SDK, which cannot be had here: it sends nothing and only logs
 * the sessions and events the app reports.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "session started");
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "session ended");
	}

	public static void logEvent(String eventName, Map<String, String> parameters) {
		Log.d(TAG, eventName + " " + parameters);
	}
}
