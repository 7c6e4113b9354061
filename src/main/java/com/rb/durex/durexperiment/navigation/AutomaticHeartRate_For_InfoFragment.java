/*
 * Runs the same camera pulse measurement as the experiment flow, but takes no constructor
 * arguments and ends in YourHeartRateResultFragment_For_Infofragment, which receives only the bpm
 * text. onResume, unless the ENTER_PIN_POPUP preference is set, stops any running HeartBeat and
 * starts a new one wired to a fresh VideoView. onBeat updates label1 and the progress arc from the
 * quality and stops the engine once quality exceeds 11. onHBStop then navigates, but only for a
 * stop that onBeat marked through isfromHeartbearProcess.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.azumio.instantheartrate.dsp.BeatListener;
import com.azumio.instantheartrate.dsp.HeartBeat;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.HoloCircularProgressBar;
import com.rb.durex.durexperiment.general.MyApplication;

@SuppressLint({ "ValidFragment", "NewApi" })
public class  AutomaticHeartRate_For_InfoFragment extends Fragment {
	TextView label1;
	FrameLayout monitorHolder;
	private VideoView monitor;
	// Null until a resume passes the PIN check; setup replaces it on each such resume.
	HeartBeat heartBeat;

	// Distinguishes the stop issued by onBeat from the ones issued by onStop and onResume, so only
	// the first leads to the result screen.
	private boolean isfromHeartbearProcess;

	private HoloCircularProgressBar progress;
	private int mQuality;


	// Starts at 0, so any positive first quality counts as rising.
	private int previousquality=0;

	 
	@SuppressLint("ValidFragment")
	public AutomaticHeartRate_For_InfoFragment()  {


	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view=null;

		try {
			view = inflater.inflate(R.layout.automatic_heart_rate, container, false);

			label1 = (TextView) view
					.findViewById(R.id.HeartRate_TV);
			monitorHolder = (FrameLayout) view
					.findViewById(R.id.monitorHolder);

			progress = (HoloCircularProgressBar)view.findViewById(R.id.holoCircularProgressBar1);




		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			view = null;
		}
		
		return view;

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
		Log.d("Durex", "onResume");
		// With the PIN popup flag set, nothing is started on this resume.
		if(!MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("ENTER_PIN_POPUP", false))
		{
			Log.d("Durex", "onResume in POup check");

			// A pause without onStop left the last monitor running: it is stopped, so that it frees
			// the camera for the new one.
			if (heartBeat != null) {
				heartBeat.stop();
			}
			// Builds the new engine, which start then runs.
			setup();
			heartBeat.start();
			Log.d("Durex", "handler_run");
		}
	}

	@Override
	public void onStop() {
		Log.d("Durex", "onStop AutomaticHeartRateFragment");

		// heartBeat may never have been created, so a NullPointerException here is caught and
		// super.onStop still runs.
		try {
			heartBeat.stop();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		Log.d("Durex", "onDestroyView");
		// A hint to the runtime to collect garbage as the view is released.
		System.gc();
		super.onDestroyView();
	}



	// Initializes the com.azumio.instantheartrate SDK instance with its callbacks, among them:
	// - onBeat is called when a pulse is detected
	// - onCameraError is called when camera is not accessible
	private void setup() {
		BeatListener callbacks = new BeatListener() {

			@Override
			public void onValidatedRR(long timestamp, int value) {

				Log.d("Durex","onValidatedRR : "+timestamp+" : "+value);
			}

			@Override
			public void onValidRR(long timestamp, int value) {
				Log.d("Durex","onValidRR : "+timestamp+" : "+value);

			}

			@Override
			public void onSample(long timestamp, long originalTimestamp, float sample, float sampleOrig) {

				Log.d("Durex","onSample : "+timestamp+" : "+originalTimestamp);
			}



			@Override
			public void onHBStop() {
				Log.d("Durex", "Stopped");
				if (isfromHeartbearProcess) {
					label1.setText(label1.getText());
					isfromHeartbearProcess = false;
					// The result fragment receives the label text, which is the bpm plus a
					// trailing space.
					getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.MainScreenFragmentActivity_fragment_content,
							new YourHeartRateResultFragment_For_Infofragment(label1.getText().toString()), "FRAGMET_NAME_YOUR_RESULT_FOR_INFO_FRAGMENT")
							.addToBackStack("FRAGMET_NAME_YOUR_RESULT_FOR_INFO_FRAGMENT").commit();

				}
			}

			@Override
			public void onHBStart() {
				Log.d("Durex", "Started");
			}

			@Override
			public void onHBError() {
				Log.d("Durex", "Error");
			}

			@Override
			public void onCameraError(Exception e, Camera.Parameters parameters) {

				Log.d("Durex", "Can't initialize camera " + e);

			}

			@Override
			public void onBeat(int bpm, int quality) {
				Log.d("Durex", "New heart beat" + bpm + " " + quality);
				label1.setText(bpm + " ");
				mQuality = quality;

				// Only qualities below 11 move the arc; exactly 11 neither moves it nor ends the
				// measurement.
				if(quality<11)
				{
					// Rising quality animates forward and fixes the end value; otherwise the
					// reverse-and-marker branch runs.
					if (quality>previousquality)
					{
						animate(progress,new Animator.AnimatorListener() {

							@Override
							public void onAnimationStart(Animator animation) {

							}

							@Override
							public void onAnimationRepeat(Animator animation) {

							}

							@Override
							public void onAnimationEnd(Animator animation) {

							}

							@Override
							public void onAnimationCancel(Animator animation) {

							}
						},false);
					}
					else
					{
						animate(progress,new Animator.AnimatorListener() {

							@Override
							public void onAnimationStart(Animator animation) {

							}

							@Override
							public void onAnimationRepeat(Animator animation) {

							}

							@Override
							public void onAnimationEnd(Animator animation) {

							}

							@Override
							public void onAnimationCancel(Animator animation) {

							}
						},true);
					}
				}
				previousquality= quality;
				// enough quality: stop measuring and show the result
				if (quality > 11) {
					isfromHeartbearProcess = true;
					heartBeat.stop();
				}

			}
		};
		// Clears the previously added monitor before a new one is added, so resumes do not pile up
		// VideoViews.
		removeVideoView();
		monitor = new VideoView(getActivity());
		// Unlike the experiment flow, the monitor is sized to its content instead of filling the
		// holder.
		monitor.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		monitorHolder.addView(monitor);
		monitorHolder.invalidate();
		heartBeat = new HeartBeat(monitor, getActivity());
		heartBeat.setBPMListener(callbacks);
		Log.d("info", "version " + heartBeat.getVersion());
	}

	@SuppressLint("NewApi")
	private void animate(final HoloCircularProgressBar progressBar,
			final Animator.AnimatorListener listener,boolean mIsSimple) {
		// The arc target is quality × 36; for example, quality 7 gives 252 and quality 10 gives
		// 360.
		final float progress = (float) mQuality * 36;
		Log.d("progress :", "mQuality : " + mQuality);
		Log.d("progress :", "progress : " + progress);
		ObjectAnimator progressBarAnimator = ObjectAnimator.ofFloat(
				progressBar, "progress", progress);
		// Quality 8 and 9 get 300 ms and 200 ms; all other values take a full second.
		if(mQuality==8)
		{
			progressBarAnimator.setDuration(300);
		}
		else if(mQuality==9)
		{

			progressBarAnimator.setDuration(200);
		}
		else
		{
			progressBarAnimator.setDuration(1000);
		}

		// The parameter shadows no field here; true means quality did not rise since the last
		// beat.
		if (mIsSimple) {
			progressBarAnimator.addListener(listener);
			progressBarAnimator.reverse();

			progressBarAnimator
					.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

						@Override
						public void onAnimationUpdate(
								ValueAnimator animation) {

						}
					});
			progressBar.setMarkerProgress(progress);
			progressBarAnimator.start();
		} else {
			progressBarAnimator
					.addListener(new Animator.AnimatorListener() {

						@Override
						public void onAnimationStart(Animator animation) {

						}

						@Override
						public void onAnimationRepeat(Animator animation) {

						}

						@Override
						public void onAnimationEnd(Animator animation) {
							// Pins the bar at the target once the animation finishes.
							progressBar.setProgress(progress);
						}

						@Override
						public void onAnimationCancel(Animator animation) {

						}
					});
			progressBarAnimator.start();

		}
	}

	private void removeVideoView() {

		// Only index 1 is removed; index 0 is kept, and with fewer than two children nothing
		// changes.
		if (monitorHolder.getChildCount() > 1) {
			monitorHolder.removeViewAt(1);
		}

	}

}
