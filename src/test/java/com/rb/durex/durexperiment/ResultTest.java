/*
 * Robolectric tests drive the main screen activity through rating an experiment, its result
 * screen, the result questions and a theme's list of past results. They check the rows ResultTable
 * stores and the requests StandInServer receives. setUp rebuilds the database for each test, seeds
 * heart-rate reference data and a male profile, turns off the introduction and resets static flags
 * in MyApplication before building the activity, so every test starts from the same state. Helpers
 * push fragments under the tags the app uses, so later lookups by tag find them, and the sharing
 * preference decides whether a viewed result is posted.
 */
package com.rb.durex.durexperiment;

import static com.rb.durex.durexperiment.ExperimentsTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.database.HeartRateDataTable;
import com.rb.durex.durexperiment.database.MakeDatabase;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;
import com.rb.durex.durexperiment.model.ProfileModel;
import com.rb.durex.durexperiment.model.ResultModel;
import com.rb.durex.durexperiment.navigation.ExperimentResultFragment;
import com.rb.durex.durexperiment.navigation.ExperimentsListInSelectedThemeFragment;
import com.rb.durex.durexperiment.navigation.RateUserExperienceFragment;
import com.rb.durex.durexperiment.navigation.ResultsListInSelectedThemeFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import standin.StandInServer;

