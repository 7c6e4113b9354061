/*
 * Drives the pulse screens through Robolectric and checks what they show. The manual screen is
 * timed by two taps on its button, with the main looper's clock moved on between them. The camera
 * screen gets made-up NV21 frames through the shadow camera's preview callback; the LastCamera
 * shadow records each opened camera so the frames can reach it. Each flow is expected to end on a
 * result fragment, which is found by its tag. The last test reads the minimum-rate table straight
 * from the database.
 */
package com.rb.durex.durexperiment;

import static com.rb.durex.durexperiment.ExperimentsTest.fragment;
import static com.rb.durex.durexperiment.ExperimentsTest.idle;
import static com.rb.durex.durexperiment.ExperimentsTest.openExperiment;
import static com.rb.durex.durexperiment.ExperimentsTest.openMainScreen;
import static com.rb.durex.durexperiment.ExperimentsTest.openThemeOne;
import static com.rb.durex.durexperiment.ExperimentsTest.string;
import static com.rb.durex.durexperiment.ExperimentsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.rb.durex.durexperiment.database.HeartRateDataTable;
import com.rb.durex.durexperiment.database.MakeDatabase;
import com.rb.durex.durexperiment.general.HoloCircularProgressBar;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.navigation.AutomaticHeartRateFragment;
import com.rb.durex.durexperiment.navigation.AutomaticHeartRate_For_InfoFragment;
import com.rb.durex.durexperiment.navigation.ManualHeartRateFragment;
import com.rb.durex.durexperiment.navigation.ManualHeartRateFragment_For_InfoFragment;
import com.rb.durex.durexperiment.navigation.RateUserExperienceFragment;
import com.rb.durex.durexperiment.navigation.YourHeartRateResultFragment;
import com.rb.durex.durexperiment.navigation.YourHeartRateResultFragment_For_Infofragment;
import com.rb.durex.durexperiment.popups.InfoAutomatic_PopUp;
import com.rb.durex.durexperiment.popups.InfoManual_Popup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.time.Duration;

