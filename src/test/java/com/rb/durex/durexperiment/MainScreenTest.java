package com.rb.durex.durexperiment;

import static com.rb.durex.durexperiment.ExperimentsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.database.MakeDatabase;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.interfaces.OnBlockUiListeners;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;
import com.rb.durex.durexperiment.model.ProfileModel;
import com.rb.durex.durexperiment.popups.AppGuide_PopUp_Three_Activity;
import com.rb.durex.durexperiment.popups.AppGuide_PopUp_Two_Activity;
import com.rb.durex.durexperiment.popups.InfoAutomatic_PopUp;
import com.rb.durex.durexperiment.popups.InfoManual_Popup;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import standin.StandInServer;

/** The main screen and its tabs, as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Shared across tests, and its results list keeps growing, so tests compare with a count taken
	 * beforehand. The failed-post test swaps in a new instance.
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
		// Fitness level "5" is the default for these tests.
		setUpDatabase("5");
	}

	/** The tables as the app creates them, with the basic profile row (a man from the USA). */
	static void setUpDatabase(String fitnessLevel) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		MakeDatabase database = new MakeDatabase(app);
		// Opening and closing creates the tables before the table classes write to them.
		database.open();
		database.close();
		BasicProfileTable basic = new BasicProfileTable(app);
		basic.open();
		basic.saveData("M", "1/1/1990", fitnessLevel, "2", "29");
		basic.close();
		// These static flags can keep values from an earlier test, so each one is reset here.
		MyApplication.isTheme_One_Result_UnLocked = false;
		MyApplication.isTheme_Two_Result_UnLocked = false;
		MyApplication.isTheme_Three_Result_UnLocked = false;
		MyApplication.isTheme_Four_Result_UnLocked = false;
		MyApplication.is_Profile_fragment_shown = false;
		MyApplication.isRateUserExperienceFragment_isShown = false;
	}

	/**
	 * Stores a result for the theme; isSubmitted "0" makes it count as unsent, "1" as sent.
	 */
	static void storeResult(String themeId, String isSubmitted) throws Exception {
		ResultTable table = new ResultTable(RuntimeEnvironment.getApplication());
		table.open();
		ProfileModel basic = new ProfileModel();
		basic.setDob("1/1/1990");
		table.saveData(themeId, "1", "0", "3", "80", "M", "35", "5", "60", "10", "75", "50", "0",
				isSubmitted, "2", new ExtendedProfileModel(), basic);
		table.close();
	}

	/** The main screen; past the first run it opens on the Theme tab. */
	static MainScreenFragmentActivity start(boolean firstRun) {
		// On a first run the preference is left alone, so the introduction shows.
		if (!firstRun) {
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putBoolean(MyConstants.SHOW_INTRODUCTION, false).commit();
		}
		MainScreenFragmentActivity activity = Robolectric
				.buildActivity(MainScreenFragmentActivity.class).setup().get();
		// Lets the fragment transactions queued during setup finish.
		idle();
		return activity;
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static Fragment shown(MainScreenFragmentActivity activity, String tag) {
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
		// A fragment that is still found by tag but no longer added counts as not shown.
		return fragment != null && fragment.isAdded() ? fragment : null;
	}

	private static int labelColour(MainScreenFragmentActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getCurrentTextColor();
	}

	private static View row(MainScreenFragmentActivity activity, String tag, int position) {
		ListView list = ((ListFragment) shown(activity, tag)).getListView();
		// Builds the row afresh from the adapter, with no view to recycle, so it reflects the
		// adapter's current data rather than what is on screen.
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void firstRunShowsTheIntroductionUntilGetStartedThenLaterRunsOpenOnThemes() {
		MainScreenFragmentActivity activity = start(true);
		assertNotNull(shown(activity, "FRAGMET_NAME_INTRODUCTION"));
		click(activity, R.id.MainScreenFragmentActivity_Results_rbtn);
		// While the introduction shows, the Results tab must do nothing.
		assertNull(shown(activity, "FRAGMET_NAME_RESULT"));

		click(activity, R.id.IntroductionFragment_get_started_btn);
		assertNotNull(shown(activity, "FRAGMET_NAME_THEME"));
		assertNull(shown(activity, "FRAGMET_NAME_INTRODUCTION"));
		click(activity, R.id.MainScreenFragmentActivity_Results_rbtn);
		assertNotNull(shown(activity, "FRAGMET_NAME_RESULT"));

		// Built without setting the preference, so it only opens on themes if Get Started stored
		// that the introduction was seen.
		MainScreenFragmentActivity later = Robolectric
				.buildActivity(MainScreenFragmentActivity.class).setup().get();
		idle();
		assertNotNull(shown(later, "FRAGMET_NAME_THEME"));
		assertNull(shown(later, "FRAGMET_NAME_INTRODUCTION"));
	}

	@Test
	public void eachTabShowsItsFragmentAndWhitensItsLabel() {
		MainScreenFragmentActivity activity = start(false);
		int[] tabs = { R.id.MainScreenFragmentActivity_Results_rbtn, R.id.MainScreenFragmentActivity_About_rbtn,
				R.id.MainScreenFragmentActivity_info_rbtn, R.id.MainScreenFragmentActivity_MyProfile_rbtn,
				R.id.MainScreenFragmentActivity_theme_rbtn };
		String[] tags = { "FRAGMET_NAME_RESULT", "FRAGMET_NAME_ABOUT", "FRAGMET_NAME_INFO",
				"FRAGMET_NAME_MY_PROFILE", "FRAGMET_NAME_THEME" };
		int[] labels = { R.id.result_tv, R.id.about_tv, R.id.info_tv, R.id.profile_tv, R.id.themeTV };
		int white = activity.getResources().getColor(R.color.WHITE);
		int gray = activity.getResources().getColor(R.color.gray3);
		for (int i = 0; i < tabs.length; i++) {
			click(activity, tabs[i]);
			assertNotNull(tags[i], shown(activity, tags[i]));
			for (int j = 0; j < labels.length; j++) {
				// Only the pressed tab's label is white; all four others must be gray.
				assertEquals(tags[i], i == j ? white : gray, labelColour(activity, labels[j]));
			}
		}

		((OnBlockUiListeners) activity).onBlockListeners();
		for (int tab : tabs) {
			assertFalse(activity.findViewById(tab).isEnabled());
		}
		((OnBlockUiListeners) activity).onUnBlockListeners();
		for (int tab : tabs) {
			assertTrue(activity.findViewById(tab).isEnabled());
		}
	}

	@Test
	public void tappingAnUnlockedThemesDescriptionOpensItsExperiments() {
		MainScreenFragmentActivity activity = start(false);
		// With no results, theme 2 is locked, so tapping it opens nothing, while theme 1 opens.
		ExperimentsTest.tap(row(activity, "FRAGMET_NAME_THEME", 2).findViewById(R.id.theme_list_item_layout_description_tv));
		assertNull(shown(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT"));
		ExperimentsTest.tap(row(activity, "FRAGMET_NAME_THEME", 1).findViewById(R.id.theme_list_item_layout_description_tv));
		assertNotNull(shown(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT"));
	}

	@Test
	public void aThemeOpensOnATapThatDriftsALittleButNotOnAnUpwardScroll() {
		MainScreenFragmentActivity activity = start(false);
		View description = row(activity, "FRAGMET_NAME_THEME", 1).findViewById(R.id.theme_list_item_layout_description_tv);
		// A 60-pixel upward drag counts as a scroll, and a drift of 2 by 3 pixels still counts as
		// a tap.
		ExperimentsTest.drag(description, 0, -60);
		assertNull(shown(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT"));
		ExperimentsTest.drag(description, 2, 3);
		assertNotNull(shown(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT"));
	}

	/** The theme list is on screen: its fragment's view is in the content area and holds its rows. */
	private static void assertThemeListShown(MainScreenFragmentActivity activity) {
		ListFragment themes = (ListFragment) shown(activity, "FRAGMET_NAME_THEME");
		assertNotNull(themes);
		assertNotNull(themes.getView());
		// Checks that the list's view sits in the activity's content container, not merely that
		// the fragment exists.
		assertEquals(R.id.MainScreenFragmentActivity_fragment_content, ((View) themes.getView().getParent()).getId());
		// The theme adapter must hold five rows, here at positions 0 to 4.
		assertEquals(5, themes.getListView().getAdapter().getCount());
	}

	@Test
	public void theThemesTabShowsTheThemeListAgainFromAThemeAndFromItself() {
		MainScreenFragmentActivity activity = start(false);
		ExperimentsTest.tap(row(activity, "FRAGMET_NAME_THEME", 1).findViewById(R.id.theme_list_item_layout_description_tv));
		assertNotNull(shown(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT"));
		click(activity, R.id.MainScreenFragmentActivity_theme_rbtn);
		assertThemeListShown(activity);
		// A second press while already on themes must still leave the list in place.
		click(activity, R.id.MainScreenFragmentActivity_theme_rbtn);
		assertThemeListShown(activity);
	}

	private static int lock(MainScreenFragmentActivity activity, int position) {
		return row(activity, "FRAGMET_NAME_THEME", position).findViewById(R.id.theme_list_item_layout_lock_iv)
				.getVisibility();
	}

	private static int arrow(MainScreenFragmentActivity activity, int position) {
		return row(activity, "FRAGMET_NAME_THEME", position).findViewById(R.id.theme_list_item_layout_arrow_iv)
				.getVisibility();
	}

	@Test
	public void withNoResultThemeOneIsTheCurrentWeekAndTheOthersAreLocked() {
		MainScreenFragmentActivity activity = start(false);
		// The current week is worked out during startup, before any tab is pressed.
		assertEquals("1", MyApplication.CurrentThemeWeek_is);
		assertEquals(View.GONE, lock(activity, 1));
		assertEquals(View.VISIBLE, arrow(activity, 1));
		// Positions 2 to 4 are the themes that are not yet reached.
		for (int position = 2; position <= 4; position++) {
			assertEquals(View.VISIBLE, lock(activity, position));
			assertEquals(View.GONE, arrow(activity, position));
		}
	}

	@Test
	public void resultsOfThemesOneAndTwoMakeThemeThreeTheCurrentWeekAndUnlockIt() throws Exception {
		storeResult("1", "1");
		// Both results are marked sent, so only the unlocking is tested, not any posting.
		storeResult("2", "1");
		MainScreenFragmentActivity activity = start(false);
		assertEquals("3", MyApplication.CurrentThemeWeek_is);
		assertEquals(View.GONE, lock(activity, 3));
		assertEquals(View.VISIBLE, arrow(activity, 3));
		assertEquals(View.VISIBLE, lock(activity, 4));
		// The completed theme 1 shows its tick.
		assertEquals(View.VISIBLE, row(activity, "FRAGMET_NAME_THEME", 1)
				.findViewById(R.id.theme_list_item_layout_logo_tick_img).getVisibility());
	}

	@Test
	public void aboutAndPrivacySwitchHeadingAndText() {
		MainScreenFragmentActivity activity = start(false);
		click(activity, R.id.MainScreenFragmentActivity_About_rbtn);
		TextView heading = (TextView) activity.findViewById(R.id.aboutHeadTxt);
		TextView text = (TextView) activity.findViewById(R.id.aboutDesc);

		// The privacy button swaps the heading and text and hides aboutDescHD, and the result
		// button brings them back.
		click(activity, R.id.AboutFragment_question_radio_btn);
		assertEquals(activity.getString(R.string.About_Button_Privacy), heading.getText().toString());
		assertEquals(activity.getString(R.string.Privacy_Detaile_Text), text.getText().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.aboutDescHD).getVisibility());

		click(activity, R.id.AboutFragment_result_radio_btn);
		assertEquals(activity.getString(R.string.About_Title), heading.getText().toString());
		assertEquals(activity.getString(R.string.About_Detaile_Text), text.getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.aboutDescHD).getVisibility());
	}

	/** Presses an Info tab button and the button of the popup it starts. */
	private static void tryMonitor(MainScreenFragmentActivity activity, int button, Class<? extends Activity> popup,
			int popupButton) {
		click(activity, button);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(popup.getName(), started.getComponent().getClassName());
		// Robolectric records the popup's intent instead of launching it, so the popup is built
		// from that intent and its button is pressed.
		click(Robolectric.buildActivity(popup, started).setup().get(), popupButton);
	}

	@Test
	public void infoButtonsOpenThePopupsWhoseButtonsShowTheMonitors() {
		MainScreenFragmentActivity activity = start(false);
		click(activity, R.id.MainScreenFragmentActivity_info_rbtn);
		tryMonitor(activity, R.id.InfoFragment_automatic_btn, InfoAutomatic_PopUp.class,
				R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide);
		assertNotNull(shown(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE_FOR_INFO_FRAGMENT"));

		// Going back returns to the Info tab so that its second button can be pressed.
		activity.onBackPressed();
		idle();
		tryMonitor(activity, R.id.InfoFragment_manual_btn, InfoManual_Popup.class,
				R.id.AppGuide_PopUp_Three_Fragment_nextbtn_appguide);
		assertNotNull(shown(activity, "FRAGMET_NAME_MANUAL_HEART_RATE_FOR_INFO_FRAGMENT"));
	}

	@Test
	public void aThemeWithResultsOpensItsResults() throws Exception {
		storeResult("2", "1");
		MainScreenFragmentActivity activity = start(false);
		click(activity, R.id.MainScreenFragmentActivity_Results_rbtn);
		View row = row(activity, "FRAGMET_NAME_RESULT", 2);
		assertEquals(View.GONE, row.findViewById(R.id.result_theme_item_layout_lock_iv).getVisibility());

		ListView list = ((ListFragment) shown(activity, "FRAGMET_NAME_RESULT")).getListView();
		// Clicks position 2, the theme that has a result, with an item id of 0.
		list.performItemClick(row, 2, 0);
		idle();
		assertNotNull(shown(activity, "FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT"));
	}

	@Test
	public void aThemeWithoutResultsIsLockedAndDoesNothing() {
		MainScreenFragmentActivity activity = start(false);
		click(activity, R.id.MainScreenFragmentActivity_Results_rbtn);
		View row = row(activity, "FRAGMET_NAME_RESULT", 1);
		assertEquals(View.VISIBLE, row.findViewById(R.id.result_theme_item_layout_lock_iv).getVisibility());
		assertEquals(View.GONE,
				row.findViewById(R.id.result_theme_item_layout_view_result_linear_layout).getVisibility());
		assertEquals(activity.getString(R.string.No_Results_have_been_recorded),
				((TextView) row.findViewById(R.id.result_theme_item_layout_description_tv)).getText().toString());

		ListView list = ((ListFragment) shown(activity, "FRAGMET_NAME_RESULT")).getListView();
		list.performItemClick(row, 1, 0);
		idle();
		// A locked row must not open the results list.
		assertNull(shown(activity, "FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT"));
	}

	@Test
	public void unsentResultsArePostedOnResumeAndMarkedSubmitted() throws Exception {
		storeResult("1", "0");
		storeResult("2", "0");
		storeResult("3", "1");
		// The server's list may already hold posts from earlier tests, so only new ones are
		// counted.
		int before = server.results().size();
		start(false);
		// Posting happens off the main thread, so this waits in real time, up to 100 * 50 ms = 5
		// s, for the two unsent results.
		for (int i = 0; i < 100 && server.results().size() < before + 2; i++) {
			Thread.sleep(50);
		}
		// An extra pause lets any third post arrive, so that a resend of the submitted theme 3
		// would fail the exact count.
		Thread.sleep(200);
		assertEquals(before + 2, server.results().size());
		Set<String> themes = new HashSet<String>();
		for (Map<String, String> posted : server.results().subList(before, before + 2)) {
			// Each post made at startup is marked "Background" in whereFrom.
			assertEquals("Background", posted.get("whereFrom"));
			themes.add(posted.get("theme"));
		}
		// Exactly themes 1 and 2, the ones stored with "0", must be posted.
		assertEquals(new HashSet<String>(Arrays.asList("1", "2")), themes);

		ResultTable table = new ResultTable(RuntimeEnvironment.getApplication());
		table.open();
		// Once posted, the results must also be marked as submitted in the table.
		assertTrue(table.getResultsThatAreNotSubmitted().isEmpty());
		table.close();
	}

	/**
	 * Counts the rows stored with isSubmitted "0" that are still waiting to be sent.
	 */
	static int unsent() throws Exception {
		ResultTable table = new ResultTable(RuntimeEnvironment.getApplication());
		table.open();
		int count = table.getResultsThatAreNotSubmitted().size();
		table.close();
		return count;
	}

	@Test
	public void aResultWhosePostFailsStaysUnsentAndIsPostedOnTheNextStart() throws Exception {
		storeResult("1", "0");
		// With the server stopped, the post fails and the row must stay unsent.
		server.stop();
		try {
			start(false);
			// A fixed wait, since there is no successful post to poll for.
			Thread.sleep(500);
			assertEquals(1, unsent());
		} finally {
			// Restarted in finally so that later tests have a server even if the check above
			// fails.
			server = StandInServer.start(StandInServer.DEFAULT_PORT);
		}
		start(false);
		for (int i = 0; i < 100 && unsent() > 0; i++) {
			Thread.sleep(50);
		}
		// The new server instance starts empty, so the resent result is its only entry.
		assertEquals(1, server.results().size());
		assertEquals(0, unsent());
	}

	/** Starts an app-guide popup page as the app does and presses its button. */
	private static void appGuide(Class<? extends Activity> page, String which, int button) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
		intent.putExtra("mTheme_Name", "FUN_AND_FOREPLAY");
		intent.putExtra("mExperiment_Name", "1");
		intent.putExtra("mExperiment_ID", "1");
		intent.putExtra("isOptional", false);
		// "Which" carries the chosen method; the test expects the popup to store it under
		// APP_GUIDE_INFO and show the matching monitor.
		intent.putExtra("Which", which);
		click(Robolectric.buildActivity(page, intent).setup().get(), button);
	}

	@Test
	public void appGuideAndPinBroadcastsDriveTheMainScreen() {
		MainScreenFragmentActivity activity = start(false);
		appGuide(AppGuide_PopUp_Two_Activity.class, "Automatic", R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide);
		assertNotNull(shown(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE"));
		assertEquals("Automatic", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", ""));

		appGuide(AppGuide_PopUp_Three_Activity.class, "Manual", R.id.AppGuide_PopUp_Three_Fragment_nextbtn_appguide);
		assertNotNull(shown(activity, "FRAGMET_NAME_GET_READY_CHRONOMETER"));
		assertEquals("Manual", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", ""));

		// This broadcast action is expected to make the main screen finish.
		activity.sendBroadcast(new Intent("BROADCAST_RESUMED_PO_FINISHED"));
		idle();
		assertTrue(activity.isFinishing());
	}
}
