/*
 * Robolectric tests of the app's start: the activity the manifest marks as launcher is run, its
 * delay is waited out, and the next activity it starts is checked against the saved preferences.
 * On a first run this is GetStartedActivity, which seeds the heart-rate table once, checked by
 * counting rows straight from the database file; its button then opens CreateAPin. A StandInServer
 * runs for the whole class.
 */
package com.rb.durex.durexperiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;

import com.rb.durex.durexperiment.activities.CreateAPin;
import com.rb.durex.durexperiment.activities.EnterPin;
import com.rb.durex.durexperiment.general.MyApplication;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import standin.StandInServer;

/** The start: the manifest's launcher activity and the screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start(StandInServer.DEFAULT_PORT);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Launches the launcher activity, waits out the splash and prints the screen it leads to. */
	private Intent launch() throws Exception {
		// The launcher is read from the manifest rather than named, so the test follows whichever
		// activity the manifest marks.
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> splash = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
		// Waits longer than the splash delay, then idles the main looper so the delayed start
		// runs.
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		System.out.println("Started: " + splash.getSimpleName() + " -> "
				+ next.getComponent().getClassName());
		return next;
	}

	private int heartRateRows() {
		// Opened read-only straight from the file, so the count does not depend on the app's table
		// classes.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(MyApplication.STORAGE_PATH_FOR_DATABASE
				+ File.separator + "durex", null, SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT COUNT(*) FROM tbl_heart_rate_data", null);
		c.moveToFirst();
		int rows = c.getInt(0);
		c.close();
		db.close();
		return rows;
	}

	private GetStartedActivity startGetStarted(Intent intent) throws Exception {
		GetStartedActivity activity = Robolectric.buildActivity(GetStartedActivity.class, intent)
				.setup().get();
		// Polls for up to 200 × 50 ms, 10 seconds, for the flag the seeding sets when it finishes.
		for (int i = 0; i < 200 && !MyApplication.APPLICATION_SHARED_PREFERNCES
				.getBoolean("IS_HEART_RATE_DATA_SAVED", false); i++) {
			Thread.sleep(50);
		}
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void firstRunLeadsToGetStartedWhichSeedsOnceThenCreateAPin() throws Exception {
		Intent next = launch();
		assertEquals(GetStartedActivity.class.getName(), next.getComponent().getClassName());

		GetStartedActivity activity = startGetStarted(next);
		assertTrue(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("IS_HEART_RATE_DATA_SAVED", false));
		assertEquals(84, heartRateRows());
		// Starting the screen a second time leaves 84 rows, so seeding does not run again.
		startGetStarted(next);
		assertEquals(84, heartRateRows());

		((Button) activity.findViewById(R.id.GetStartedActivity_getstarrted_btn)).performClick();
		assertEquals(CreateAPin.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void leavingTheSplashEarlyOpensNoScreen() throws Exception {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		// Destroyed before the delay ends, so the delayed start must not open a screen.
		splash.pause().stop().destroy();
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}

	@Test
	public void laterRunLeadsToEnterPin() throws Exception {
		// With profile_id set, the start leads to EnterPin instead of GetStartedActivity.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("profile_id", true).commit();
		assertEquals(EnterPin.class.getName(), launch().getComponent().getClassName());
	}
}
