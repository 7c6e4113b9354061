/*
 * Robolectric tests that drive the main screen activity through a theme's experiment list, an
 * experiment's detail and the app guide pages. They check views, started intents and the shared
 * static and preference state. Each test seeds the database and preferences through
 * openMainScreen. Every step that commits fragments or posts work is followed by idle, because
 * queued main-looper work runs only when idle is called. Fragments are found by tag and list rows
 * by child index, and index 0 of each list is its header or empty cell.
 */
package com.rb.durex.durexperiment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;
import com.rb.durex.durexperiment.model.ProfileModel;
import com.rb.durex.durexperiment.navigation.AutomaticHeartRateFragment;
import com.rb.durex.durexperiment.navigation.ExperimentDetailFragment;
import com.rb.durex.durexperiment.navigation.ManualHeartRateFragment;
import com.rb.durex.durexperiment.popups.AppGuide_PopUp_One_Activity;
import com.rb.durex.durexperiment.popups.AppGuide_PopUp_Three_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A theme's experiments, an experiment's detail and the app guide, as the main screen joins them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ExperimentsTest {

	/**
	 * The database as the app creates it, a basic profile row, the given results of theme 1
	 * ({experiment, isOptional} pairs), and the main screen opened on the Theme tab.
	 */
	static FragmentActivity openMainScreen(String[]... themeOneResults) throws Exception {
		// Runs before any row is saved, so the results land in the database the app creates.
		MainScreenTest.setUpDatabase("4");
		ResultTable results = new ResultTable(RuntimeEnvironment.getApplication());
		results.open();
		for (String[] result : themeOneResults) {
			// Every result goes to theme "1"; only the experiment and the isOptional flag vary,
			// and the other values are fixed sample data.
			results.saveData("1", result[0], result[1], "2.5", "72", "0", "35", "4", "66", "20",
					"92", "21.8", "1", "1", "AV1", new ExtendedProfileModel(), new ProfileModel());
		}
		results.close();
		// commit writes the value synchronously, so it is stored before the activity below is
		// built.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
				.putBoolean(MyConstants.SHOW_INTRODUCTION, false).commit();
		// Static state outlives a test, so any list choice left behind is cleared and each list
		// opens on its default.
		MyApplication.EXPERIMENT_DETAIL_PREVIOUS_RADIO_BUTTON = null;
		// setup runs the activity through create, start and resume; idle then runs whatever those
		// steps posted.
		FragmentActivity activity = Robolectric.buildActivity(MainScreenFragmentActivity.class)
				.setup().get();
		idle();
		return activity;
	}

	static void idle() {
		// Runs all tasks queued on the main looper, such as posted fragment transactions, before
		// the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Fragment fragment(FragmentActivity activity, String tag) {
		return activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	/** A finger put down and lifted at the same point, as the lists' touch listeners take a tap. */
	static void tap(View view) {
		drag(view, 0, 0);
	}

	/** A finger put down at (5,5) and lifted dx, dy from there. */
	static void drag(View view, float dx, float dy) {
		// Both events use time 0 and start at (5,5); only the lifting point changes. For example,
		// drag(view, 0, -60) lifts at (5,-55).
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5 + dx, 5 + dy, 0));
		idle();
	}

	/** Taps the first theme's description on the Theme tab; returns its experiment list. */
	static ListView openThemeOne(FragmentActivity activity) {
		ListView themes = ((ListFragment) fragment(activity, "FRAGMET_NAME_THEME")).getListView();
		// Child 0 is the empty first cell of the theme list, so child 1 is theme 1.
		tap(themes.getChildAt(1).findViewById(R.id.theme_list_item_layout_description_tv));
		// Looked up after the tap, once the idle call inside tap has run the transaction that adds
		// the list.
		return ((ListFragment) fragment(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT"))
				.getListView();
	}

	/** Opens row 1 to 3 of an experiment list by an item click; returns the detail's view. */
	static View openExperiment(FragmentActivity activity, ListView list, int row) {
		// Child 0 is the list header, so the experiments are children 1 to 3 and the position
		// passed equals the child index.
		list.performItemClick(list.getChildAt(row), row, 0);
		idle();
		return fragment(activity, "FRAGMET_NAME_EXPERIMENT_DETAIL").getView();
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static int drawableOf(View root, int id) {
		// Compares resource ids: the shadow reports which drawable resource the image was created
		// from.
		return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static void assertRow(ListView list, int row, int title, int detail, int icon,
			boolean completed) {
		// getChildAt reaches only rows that are laid out; the tall h1000dp screen in the class
		// config keeps every row on screen.
		View view = list.getChildAt(row);
		assertEquals(string(title), text(view, R.id.experiments_list_layout_theme_name));
		assertEquals(string(detail), text(view, R.id.experiments_list_layout_theme_detail));
		assertEquals(icon, drawableOf(view, R.id.experiments_list_layout_logo));
		// A completed row shows both the tick and the overlay image; otherwise both are GONE, not
		// INVISIBLE.
		int shown = completed ? View.VISIBLE : View.GONE;
		assertEquals(shown, view.findViewById(R.id.experiments_list_layout_logo_tick).getVisibility());
		assertEquals(shown, view.findViewById(R.id.experiments_list_layout_opacity_img).getVisibility());
	}

	@Test
	public void browsingAThemeListsItsMainExperimentsAndOpensOne() throws Exception {
		// Theme 1 gets a main result for experiment 2 and an optional one for experiment 3.
		FragmentActivity activity = openMainScreen(new String[] { "2", "0" }, new String[] { "3", "1" });
		ListView list = openThemeOne(activity);
		View root = fragment(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT").getView();

		View header = list.getChildAt(0);
		assertEquals(string(R.string.Fun_with_Foreplay_title),
				text(header, R.id.ExperimentsListInSelectedThemeFragment_Theme_name_tv));
		assertEquals("Play with at least 1 of these experiments",
				text(header, R.id.ExperimentsListInSelectedThemeFragment_Theme_detail_tv));
		assertEquals(R.drawable.cropped_funforeplay_logo,
				drawableOf(header, R.id.ExperimentsListInSelectedThemeFragment_header_theme_logo));
		// With the saved choice cleared in openMainScreen, the main list is the default.
		assertTrue(((RadioButton) root.findViewById(
				R.id.ExperimentsListInSelectedThemeFragment_required_radio_btn)).isChecked());

		// One header plus three experiments.
		assertEquals(4, list.getCount());
		assertRow(list, 1, R.string.Get_Steamy_in_the_Bathroom, R.string.longer_theme_1_exp_1_compulsory,
				R.drawable.fun_with_foreplay_one, false);
		// Experiment 2 has a main result; experiment 3 only an optional one.
		assertRow(list, 2, R.string.Sex_Up_your_Gameplay, R.string.longer_theme_1_exp_2_compulsory,
				R.drawable.fun_with_foreplay_two, true);
		assertRow(list, 3, R.string.Erotic_Body_Blueprint, R.string.longer_theme_1_exp_3_compulsory,
				R.drawable.fun_with_foreplay_three, false);

		// Row 2 opens experiment 2, whose overview text ends with two line breaks.
		View detail = openExperiment(activity, list, 2);
		assertEquals(string(R.string.longer_theme_1_exp_2_compulsory) + "\n\n",
				text(detail, R.id.ExperimentListingFragment_overview_tv_experiment_detail));
		assertEquals(R.drawable.fun_with_foreplay_two, drawableOf(detail, R.id.experimentImage));
	}

	@Test
	public void anExperimentOpensOnATapThatDriftsALittleButNotOnAnUpwardScroll() throws Exception {
		FragmentActivity activity = openMainScreen();
		View detail = openThemeOne(activity).getChildAt(1).findViewById(R.id.experiments_list_layout_theme_detail);
		// A 60-pixel lift upward counts as a scroll and opens nothing, while a drift of (2,3)
		// pixels still counts as a tap.
		drag(detail, 0, -60);
		assertNull(fragment(activity, "FRAGMET_NAME_EXPERIMENT_DETAIL"));
		drag(detail, 2, 3);
		assertTrue(fragment(activity, "FRAGMET_NAME_EXPERIMENT_DETAIL") instanceof ExperimentDetailFragment);
	}

	@Test
	public void theOptionalSwitchListsTheOptionalExperimentsAndIsRemembered() throws Exception {
		// Experiment 1 has only an optional result and experiment 2 only a main one, so the ticks
		// swap between the two lists.
		FragmentActivity activity = openMainScreen(new String[] { "1", "1" }, new String[] { "2", "0" });
		ListView list = openThemeOne(activity);
		View root = fragment(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT").getView();

		root.findViewById(R.id.ExperimentsListInSelectedThemeFragment_optional_radio_btn).performClick();
		idle();
		assertFalse(((RadioButton) root.findViewById(
				R.id.ExperimentsListInSelectedThemeFragment_required_radio_btn)).isChecked());
		// The choice is stored as text in the shared static field and is still "Optional" when the
		// list is shown again below.
		assertEquals("Optional", MyApplication.EXPERIMENT_DETAIL_PREVIOUS_RADIO_BUTTON);
		int optional = R.drawable.fun_forplay_optional_experiment_img;
		// The optional rows share one image; only row 1 is ticked, because experiment 1's result
		// is the optional one.
		assertRow(list, 1, R.string.Additional_Inspiration_Food_for_Thought,
				R.string.longer_theme_1_exp_1_optional, optional, true);
		assertRow(list, 2, R.string.Additional_Inspiration_Tech_Turn,
				R.string.longer_theme_1_exp_2_optional, optional, false);
		assertRow(list, 3, R.string.Additional_Inspiration_Tease_and_Touch,
				R.string.longer_theme_1_exp_3_optional, optional, false);

		// A tap on a row's text opens the optional experiment through the adapter.
		tap(list.getChildAt(3).findViewById(R.id.experiments_list_layout_theme_detail));
		View detail = fragment(activity, "FRAGMET_NAME_EXPERIMENT_DETAIL").getView();
		assertEquals(string(R.string.longer_theme_1_exp_3_optional) + "\n\n",
				text(detail, R.id.ExperimentListingFragment_overview_tv_experiment_detail));
		assertEquals(optional, drawableOf(detail, R.id.experimentImage));

		// Back on the list, the optional choice is restored; Main switches back.
		activity.onBackPressed();
		idle();
		// The list and its root are looked up again, since the view shown after going back may be
		// a new one.
		list = ((ListFragment) fragment(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT")).getListView();
		root = fragment(activity, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT").getView();
		assertTrue(((RadioButton) root.findViewById(
				R.id.ExperimentsListInSelectedThemeFragment_optional_radio_btn)).isChecked());
		assertRow(list, 1, R.string.Additional_Inspiration_Food_for_Thought,
				R.string.longer_theme_1_exp_1_optional, optional, true);
		root.findViewById(R.id.ExperimentsListInSelectedThemeFragment_required_radio_btn).performClick();
		idle();
		assertEquals("Main", MyApplication.EXPERIMENT_DETAIL_PREVIOUS_RADIO_BUTTON);
		// On Main, experiment 1's optional result no longer ticks row 1, while row 2 is ticked by
		// its main result.
		assertRow(list, 1, R.string.Get_Steamy_in_the_Bathroom, R.string.longer_theme_1_exp_1_compulsory,
				R.drawable.fun_with_foreplay_one, false);
		assertRow(list, 2, R.string.Sex_Up_your_Gameplay, R.string.longer_theme_1_exp_2_compulsory,
				R.drawable.fun_with_foreplay_two, true);
	}

	@Test
	public void anExperimentSwitchesOverviewAndPrepareAndStartsTheAppGuide() throws Exception {
		FragmentActivity activity = openMainScreen();
		View detail = openExperiment(activity, openThemeOne(activity), 1);
		View overview = detail.findViewById(R.id.ExperimentListingFragment_linear_layout_of_overview);
		View prepare = detail.findViewById(R.id.ExperimentListingFragment_linear_layout_of_prepare);
		View image = detail.findViewById(R.id.experimentImage);
		// Overview is the detail's starting tab.
		assertTrue(((RadioButton) detail.findViewById(R.id.ExperimentListingFragment_OverView_radio_btn))
				.isChecked());
		assertEquals(View.VISIBLE, overview.getVisibility());
		assertEquals(View.GONE, prepare.getVisibility());

		detail.findViewById(R.id.ExperimentListingFragment_prepare_radio_btn).performClick();
		assertEquals(View.GONE, overview.getVisibility());
		assertEquals(View.VISIBLE, prepare.getVisibility());
		// The experiment image is hidden while Prepare is shown and comes back with Overview.
		assertEquals(View.GONE, image.getVisibility());
		assertEquals(string(R.string.get_ready_exp_1_1),
				text(detail, R.id.ExperimentListingFragment_prepare_tv_experiment_preparation));
		detail.findViewById(R.id.ExperimentListingFragment_OverView_radio_btn).performClick();
		assertEquals(View.VISIBLE, overview.getVisibility());
		assertEquals(View.GONE, prepare.getVisibility());
		assertEquals(View.VISIBLE, image.getVisibility());

		// No pulse method chosen yet: Start opens the app guide with the experiment.
		detail.findViewById(R.id.ExperimentListingFragment_start_btn).performClick();
		// getNextStartedActivity returns the recorded start intent without running the guide
		// activity.
		Intent guide = shadowOf(activity).getNextStartedActivity();
		assertEquals(AppGuide_PopUp_One_Activity.class.getName(), guide.getComponent().getClassName());
		assertEquals("FUN_AND_FOREPLAY", guide.getStringExtra("mTheme_Name"));
		assertEquals(string(R.string.Get_Steamy_in_the_Bathroom), guide.getStringExtra("mExperiment_Name"));
		assertEquals("1", guide.getStringExtra("mExperiment_ID"));
		// With a default of true, this passes only if the intent carries isOptional as false.
		assertFalse(guide.getBooleanExtra("isOptional", true));
		// Starting the guide leaves the detail fragment in place.
		assertTrue(fragment(activity, "FRAGMET_NAME_EXPERIMENT_DETAIL") instanceof ExperimentDetailFragment);
	}

	@Test
	public void theAppGuideChoiceOpensThatPulseScreenAndIsKept() throws Exception {
		FragmentActivity activity = openMainScreen();
		View detail = openExperiment(activity, openThemeOne(activity), 1);
		detail.findViewById(R.id.ExperimentListingFragment_start_btn).performClick();
		// The same intent is used to build both guide activities below.
		Intent guide = shadowOf(activity).getNextStartedActivity();

		// Toggle on (manual), Next: page three, whose button sends the manual choice.
		Activity one = Robolectric.buildActivity(AppGuide_PopUp_One_Activity.class, guide).setup().get();
		one.findViewById(R.id.toggleBtn).performClick();
		one.findViewById(R.id.nextbtn_appguide).performClick();
		// Next finishes page one while starting page three.
		assertTrue(one.isFinishing());
		Intent next = shadowOf(one).getNextStartedActivity();
		assertEquals(AppGuide_PopUp_Three_Activity.class.getName(), next.getComponent().getClassName());
		// Page three gets the manual choice through its "Which" extra.
		assertEquals("Manual", next.getStringExtra("Which"));
		Activity three = Robolectric.buildActivity(AppGuide_PopUp_Three_Activity.class, next).setup().get();
		three.findViewById(R.id.AppGuide_PopUp_Three_Fragment_nextbtn_appguide).performClick();
		idle();
		// The manual pulse screen sits under the tag FRAGMET_NAME_GET_READY_CHRONOMETER, and the
		// choice is also saved in the preferences under APP_GUIDE_INFO.
		assertTrue(fragment(activity, "FRAGMET_NAME_GET_READY_CHRONOMETER") instanceof ManualHeartRateFragment);
		assertEquals("Manual", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", ""));

		// Toggle off (automatic), the cross: the automatic choice at once.
		activity.onBackPressed();
		idle();
		Activity again = Robolectric.buildActivity(AppGuide_PopUp_One_Activity.class, guide).setup().get();
		again.findViewById(R.id.app_guid_cross).performClick();
		idle();
		assertTrue(fragment(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE") instanceof AutomaticHeartRateFragment);
		// The saved choice is overwritten, from "Manual" to "Automatic".
		assertEquals("Automatic", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", ""));
	}
}
