/*
 * Drives the My profile tab of MainScreenFragmentActivity under Robolectric against a local HTTP
 * server that is started once for the class on StandInServer.DEFAULT_PORT.
 * MainScreenTest.setUpDatabase rebuilds the database before each test. Each test opens the tab
 * through openProfile, sets values through the row dialogs or by typing into the fields, and often
 * presses Save. Results are read back from the views, from
 * MyApplication.APPLICATION_SHARED_PREFERNCES, from the two profile tables and from what the
 * server recorded per uuid. Saving ends in an alert shown after background work, so outcomes are
 * awaited through alert, which polls for that dialog. Tests that stop the server restart it in a
 * finally block, because every test shares the one static instance.
 */
package com.rb.durex.durexperiment;

import static com.rb.durex.durexperiment.MainScreenTest.click;
import static com.rb.durex.durexperiment.ExperimentsTest.idle;
import static com.rb.durex.durexperiment.MainScreenTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Network;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;
import com.rb.durex.durexperiment.model.ProfileModel;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import standin.StandInServer;

/** The My profile tab: loading, the value dialogs, the toggles and Save. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

	/**
	 * Shared by all tests in the class; a test that stops it must start a new one before
	 * returning, or later tests post to a closed port.
	 */
	private static StandInServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StandInServer.start(StandInServer.DEFAULT_PORT);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void createTables() throws Exception {
		MainScreenTest.setUpDatabase("5");
	}

	/**
	 * Opens the main screen, switches to the My profile tab and fails at once unless the fragment
	 * tagged FRAGMET_NAME_MY_PROFILE is shown, so later assertions never run against the wrong
	 * screen.
	 */
	private static MainScreenFragmentActivity openProfile() {
		MainScreenFragmentActivity activity = MainScreenTest.start(false);
		click(activity, R.id.MainScreenFragmentActivity_MyProfile_rbtn);
		assertNotNull(shown(activity, "FRAGMET_NAME_MY_PROFILE"));
		return activity;
	}

	private static String text(MainScreenFragmentActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void type(MainScreenFragmentActivity activity, int id, String value) {
		((EditText) activity.findViewById(id)).setText(value);
	}

	/**
	 * Uses the theme tab's enabled state as the sign for the whole tab bar; the tests expect it
	 * off while a value dialog is open and back on once the dialog is confirmed or a save is
	 * refused.
	 */
	private static boolean tabsEnabled(MainScreenFragmentActivity activity) {
		return activity.findViewById(R.id.MainScreenFragmentActivity_theme_rbtn).isEnabled();
	}

	/** Waits for the posting threads until an alert shows this message. */
	private static AlertDialog alert(String message) throws Exception {
		// Polls up to 200 times, draining the main looper and sleeping 50 ms between checks, which
		// gives a save roughly ten seconds; an alert that is showing with some other message is
		// passed over rather than accepted.
		for (int i = 0; i < 200; i++) {
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage() != null
					&& message.equals(shadowOf(dialog).getMessage().toString())) {
				// After the match the background thread gets another 100 ms and the looper is
				// drained again, so whatever is handed to the main thread just after the alert has
				// run before the caller asserts.
				Thread.sleep(100);
				idle();
				return dialog;
			}
			Thread.sleep(50);
		}
		// fail throws, so the null below is never returned.
		fail("no alert: " + message);
		return null;
	}

	private static ExtendedProfileModel storedProfile() throws Exception {
		ExtendedProfileTable table = new ExtendedProfileTable(RuntimeEnvironment.getApplication());
		table.open();
		// Returns null when no extended row exists, which the refusal tests use to show that Save
		// wrote nothing.
		ExtendedProfileModel profile = table.checkIfProfileDataExists() ? table.getProfileData() : null;
		table.close();
		return profile;
	}

	private static ProfileModel storedBasicProfile() throws Exception {
		BasicProfileTable table = new BasicProfileTable(RuntimeEnvironment.getApplication());
		table.open();
		// Takes the first basic profile row; an empty table makes get(0) throw rather than return
		// null.
		ProfileModel profile = table.getUserdata().get(0);
		table.close();
		return profile;
	}

	@Test
	public void showsBothTablesAndEachRowsDialogSetsItsValue() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ExtendedProfileTable table = new ExtendedProfileTable(app);
		table.open();
		// The stored height "5:9" is expected back in the view as "5 ft-9 inch".
		table.insertExtendedProfileData_At_My_PROFILE("alice", "pw", "5:9", app.getString(R.string.Blue), "", "",
				"", "", "", "", "", "", "", "1", "M", "0");
		table.close();
		MainScreenFragmentActivity activity = openProfile();
		assertEquals("alice", text(activity, R.id.MyProfileFragment_userName_et));
		assertEquals("5 ft-9 inch", text(activity, R.id.MyProfileFragment_height_value_tv));
		assertEquals(app.getString(R.string.Blue), text(activity, R.id.MyProfileFragment_Eye_colour_value_tv));
		assertEquals(app.getString(R.string.BasicProfileActivity_Male_txt),
				text(activity, R.id.MyProfileFragment_Gender_value_tv));
		assertEquals("1/1/1990", text(activity, R.id.MyProfileFragment_Date_of_Birth_value_tv));
		assertEquals(app.getString(R.string.Good), text(activity, R.id.MyProfileFragment_Fitness_Level_value_tv));

		click(activity, R.id.MyProfileFragment_Relative_Layout_Of_Gender);
		// Item position 1 of the gender list is the female entry, as the next assertion shows.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		assertEquals(app.getString(R.string.BasicProfileActivity_female_txt),
				text(activity, R.id.MyProfileFragment_Gender_value_tv));

		click(activity, R.id.MyProfileFragment_Relative_Layout_Of_Height);
		// The open height dialog keeps the tab bar disabled until it is confirmed.
		assertFalse(tabsEnabled(activity));
		AlertDialog height = ShadowAlertDialog.getLatestAlertDialog();
		// One decrement of the feet picker and one increment of the inches picker turn 5 ft 9 into
		// 4 ft 10.
		height.findViewById(R.id.NumberPicker_First_decrement_btn).performClick();
		height.findViewById(R.id.NumberPicker_Second_increment_btn).performClick();
		height.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("4 ft-10 inch", text(activity, R.id.MyProfileFragment_height_value_tv));
		assertTrue(tabsEnabled(activity));

		click(activity, R.id.MyProfileFragment_Relative_Layout_Of_Date_of_Birth);
		assertFalse(tabsEnabled(activity));
		DatePickerDialog date = (DatePickerDialog) ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("Date Picker")).getDialog();
		// DatePickerDialog months count from zero, so month 5 is June and the view reads 15/6/1985
		// in d/M/yyyy form.
		date.updateDate(1985, 5, 15);
		date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("15/6/1985", text(activity, R.id.MyProfileFragment_Date_of_Birth_value_tv));
		assertTrue(tabsEnabled(activity));
	}

	@Test
	public void togglesSetThePulseMethodAndResultsSharing() {
		MainScreenFragmentActivity activity = openProfile();
		// Each click flips the pulse reading method: the first stores "Automatic" under
		// APP_GUIDE_INFO and marks the method as changed, and the second goes back to "Manual".
		click(activity, R.id.MyProfileFragment_pulse_toggle_btn);
		assertEquals("Automatic", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", ""));
		assertTrue(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("PULSE_READING_METHOD_CHANGED", false));
		click(activity, R.id.MyProfileFragment_pulse_toggle_btn);
		assertEquals("Manual", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", ""));

		click(activity, R.id.MyProfileFragment_Results_Sharing_btn);
		// The getBoolean defaults are the opposite of the expected values, so a key that was never
		// written fails the assertion.
		assertFalse(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("IS_SHARING_ENABLED", true));
		click(activity, R.id.MyProfileFragment_Results_Sharing_btn);
		assertTrue(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("IS_SHARING_ENABLED", false));
	}

	@Test
	public void saveStoresBothTablesPostsTheProfileAndReturnsToThemes() throws Exception {
		// The server stores the posted profile under this UUID_VALUE, which is how server.profile
		// finds it below.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("UUID_VALUE", "uuid-alice").commit();
		MainScreenFragmentActivity activity = openProfile();
		click(activity, R.id.MyProfileFragment_Relative_Layout_Of_Gender);
		// Picks the female entry so that both the stored basic gender and the posted gender
		// change.
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		type(activity, R.id.MyProfileFragment_userName_et, "alice");
		type(activity, R.id.MyProfileFragment_password_et, "secret");
		type(activity, R.id.MyProfileFragment_Your_email_address_et, "alice@example.com");
		click(activity, R.id.MyProfileFragment_save_detail_btn);

		AlertDialog saved = alert(activity.getString(R.string.profile_saved));
		Map<String, String> posted = server.profile("uuid-alice");
		assertEquals("alice", posted.get("username"));
		// The password is not posted as typed; this pins the exact string the server receives.
		assertEquals("5eb65d433a752f20d1da4eb86c784c8a", posted.get("password"));
		// The same gender choice is posted as "1" and stored in the basic table as "F".
		assertEquals("1", posted.get("gender"));
		assertEquals("alice@example.com", storedProfile().getEmail_Address());
		assertEquals("F", storedBasicProfile().getGender());

		// Confirming the saved alert leaves the profile tab and shows the theme fragment.
		saved.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertNotNull(shown(activity, "FRAGMET_NAME_THEME"));
		assertNull(shown(activity, "FRAGMET_NAME_MY_PROFILE"));
	}

	@Test
	public void saveAlertsUsernameTakenWhenTheServerAnswers501() throws Exception {
		// Registers "taken" under another uuid first, so this user's save meets a name already in
		// use; the server must answer that first post with 200.
		ArrayList<NameValuePair> other = new ArrayList<NameValuePair>();
		other.add(new BasicNameValuePair("uuid", "uuid-other"));
		other.add(new BasicNameValuePair("username", "taken"));
		assertEquals("200", Network.executeHttpPost(MyConstants.CREATE_PROFILE_AND_UPDATE_URL, other)[0]);
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("UUID_VALUE", "uuid-me").commit();

		MainScreenFragmentActivity activity = openProfile();
		type(activity, R.id.MyProfileFragment_userName_et, "taken");
		type(activity, R.id.MyProfileFragment_password_et, "pw");
		click(activity, R.id.MyProfileFragment_save_detail_btn);
		alert(activity.getString(R.string.username_taken));
		// A refused name leaves nothing on the server for this uuid, and Save and the tabs come
		// back enabled for another try.
		assertNull(server.profile("uuid-me"));
		assertTrue(activity.findViewById(R.id.MyProfileFragment_save_detail_btn).isEnabled());
		assertTrue(tabsEnabled(activity));
	}

	@Test
	public void saveRefusesAnInvalidEmail() throws Exception {
		MainScreenFragmentActivity activity = openProfile();
		type(activity, R.id.MyProfileFragment_Your_email_address_et, "not-an-email");
		click(activity, R.id.MyProfileFragment_save_detail_btn);
		alert(activity.getString(R.string.invalid_email));
		// No extended row exists afterwards, so the email is checked before anything is written.
		assertNull(storedProfile());
		assertTrue(activity.findViewById(R.id.MyProfileFragment_save_detail_btn).isEnabled());
		assertTrue(tabsEnabled(activity));
	}

	@Test
	public void saveRefusesAUsernameWithoutPasswordAndAnUnderAgeBirthDate() throws Exception {
		MainScreenFragmentActivity activity = openProfile();
		type(activity, R.id.MyProfileFragment_userName_et, "bob");
		// A username with an empty password gets the password alert, and the reverse case below
		// gets the username alert, so having just one of the two filled is refused.
		click(activity, R.id.MyProfileFragment_save_detail_btn);
		alert(activity.getString(R.string.empty_password));

		type(activity, R.id.MyProfileFragment_userName_et, "");
		type(activity, R.id.MyProfileFragment_password_et, "pw");
		click(activity, R.id.MyProfileFragment_save_detail_btn);
		alert(activity.getString(R.string.empty_username));

		// Clearing the password leaves both credentials empty, which the check lets through, so
		// the age check is the only one left to fail.
		type(activity, R.id.MyProfileFragment_password_et, "");
		int year = Calendar.getInstance().get(Calendar.YEAR);
		((TextView) activity.findViewById(R.id.MyProfileFragment_Date_of_Birth_value_tv)).setText("1/1/" + (year - 17));
		click(activity, R.id.MyProfileFragment_save_detail_btn);
		alert(activity.getString(R.string.age_less_than_limit));
		// After the refusal the view falls back to the stored 1/1/1990 rather than keeping the
		// typed date.
		assertEquals("1/1/1990", text(activity, R.id.MyProfileFragment_Date_of_Birth_value_tv));
		assertNull(storedProfile());
	}

	@Test
	public void saveRefusesAUserWhoTurnsEighteenLaterThisYear() throws Exception {
		MainScreenFragmentActivity activity = openProfile();
		// Today minus 18 years plus one day is a birth date for someone who turns 18 tomorrow, so
		// the years alone differ by 18 but the exact age is 17.
		Calendar born = Calendar.getInstance();
		born.add(Calendar.YEAR, -18);
		born.add(Calendar.DAY_OF_MONTH, 1);
		((TextView) activity.findViewById(R.id.MyProfileFragment_Date_of_Birth_value_tv)).setText(born.get(Calendar.DAY_OF_MONTH)
				+ "/" + (born.get(Calendar.MONTH) + 1) + "/" + born.get(Calendar.YEAR));
		click(activity, R.id.MyProfileFragment_save_detail_btn);
		alert(activity.getString(R.string.age_less_than_limit));
		assertNull(storedProfile());
	}

	@Test
	public void aUserFromTurkeyCanSave() throws Exception {
		// Sets the stored country by SQL on the database file to "26", the index OnboardingTest
		// shows the country picker giving Turkey; saving must then end in the saved alert.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(MyApplication.STORAGE_PATH_FOR_DATABASE + "/durex", null, 0);
		db.execSQL("update tbl_basic_profile set where_you_from = '26'");
		db.close();
		MainScreenFragmentActivity activity = openProfile();
		click(activity, R.id.MyProfileFragment_save_detail_btn);
		alert(activity.getString(R.string.profile_saved));
	}

	@Test
	public void resultsOfASaveWithoutServerStayUnsent() throws Exception {
		// One result is stored before the server goes down; after the failed save it still counts
		// as unsent.
		MainScreenTest.storeResult("1", "0");
		server.stop();
		try {
			MainScreenFragmentActivity activity = openProfile();
			click(activity, R.id.MyProfileFragment_save_detail_btn);
			alert(activity.getString(R.string.invalid_connection));
			assertEquals(1, MainScreenTest.unsent());
		} finally {
			// Restarted whatever the outcome, since the rest of the class shares the server.
			server = StandInServer.start(StandInServer.DEFAULT_PORT);
		}
	}

	@Test
	public void leavingWhileTheProfileIsPostedCrashesNothing() throws Exception {
		Throwable[] crash = new Throwable[1];
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Any exception escaping any thread lands in crash[0] instead of ending the run, so a
		// crash on the posting thread becomes an assertion failure.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
		server.stop();
		// A bare socket on the server's port takes connections into its backlog of 5 but never
		// answers, so the profile post hangs while the activity is left and destroyed.
		ServerSocket silent = new ServerSocket(StandInServer.DEFAULT_PORT, 5, InetAddress.getLoopbackAddress());
		try {
			// The activity is built here directly rather than through MainScreenTest.start, so
			// SHOW_INTRODUCTION is turned off by hand first.
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean(MyConstants.SHOW_INTRODUCTION, false).commit();
			ActivityController<MainScreenFragmentActivity> main = Robolectric.buildActivity(MainScreenFragmentActivity.class).setup();
			click(main.get(), R.id.MainScreenFragmentActivity_MyProfile_rbtn);
			click(main.get(), R.id.MyProfileFragment_save_detail_btn);
			main.get().onBackPressed();
			main.pause().stop().destroy();
			// Closing the socket makes the hung post fail now, after the activity is gone; the 500
			// ms wait and the looper drain let that failure reach the main thread.
			silent.close();
			Thread.sleep(500);
			idle();
			assertNull(crash[0]);
		} finally {
			// Closing again is harmless if the try block already closed it; the original handler
			// and the shared server are then restored for later tests.
			silent.close();
			Thread.setDefaultUncaughtExceptionHandler(handler);
			server = StandInServer.start(StandInServer.DEFAULT_PORT);
		}
	}
}
