/*
 * Stand-in for the Facebook SDK's install tracking, which cannot be had here: it publishes
 * nothing and only logs the call.
 */
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class Settings {

	public static void publishInstallAsync(Context context, String applicationId) {
		Log.d("Settings", "install of " + applicationId + " not published (stand-in)");
	}
}
