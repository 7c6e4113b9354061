/*
 * Keeps process-wide state in static fields. onCreate fills the shared preferences and the four
 * typefaces when the application starts. The other fields are plain flags and values that code
 * anywhere in the process reads and writes directly, and they outlive any single screen.
 */
package com.rb.durex.durexperiment.general;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

/**
 * The application: holds the preferences, the typefaces and the flags the screens share.
 */
public class MyApplication extends Application {

	/**
	 * Null until onCreate has run; the preferences file is named after the package and opened in
	 * private mode.
	 */
	public static SharedPreferences APPLICATION_SHARED_PREFERNCES;

	/**
	 * All four are system sans-serif families created by name in onCreate.
	 */
	public static Typeface Helvetica_Med;
	public static Typeface Helvetica_Regular;
	public static Typeface Helvetica_Bold;
	public static Typeface HelveticaNeueLt;

	public static String STORAGE_PATH_FOR_DATABASE;
	public static long RESULT_ROW_AUTO_ID;

	public static boolean is_Profile_fragment_shown;
	public static boolean isAcceptedTermsAndConditionOfRegisterScreen;
	public static boolean isAcceptedTermsAndConditionOfCreatePin;
	public static boolean isRateUserExperienceFragment_isShown;

	/**
	 * The unlock and completed flags are written by ThemeFragment from the stored results each
	 * time its activity is created.
	 */
	public static boolean isTheme_One_UnLocked;
	public static boolean isTheme_Two_UnLocked;
	public static boolean isTheme_Three_UnLocked;
	public static boolean isTheme_Four_UnLocked;
	public static boolean isTheme_One_Completed;
	public static boolean isTheme_Two_Completed;
	public static boolean isTheme_Three_Completed;
	public static boolean isTheme_Four_Completed;
	public static boolean isTheme_One_Result_UnLocked;
	public static boolean isTheme_Two_Result_UnLocked;
	public static boolean isTheme_Three_Result_UnLocked;
	public static boolean isTheme_Four_Result_UnLocked;

	/**
	 * Starts empty; ThemeFragment sets it to a theme number from "1" to "4".
	 */
	public static String CurrentThemeWeek_is = new String();
	/**
	 * Holds "Main" or "Optional" once a list is picked on a theme's experiment screen, and null
	 * before any pick.
	 */
	public static String EXPERIMENT_DETAIL_PREVIOUS_RADIO_BUTTON;
	public static String RateUserExperienceFragment_Which_Theme_experiments_shown;
	public static int position;
	public static int COUNTRY_INDEX_FOR_REGISTER_TS_AND_CS;

	@Override
	public void onCreate() {
		super.onCreate();
		APPLICATION_SHARED_PREFERNCES = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		Helvetica_Med = Typeface.create("sans-serif-medium", Typeface.NORMAL);
		Helvetica_Regular = Typeface.create("sans-serif", Typeface.NORMAL);
		Helvetica_Bold = Typeface.create("sans-serif", Typeface.BOLD);
		HelveticaNeueLt = Typeface.create("sans-serif-light", Typeface.NORMAL);
	}

	/**
	 * Shows a message with one OK button; the null listener means a press just dismisses the
	 * dialog. The context must be able to show a window, such as an activity.
	 */
	public static void showAlert(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
}