/** Taking the pulse by hand and by camera, from an experiment and from the Info tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp", shadows = HeartRateTest.LastCamera.class)
public class HeartRateTest {

	/** The camera's shadow, keeping the camera last opened so that the test can feed it frames. */
	@Implements(Camera.class)
	public static class LastCamera extends ShadowCamera {
		/**
		 * The camera from the latest open(); each open replaces it, so code that needs an earlier
		 * camera must read this field before the screen reopens one.
		 */
		static Camera last;

		@Implementation
		protected static Camera open() {
			// Delegates to ShadowCamera so the usual shadow behaviour stays, and only records the
			// result.
			return last = ShadowCamera.open();
		}
	}

	/**
	 * Tags of the two result fragments, one reached from an experiment and one from the Info tab.
	 */
	private static final String RESULT = "FRAGMET_NAME_YOUR_HEART_RATE_RESULT_FRAGMENT";
	private static final String INFO_RESULT = "FRAGMET_NAME_YOUR_RESULT_FOR_INFO_FRAGMENT";

	/** Theme 1's first experiment started with the given pulse method. */
	private static FragmentActivity startExperiment(String method) throws Exception {
		FragmentActivity activity = openMainScreen();
		// commit() writes at once, so the choice is stored before the start button is pressed;
		// "Manual" is expected to lead to the manual screen and "Automatic" to the camera screen.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("APP_GUIDE_INFO", method).commit();
		openExperiment(activity, openThemeOne(activity), 1)
				.findViewById(R.id.ExperimentListingFragment_start_btn).performClick();
		// Runs the queued main-looper work so the fragment transaction started by the click has
		// finished.
		idle();
		return activity;
	}

	/** One attempt on a manual screen: a tap, the given time, and the second tap. */
	private static void count(View screen, long millis) {
		Button button = (Button) screen.findViewById(R.id.GetReadyChronometerFragment_start_btn);
		// The label must read the idle prompt first, which also proves no count is already
		// running.
		assertEquals(string(R.string.Timer_ViewController_TapHereCount_text) + "\n"
				+ string(R.string.Timer_ViewController_6_Beats_text), button.getText().toString());
		button.performClick();
		assertEquals(string(R.string.Timer_ViewController_StartCount_text) + "\n"
				+ string(R.string.Timer_ViewController_TapToStop_text), button.getText().toString());
		// Moves the simulated clock on by the given time while the count runs. The tests' results
		// fit 360 divided by the whole seconds counted: 3500 ms gives 3 s and 120, 4500 ms gives 4
		// s and 90, 13500 ms gives 13 s and 27 after truncation. The extra half second keeps the
		// time clear of the whole-second boundary.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		button.performClick();
		idle();
	}

	/** An NV21 frame whose brightness is the given value. */
	private static byte[] frame(double brightness) {
		// NV21 holds width times height luma bytes and then half as many interleaved chroma bytes:
		// 16 * 12 = 192 plus 96, which makes 288.
		byte[] frame = new byte[16 * 12 * 3 / 2];
		for (int i = 0; i < frame.length; i++) {
			// The luma plane carries the brightness, and 128 is neutral chroma. Values over 127
			// wrap to negative bytes but keep their unsigned meaning: 130 is stored as -126.
			frame[i] = (byte) (i < 16 * 12 ? (int) Math.round(brightness) : 128);
		}
		return frame;
	}

	/**
	 * Frames of a fingertip with a steady pulse at the given rate, 30 a second, until the screen
	 * under the tag shows. Returns the most the ring showed meanwhile.
	 */
	private static float feedPulse(FragmentActivity activity, int bpm, String tag,
			HoloCircularProgressBar ring) {
		// The torch must already be on, which also requires that the screen has opened a camera.
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, LastCamera.last.getParameters().getFlashMode());
		long start = SystemClock.elapsedRealtime();
		float most = 0;
		// At most 1500 frames, about 50 simulated seconds; the loop stops as soon as the target
		// fragment exists.
		for (int n = 0; n < 1500 && fragment(activity, tag) == null; n++) {
			// Time is read from SystemClock, which the looper's idleFor moves on, so the wave
			// follows simulated time rather than wall time.
			double t = (SystemClock.elapsedRealtime() - start) / 1000.0;
			// A sine of amplitude 10 around 120 at bpm/60 Hz; 72 bpm gives 1.2 cycles a second.
			shadowOf(LastCamera.last).invokePreviewCallback(frame(120 + 10 * Math.sin(2 * Math.PI * bpm / 60.0 * t)));
			// 33 ms a frame is about 30 frames a second.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
			// Keeps the peak, because the ring's value at the end can differ from its highest
			// point.
			most = Math.max(most, ring.getProgress());
		}
		idle();
		// By the time the result shows, the screen must have released the camera.
		assertTrue(shadowOf(LastCamera.last).isReleased());
		return most;
	}

	@Test
	public void countingSixBeatsByHandShowsTheBpmAndLeadsToTheRating() throws Exception {
		FragmentActivity activity = startExperiment("Manual");
		View screen = fragment(activity, "FRAGMET_NAME_GET_READY_CHRONOMETER").getView();
		// The tag is shared, so the class check confirms that the manual variant was chosen.
		assertTrue(fragment(activity, "FRAGMET_NAME_GET_READY_CHRONOMETER") instanceof ManualHeartRateFragment);

		count(screen, 3500);
		// The chronometer should stop on the seconds actually counted, here 3.
		assertTrue(text(screen, R.id.GetReadyChronometerFragment_chronometer).startsWith("03:"));
		View result = fragment(activity, RESULT).getView();
		assertTrue(fragment(activity, RESULT) instanceof YourHeartRateResultFragment);
		// 6 beats in 3 s is 6 * 60 / 3 = 120.
		assertEquals("120", text(result, R.id.your_heart_rate_result_tv));

		result.findViewById(R.id.rate_your_experince).performClick();
		idle();
		assertTrue(fragment(activity, "FRAGMET_NAME_RATE_USER_EXPERINCE") instanceof RateUserExperienceFragment);
	}

	@Test
	public void theManualBpmMustLieFrom26To179() throws Exception {
		FragmentActivity activity = startExperiment("Manual");
		View screen = fragment(activity, "FRAGMET_NAME_GET_READY_CHRONOMETER").getView();

		// 6 beats in 2 s are 180 bpm, in 14 s 25 bpm: both refused, and counting starts afresh.
		for (long millis : new long[] { 2500, 14500 }) {
			count(screen, millis);
			assertNull(fragment(activity, RESULT));
			assertEquals(string(R.string.Heart_Rate_Monitor_Error),
					shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// Clears the recorded dialog so the next round checks its own error.
			ShadowAlertDialog.reset();
		}
		// 13 s: 27 bpm, the lowest taken.
		count(screen, 13500);
		assertEquals("27", text(fragment(activity, RESULT).getView(), R.id.your_heart_rate_result_tv));
	}

	@Test
	public void theCameraShowsASteadyPulseAsItsBpmAndMovesTheRing() throws Exception {
		FragmentActivity activity = startExperiment("Automatic");
		View screen = fragment(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE").getView();
		assertTrue(fragment(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE") instanceof AutomaticHeartRateFragment);
		HoloCircularProgressBar ring = (HoloCircularProgressBar) screen.findViewById(R.id.holoCircularProgressBar1);

		// The ring follows the quality to 10 x 36.
		assertEquals(360f, feedPulse(activity, 72, RESULT, ring), 0f);
		// Trimmed because the view may pad the number.
		assertEquals("72", text(screen, R.id.HeartRate_TV).trim());
		assertTrue(fragment(activity, RESULT) instanceof YourHeartRateResultFragment);
		assertEquals("72", text(fragment(activity, RESULT).getView(), R.id.your_heart_rate_result_tv).trim());
	}

	/** Pauses and resumes the camera screen with no stop between, then measures. */
	private static void pauseAndResumeThenMeasure(FragmentActivity activity, String tag, String result) {
		// Captured before the resume, since the new monitor's open() replaces LastCamera.last.
		Camera first = LastCamera.last;
		// Instrumentation calls onPause and onResume directly, so the activity never passes
		// through onStop.
		Instrumentation instrumentation = new Instrumentation();
		instrumentation.callActivityOnPause(activity);
		instrumentation.callActivityOnResume(activity);
		idle();
		// The first monitor freed the camera, and the second opened it again.
		assertTrue(shadowOf(first).isReleased());
		assertTrue(LastCamera.last != first);
		// The new camera must still take a full measurement through to the result.
		feedPulse(activity, 72, result,
				(HoloCircularProgressBar) fragment(activity, tag).getView().findViewById(R.id.holoCircularProgressBar1));
	}

	@Test
	public void aResumeWithoutStopFreesTheFirstMonitorsCamera() throws Exception {
		FragmentActivity activity = startExperiment("Automatic");
		pauseAndResumeThenMeasure(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE", RESULT);
		// The broadcast is expected to bring up the Info-tab camera monitor, whose tag the second
		// round uses.
		activity.sendBroadcast(new Intent(MyConstants.BROADCAST_ACTION_FOR_INFO_AUTOMATIC));
		idle();
		pauseAndResumeThenMeasure(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE_FOR_INFO_FRAGMENT", INFO_RESULT);
	}

	@Test
	public void theInfoTabMeasuresByHandAndByCameraAndDoneEmptiesTheBackStack() throws Exception {
		FragmentActivity activity = openMainScreen();
		activity.findViewById(R.id.MainScreenFragmentActivity_info_rbtn).performClick();
		idle();

		// By hand: 4 s for 6 beats.
		fragment(activity, "FRAGMET_NAME_INFO").getView().findViewById(R.id.InfoFragment_manual_btn).performClick();
		// Robolectric records started activities instead of launching them, so the popup is built
		// from the recorded intent.
		Intent popup = shadowOf(activity).getNextStartedActivity();
		assertEquals(InfoManual_Popup.class.getName(), popup.getComponent().getClassName());
		Activity manual = Robolectric.buildActivity(InfoManual_Popup.class, popup).setup().get();
		manual.findViewById(R.id.AppGuide_PopUp_Three_Fragment_nextbtn_appguide).performClick();
		idle();
		assertTrue(fragment(activity, "FRAGMET_NAME_MANUAL_HEART_RATE_FOR_INFO_FRAGMENT")
				instanceof ManualHeartRateFragment_For_InfoFragment);
		count(fragment(activity, "FRAGMET_NAME_MANUAL_HEART_RATE_FOR_INFO_FRAGMENT").getView(), 4500);
		// 4500 ms gives 4 whole seconds, and 360 / 4 = 90.
		assertDoneEmptiesTheBackStack(activity, "90");

		// By camera.
		fragment(activity, "FRAGMET_NAME_INFO").getView().findViewById(R.id.InfoFragment_automatic_btn).performClick();
		popup = shadowOf(activity).getNextStartedActivity();
		assertEquals(InfoAutomatic_PopUp.class.getName(), popup.getComponent().getClassName());
		Activity automatic = Robolectric.buildActivity(InfoAutomatic_PopUp.class, popup).setup().get();
		automatic.findViewById(R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide).performClick();
		idle();
		assertTrue(fragment(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE_FOR_INFO_FRAGMENT")
				instanceof AutomaticHeartRate_For_InfoFragment);
		View screen = fragment(activity, "FRAGMET_NAME_AUTOMATIC_HEART_RATE_FOR_INFO_FRAGMENT").getView();
		assertEquals(360f, feedPulse(activity, 72, INFO_RESULT,
				(HoloCircularProgressBar) screen.findViewById(R.id.holoCircularProgressBar1)), 0f);
		assertDoneEmptiesTheBackStack(activity, "72");
	}

	@Test
	public void theLowestHeartRateIsTheOneOfTheAgesBand() throws Exception {
		MakeDatabase database = new MakeDatabase(RuntimeEnvironment.getApplication());
		// Opening and closing creates the tables that HeartRateDataTable then reads.
		database.open();
		database.close();
		HeartRateDataTable table = new HeartRateDataTable(RuntimeEnvironment.getApplication());
		table.open();
		// Fills the men's rows before the lookup.
		table.saveManData();
		// Level 4 men: 66 up to 35, 67 from 36 to 45, 68 from 46 to 65, 66 from 66.
		assertEquals("67", table.getHrMin("M", "4", 40));
		assertEquals("68", table.getHrMin("M", "4", 50));
		table.close();
	}

	private static void assertDoneEmptiesTheBackStack(FragmentActivity activity, String bpm) {
		assertTrue(fragment(activity, INFO_RESULT) instanceof YourHeartRateResultFragment_For_Infofragment);
		View result = fragment(activity, INFO_RESULT).getView();
		assertEquals(bpm, text(result, R.id.your_heart_rate_result_tv).trim());
		// On the Info flow this button shows the Done label, although its id is the rating
		// button's.
		assertEquals(string(R.string.done_picker), text(result, R.id.rate_your_experince));
		result.findViewById(R.id.rate_your_experince).performClick();
		idle();
		// Done must pop every entry, and not just the result screen.
		assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
		assertNull(fragment(activity, INFO_RESULT));
	}
}
