/*
 * Shows the splash layout, clears the shared static progress flags and, on first launch, builds a
 * per-install device id and stores it in shared preferences. A background thread then waits three
 * seconds. It opens GetStartedActivity when the profile_id flag is unset, or EnterPin when it is
 * set, and finishes the splash either way.
 */
package com.rb.durex.durexperiment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Window;

import com.rb.durex.durexperiment.activities.EnterPin;
import com.rb.durex.durexperiment.general.MyApplication;

import java.util.UUID;

public class SplashActivity extends Activity {

	/**
	 * The waiting thread started in onCreate, kept in a field so onDestroy can interrupt it.
	 */
	private Thread t;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_splash);
		settingPreviousValuestoNull();

		// The UUID boolean guards generation, so UUID_VALUE is written once and kept by every
		// later launch.
		if (!(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("UUID",
				false))) {
			String uuid = deviceUDID(this);
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putBoolean("UUID", true).commit();
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putString("UUID_VALUE", uuid).commit();
			Log.d("Durex", " UUID : "
					+ MyApplication.APPLICATION_SHARED_PREFERNCES.getString(
							"UUID_VALUE", ""));
		}

		t = new Thread(Splash_Runnable);
		t.start();
	}

	@Override
	protected void onDestroy() {
		// Leaving the splash, or turning the device, cancels the wait, so no screen is opened
		// from a splash that is gone.
		t.interrupt();
		super.onDestroy();
	}

	Runnable Splash_Runnable = new Runnable() {
		@Override
		public void run() {
			try {
				// An interrupt during this sleep lands in the catch below, which skips both
				// branches, so no screen is opened.
				Thread.sleep(3000);
				if (!MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean(
						"profile_id", false)) {
					startActivity(new Intent(SplashActivity.this,
							GetStartedActivity.class));
					finish();
				} else {
					Intent intent = new Intent(SplashActivity.this,
							EnterPin.class);
					startActivity(intent);
					finish();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Builds a UUID whose high 64 bits are the hash of ANDROID_ID. The low 64 bits are the device
	 * id hash shifted into the top 32 bits, OR'ed with the SIM serial hash. The current time in
	 * milliseconds is then appended with no separator: a 36-character UUID plus a 13-digit time
	 * gives 49 characters. A null from any lookup becomes the text null through the string
	 * concatenation and still hashes.
	 */
	public static String deviceUDID(Context ctx) {
		final TelephonyManager tm = (TelephonyManager) ctx
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = ""
				+ Settings.Secure.getString(
						ctx.getContentResolver(),
						Settings.Secure.ANDROID_ID);

		UUID deviceUuid = new UUID(androidId.hashCode(),
				((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		String deviceId = deviceUuid.toString();

		// The timestamp suffix makes the id unique per installation
		long currentTimestamp = System.currentTimeMillis();
		StringBuilder br = new StringBuilder();
		br.append(deviceId).append(String.valueOf(currentTimestamp));
		Log.d("Device Id", br.toString());
		return br.toString();
	}

	/**
	 * Resets every theme unlock, completion and result flag, plus the terms and shown-fragment
	 * flags, to false, and sets the current theme week to an empty string. Each pass through the
	 * splash therefore starts with none of them set.
	 */
	private void settingPreviousValuestoNull() {
		MyApplication.isTheme_One_UnLocked = false;
		MyApplication.isTheme_Two_UnLocked = false;
		MyApplication.isTheme_Three_UnLocked = false;
		MyApplication.isTheme_Four_UnLocked = false;
		MyApplication.isTheme_One_Completed = false;
		MyApplication.isTheme_Two_Completed = false;
		MyApplication.isTheme_Three_Completed = false;
		MyApplication.isTheme_Four_Completed = false;
		MyApplication.isTheme_One_Result_UnLocked = false;
		MyApplication.isTheme_Two_Result_UnLocked = false;
		MyApplication.isTheme_Three_Result_UnLocked = false;
		MyApplication.isTheme_Four_Result_UnLocked = false;
		MyApplication.isAcceptedTermsAndConditionOfCreatePin = false;
		MyApplication.isAcceptedTermsAndConditionOfRegisterScreen = false;
		MyApplication.is_Profile_fragment_shown = false;
		MyApplication.isRateUserExperienceFragment_isShown = false;
		MyApplication.CurrentThemeWeek_is = new String();
	}

}