/** Rating an experiment, its result screen, sending it, its questions and the past results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class ResultTest {

	/**
	 * Started once for the class and shared by every test, so its recorded results pile up across
	 * tests; tests compare against a size taken beforehand rather than against zero.
	 */
	private static StandInServer server;

	/**
	 * Rebuilt in setUp for each test; every view and fragment helper goes through it.
	 */
	private MainScreenFragmentActivity activity;
	private Context ctx;

	@BeforeClass
	public static void startServer() throws Exception {
		// Tests read back what the app sent through results() and resultQuestions().
		server = StandInServer.start(StandInServer.DEFAULT_PORT);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** The database as the first run makes it, a male profile aged 35 (born on the 25th), fitness 4. */
	@Before
	public void setUp() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
		MakeDatabase make = new MakeDatabase(ctx);
		// Opening and then closing MakeDatabase makes the database before the tables below write
		// into it.
		make.open();
		make.close();
		HeartRateDataTable hr = new HeartRateDataTable(ctx);
		hr.open();
		// Both sets of reference data are saved, as the first run does, although the profile is
		// male.
		hr.saveFeMaleData();
		hr.saveManData();
		hr.close();
		BasicProfileTable basic = new BasicProfileTable(ctx);
		basic.open();
		// The birth year is taken from the current year so the age stays 35 whenever the test
		// runs; in year Y the date is 25/1/(Y-35).
		basic.saveData("M", "25/1/" + (Calendar.getInstance().get(Calendar.YEAR) - 35), "4", "3", "10");
		basic.close();
		// commit writes the preference at once, so it is in place before the activity reads it.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean(MyConstants.SHOW_INTRODUCTION, false).commit();
		// These statics outlive a test in the same process; resetting them keeps a rating-screen
		// flag or row id from leaking into the next test.
		MyApplication.isRateUserExperienceFragment_isShown = false;
		MyApplication.RESULT_ROW_AUTO_ID = 0;
		activity = Robolectric.buildActivity(MainScreenFragmentActivity.class).setup().get();
		// Runs the main looper's pending tasks so the activity's first screen is in place before
		// any test acts.
		idle();
	}

	private FragmentManager fm() {
		return activity.getSupportFragmentManager();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private void sharing(boolean on) {
		// Tests set this before rating; it decides whether a viewed result is posted or only
		// saved.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("IS_SHARING_ENABLED", on).commit();
	}

	/** As YourHeartRateResultFragment opens the rating after an automatic reading of 72. */
	private void rate(String theme, String expId, boolean optional) {
		// The tag and the back stack name are the same, so findFragmentByTag and back navigation
		// find this screen as they would in the app.
		fm().beginTransaction().replace(R.id.MainScreenFragmentActivity_fragment_content,
				new RateUserExperienceFragment(theme, "experiment", "72 ", expId, optional, "0"), "FRAGMET_NAME_RATE_USER_EXPERINCE")
				.addToBackStack("FRAGMET_NAME_RATE_USER_EXPERINCE").commit();
		idle();
	}

	private void slide(int progress) {
		((SeekBar) view(R.id.RateUserExperienceFragment_seek_bar)).setProgress(progress);
	}

	private Fragment viewResult(int progress) {
		slide(progress);
		view(R.id.RateUserExperienceFragment_view_rsults_btn).performClick();
		idle();
		// Null when no result screen opened; callers assert its type.
		return fm().findFragmentByTag("FRAGMET_NAME_EXPERIMENT_RESULT");
	}

	/**
	 * Each call opens and closes its own table; themes are given here as "1" or "2", while
	 * fragments take names such as "FUN_AND_FOREPLAY".
	 */
	private ArrayList<ResultModel> rows(String theme) throws Exception {
		ResultTable table = new ResultTable(ctx);
		table.open();
		ArrayList<ResultModel> rows = table.getdata(theme);
		table.close();
		return rows;
	}

	private void saveRow(String theme, String exp, String optional, String rating, String pct) throws Exception {
		ResultTable table = new ResultTable(ctx);
		table.open();
		// The heart-rate and profile values are fixed, so only theme, experiment, optional flag,
		// rating and percentage differ between saved rows.
		table.saveData(theme, exp, optional, rating, "72.0", "0", "35.0", "4", "66.0", "20.0", "92.0", pct, "0", "1", "N",
				new ExtendedProfileModel(), new ProfileModel());
		table.close();
	}

	/** Runs the main looper until an alert with this message shows (the posts answer on a worker thread). */
	private void awaitAlert(int message) throws Exception {
		String expected = ctx.getString(message);
		// At most 1000 passes with a 20 ms pause each, about 20 seconds, before the test fails.
		for (int i = 0; i < 1000; i++) {
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog.isShowing() && expected.equals(String.valueOf(shadowOf(dialog).getMessage()))) {
				// The extra pause and idle let work posted after the alert run before the caller's
				// assertions, such as marking the row submitted.
				Thread.sleep(100);
				idle();
				return;
			}
			Thread.sleep(20);
		}
		fail("no alert: " + expected);
	}

	/** As ResultFragmet opens a theme's past results. */
	private ListView openList(String theme) {
		fm().beginTransaction().replace(R.id.MainScreenFragmentActivity_fragment_content,
				new ResultsListInSelectedThemeFragment(activity, theme), "FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT")
				.addToBackStack("FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT").commit();
		idle();
		// Position 0 of this list is a header, so the rows of a theme start at position 1.
		return ((ListFragment) fm().findFragmentByTag("FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT")).getListView();
	}

	private String openListRow(String theme, int position) {
		openList(theme).performItemClick(null, position, 0);
		idle();
		// The zone text of the opened result; it is empty when the result has no zone.
		return text(R.id.desc_how_to_calc);
	}

	@Test
	public void ratingShowsItsBandAndViewResultsUsesTheProfilesHeartRatePercentage() throws Exception {
		sharing(false);
		rate("FUN_AND_FOREPLAY", "1", false);
		// Progress 80 falls in the band labelled Really_turned_me_on.
		slide(80);
		assertEquals(ctx.getString(R.string.Really_turned_me_on), text(R.id.RateUserExperienceFragment_rating_value_tv));

		assertTrue(viewResult(80) instanceof ExperimentResultFragment);
		ResultModel row = rows("1").get(0);
		// age 35 (the birthday on the 25th read as day, not month); HrMax 185, HrMin 66, 72 + 20 allowance
		assertEquals("35.0", row.getAge());
		// From the comment above: 92 - 66 = 26 and 185 - 66 = 119, so the percentage is 26 / 119 ×
		// 100 ≈ 21.85, the same value the saveRow calls below use.
		assertEquals(100f * 26 / 119, Float.parseFloat(row.getPercentage_heart_rate()), 0.01f);
		assertEquals("92.0", row.getHeart_rate());
		// The slider's 80 is stored as the rating 2.5.
		assertEquals("2.5", row.getRating());
	}

	@Test
	public void resultPlacesTheDotAndShowsTheTextOfItsZoneAndIsSavedOnce() throws Exception {
		sharing(false);
		rate("FUN_AND_FOREPLAY", "1", false);
		viewResult(80);

		assertEquals(ctx.getString(R.string._1_1_AV1_AV2), text(R.id.desc_how_to_calc));
		RelativeLayout.LayoutParams dot = (RelativeLayout.LayoutParams) view(R.id.experiment_result_dot_iv).getLayoutParams();
		// The margins are in pixels; the mdpi qualifier on the class fixes the density, so other
		// qualifiers would change these numbers.
		assertEquals(154, dot.leftMargin);
		assertEquals(220, dot.topMargin);
		RelativeLayout.LayoutParams heart = (RelativeLayout.LayoutParams) view(R.id.experiment_result_heart_iv).getLayoutParams();
		assertEquals(169, heart.leftMargin);
		assertEquals(178, heart.topMargin);
		ArrayList<ResultModel> rows = rows("1");
		// Viewing the result saves exactly one row, not optional and not yet submitted.
		assertEquals(1, rows.size());
		assertEquals("AV1", rows.get(0).getUserZone());
		assertEquals("0", rows.get(0).getIsOptional());
		assertEquals("0", rows.get(0).getIsSubmitted());
	}

	@Test
	public void resultIsPostedAndTheSentAlertShows() throws Exception {
		sharing(true);
		// Counted first because earlier tests may already have posted to the shared server.
		int before = server.results().size();
		rate("FUN_AND_FOREPLAY", "1", false);
		viewResult(80);
		awaitAlert(R.string.results_submitted_alert_init);

		assertEquals(before + 1, server.results().size());
		Map<String, String> posted = server.results().get(before);
		// The posted local_id is the row's auto id, which ties the server's record to the local
		// row.
		assertEquals(rows("1").get(0).getAutoId(), posted.get("local_id"));
		assertEquals("AV1", posted.get("zone"));
		assertEquals("0", posted.get("gender"));
		assertEquals("1", rows("1").get(0).getIsSubmitted());
		// The theme button is enabled again once sending has ended.
		assertTrue(view(R.id.MainScreenFragmentActivity_theme_rbtn).isEnabled());
	}

	@Test
	public void resultWithoutNetworkShowsInvalidConnectionAndStaysUnsent() throws Exception {
		sharing(true);
		// With no active network the result is not posted, and the invalid-connection alert shows
		// instead.
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		int before = server.results().size();
		rate("FUN_AND_FOREPLAY", "1", false);
		viewResult(80);
		awaitAlert(R.string.invalid_connection);

		assertEquals(before, server.results().size());
		assertEquals("0", rows("1").get(0).getIsSubmitted());
		assertTrue(view(R.id.MainScreenFragmentActivity_theme_rbtn).isEnabled());
	}

	@Test
	public void resultTheServerRefusesStaysUnsent() throws Exception {
		sharing(true);
		// failWith is static, so the finally block resets it even if the wait fails; otherwise
		// later tests would see a refusing server.
		StandInServer.failWith = 500;
		try {
			rate("FUN_AND_FOREPLAY", "1", false);
			viewResult(80);
			awaitAlert(R.string.invalid_connection);
		} finally {
			StandInServer.failWith = 0;
		}
		assertEquals("0", rows("1").get(0).getIsSubmitted());
	}

	@Test
	public void leavingTheResultWhileItIsSentStillEndsTheSending() throws Exception {
		sharing(true);
		rate("FUN_AND_FOREPLAY", "1", false);
		slide(80);
		view(R.id.RateUserExperienceFragment_view_rsults_btn).performClick();
		activity.onBackPressed(); // runs right after the result opens
		// Sending carries on after leaving the result screen: the success alert still shows and
		// the row is still marked submitted.
		awaitAlert(R.string.results_submitted_alert_init);

		assertEquals("1", rows("1").get(0).getIsSubmitted());
		assertTrue(view(R.id.MainScreenFragmentActivity_theme_rbtn).isEnabled());
	}

	@Test
	public void questionsOfTheExperimentAreAskedAndTheAnswersPosted() throws Exception {
		sharing(true);
		rate("FUN_AND_FOREPLAY", "2", false);
		// Experiment 2 at progress 100, whose questions are checked below.
		viewResult(100);
		awaitAlert(R.string.results_submitted_alert_init);

		view(R.id.ExperimentResultFragment_Questions_radio_btn).performClick();
		assertEquals(View.VISIBLE, view(R.id.experiment_result_linear_layout_of_question).getVisibility());
		assertEquals(ctx.getString(R.string.Q_1_2_3), text(R.id.experiment_result_Third_question_text_tv));
		// Experiment 2 has three questions, so the fourth is hidden.
		assertEquals(View.GONE, view(R.id.experiment_result_Fourth_question_relative_layout).getVisibility());

		view(R.id.experiment_result_questions_submit_btn).performClick();
		// Submitting before anything is answered shows this alert.
		assertEquals(ctx.getString(R.string.results_submit_one_alert),
				String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));

		int before = server.resultQuestions().size();
		view(R.id.experiment_result_Second_question_relative_layout).performClick();
		// Picks the fourth choice of the second question, which is posted as the number 3.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		assertEquals(ctx.getString(R.string.C_1_2_2_4), text(R.id.experiment_result_Second_question_text_value_tv));
		view(R.id.experiment_result_questions_submit_btn).performClick();
		awaitAlert(R.string.results_submitted_alert);

		JSONObject sent = new JSONObject(server.resultQuestions().get(before));
		JSONArray answers = sent.getJSONArray("answers");
		assertEquals(3, answers.length());
		// The unanswered first question goes out as an empty string.
		assertEquals("", answers.getJSONObject(0).getString("answer"));
		assertEquals(3, answers.getJSONObject(1).getInt("answer"));
		// RESULT_ROW_AUTO_ID was reset to 0 in setUp and is set when the result is saved, so it
		// matches the posted local_id.
		assertEquals(MyApplication.RESULT_ROW_AUTO_ID, sent.getLong("local_id"));
	}

	@Test
	public void pastResultsOfAThemeAreListedAndAReopenedOneIsShownNotSaved() throws Exception {
		sharing(true);
		// Two rows for theme 1 (the second optional) and one for theme 2; the list shows only
		// theme 1.
		saveRow("1", "1", "0", "2.5", "21.85");
		saveRow("1", "2", "1", "2.5", "21.85");
		saveRow("2", "1", "0", "2.5", "21.85");
		int posted = server.results().size();

		ListView list = openList("FUN_AND_FOREPLAY");
		assertEquals(3, list.getAdapter().getCount()); // the header and the two rows of theme 1
		View first = list.getAdapter().getView(1, null, list);
		assertEquals(ctx.getString(R.string.Get_Steamy_in_the_Bathroom),
				((TextView) first.findViewById(R.id.result_list_layout_theme_name)).getText().toString());
		// Position 2 is the second theme-1 row, experiment 2 flagged optional, which shows the _O
		// text.
		list.performItemClick(null, 2, 0);
		idle();
		assertEquals(ctx.getString(R.string._1_2_AV1_AV2_O), text(R.id.desc_how_to_calc));
		// Reopening a past result adds no row and posts nothing.
		assertEquals(2, rows("1").size());
		assertEquals(posted, server.results().size());

		view(R.id.ExperimentResultFragment_Questions_radio_btn).performClick();
		((EditText) view(R.id.experiment_result_feedback_tv)).setText("fine");
		int before = server.resultQuestions().size();
		view(R.id.experiment_result_questions_submit_btn).performClick();
		awaitAlert(R.string.results_submitted_alert);
		JSONObject sent = new JSONObject(server.resultQuestions().get(before));
		// The reopened row was the second one saved in this test's fresh database, so its auto id
		// is 2.
		assertEquals("2", sent.getString("local_id"));
		assertEquals("fine", sent.getString("comments"));
	}

	@Test
	public void answersTheServerRefusesAreNotReportedAsSent() throws Exception {
		sharing(true);
		saveRow("1", "1", "0", "2.5", "21.85");
		openListRow("FUN_AND_FOREPLAY", 1);
		view(R.id.ExperimentResultFragment_Questions_radio_btn).performClick();
		((EditText) view(R.id.experiment_result_feedback_tv)).setText("fine");
		StandInServer.failWith = 500;
		try {
			view(R.id.experiment_result_questions_submit_btn).performClick();
			// Only the invalid-connection alert is expected here; the success alert would fail the
			// wait.
			awaitAlert(R.string.invalid_connection);
		} finally {
			StandInServer.failWith = 0;
		}
	}

	@Test
	public void aPastResultOpensOnATapThatDriftsALittleButNotOnAnUpwardScroll() throws Exception {
		saveRow("1", "1", "0", "2.5", "21.85");
		ListView list = openList("FUN_AND_FOREPLAY");
		View detail = list.getAdapter().getView(1, null, list).findViewById(R.id.result_list_layout_theme_detail);
		// An upward move of 60 counts as a scroll and opens nothing, while a drift of a few pixels
		// still counts as a tap.
		ExperimentsTest.drag(detail, 0, -60);
		assertNull(fm().findFragmentByTag("FRAGMET_NAME_EXPERIMENT_RESULT"));
		ExperimentsTest.drag(detail, 2, 3);
		assertTrue(fm().findFragmentByTag("FRAGMET_NAME_EXPERIMENT_RESULT") instanceof ExperimentResultFragment);
	}

	@Test
	public void backFromTheResultReturnsToTheThemesExperimentList() throws Exception {
		sharing(false);
		rate("HEIGHTING_SENSATION", "1", false);
		viewResult(80);
		// Back leads past the rating screen to the theme's experiment list, leaving one back stack
		// entry and clearing the rating flag.
		activity.onBackPressed();
		idle();

		Fragment list = fm().findFragmentByTag("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");
		assertTrue(list instanceof ExperimentsListInSelectedThemeFragment);
		assertEquals(1, fm().getBackStackEntryCount());
		ListView lv = ((ListFragment) list).getListView();
		// Position 0 is the list header, which names the theme that was rated.
		View header = lv.getAdapter().getView(0, null, lv);
		assertEquals(ctx.getString(R.string.Heightening_Sensation_title),
				((TextView) header.findViewById(R.id.ExperimentsListInSelectedThemeFragment_Theme_name_tv)).getText().toString());
		assertFalse(MyApplication.isRateUserExperienceFragment_isShown);
	}

	// ---- the rules these rest on ----

	@Test
	public void zoneFollowsTheRatingAndTheHeartRatePercentage() throws Exception {
		saveRow("1", "1", "0", "5.0", "80.0"); // product above 5500: AV3
		saveRow("1", "1", "0", "4.0", "25.0"); // rating 47 points above, product 1818: V2
		saveRow("1", "1", "0", "4.0", "10.0"); // rating above, product 727: V1
		saveRow("1", "1", "1", "0.5", "60.0"); // heart rate 51 points above, optional: A1 as _O
		saveRow("1", "1", "0", "-1.0", "30.0"); // negative rating: no zone
		// Each call opens the list again; rows are listed in the order they were saved.
		assertEquals(ctx.getString(R.string._1_1_AV3), openListRow("FUN_AND_FOREPLAY", 1));
		assertEquals(ctx.getString(R.string._1_1_V2), openListRow("FUN_AND_FOREPLAY", 2));
		assertEquals(ctx.getString(R.string._1_1_V1), openListRow("FUN_AND_FOREPLAY", 3));
		assertEquals(ctx.getString(R.string._1_1_A1_A2_O), openListRow("FUN_AND_FOREPLAY", 4));
		assertEquals("", openListRow("FUN_AND_FOREPLAY", 5));
	}

	@Test
	public void sliderLabelsChangeAtTheBandEdges() {
		rate("FUN_AND_FOREPLAY", "1", false);
		// Each pair straddles a band edge; the edge value belongs to the lower band, e.g. 40 is
		// NOT_BAD and 41 is A_little_bit_fun.
		int[] progress = { 20, 21, 40, 41, 60, 61, 80, 81, 100, 101, 120, 121, 140 };
		int[] label = { R.string.Not_pleasurable, R.string.NOT_BAD, R.string.NOT_BAD, R.string.A_little_bit_fun,
				R.string.A_little_bit_fun, R.string.Really_turned_me_on, R.string.Really_turned_me_on, R.string.Steamy_Fun,
				R.string.Steamy_Fun, R.string.Amazing_great, R.string.Amazing_great, R.string.Mind_Blowing_sex,
				R.string.Mind_Blowing_sex };
		for (int i = 0; i < progress.length; i++) {
			slide(progress[i]);
			assertEquals("progress " + progress[i], ctx.getString(label[i]), text(R.id.RateUserExperienceFragment_rating_value_tv));
		}
	}

	@Test
	public void resultShownAgainAfterAnotherScreenIsNotSavedAgain() throws Exception {
		sharing(false);
		rate("FUN_AND_FOREPLAY", "1", false);
		viewResult(80);
		// Covering the result with the list and popping back rebuilds the result screen's view.
		fm().beginTransaction().replace(R.id.MainScreenFragmentActivity_fragment_content,
				new ResultsListInSelectedThemeFragment(activity, "FUN_AND_FOREPLAY"), "FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT")
				.addToBackStack("FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT").commit();
		idle();
		fm().popBackStack();
		idle();

		assertEquals(ctx.getString(R.string._1_1_AV1_AV2), text(R.id.desc_how_to_calc));
		// The rebuilt result shows the same zone and still leaves only one row.
		assertEquals(1, rows("1").size());
	}
}
