/*
 * Measures the pulse through the camera with the HeartBeat engine and, once the reported quality
 * is high enough, replaces itself with a result fragment showing the rate. Each onResume builds a
 * fresh VideoView and HeartBeat through setup and starts it, unless the ENTER_PIN_POPUP preference
 * is set; onStop stops it. Every onBeat callback writes the bpm into label1 and drives the
 * circular progress bar from the quality through animate. When quality passes 11, onBeat sets
 * isfromHeartbearProcess and stops the engine. onHBStop, seeing that flag, pushes
 * YourHeartRateResultFragment with the last shown bpm text.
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
public class AutomaticHeartRateFragment extends Fragment {
    TextView label1;
    FrameLayout monitorHolder;
    private VideoView monitor;
    // Replaced on every setup call and null until the first onResume that passes the PIN check,
    // which is why onResume tests it and onStop catches NullPointerException.
    HeartBeat heartBeat;

    private String mTheme_Name,mExperiment_Name,mExperiment_ID;
    // Set only when onBeat stops the engine for enough quality, so onHBStop navigates then and not
    // when onStop or onResume stops it; it is cleared before navigating so a second stop event
    // does not push the result twice.
    private boolean isfromHeartbearProcess;
    // Latest quality from onBeat; animate reads it to size the arc, so it must be written before
    // animate is called.
    private int mQuality;
    private boolean mIsSimple = true;
    private HoloCircularProgressBar progress;

    private boolean isOptional;


    // Quality of the previous beat, compared in onBeat to choose the animate branch; since it
    // starts at 0, the first beat with any positive quality takes the rising branch.
    private int previousquality=0;


    // The theme, experiment name, experiment id and optional flag are kept only to pass them to
    // YourHeartRateResultFragment when the measurement ends.
    @SuppressLint("ValidFragment")
    public AutomaticHeartRateFragment(String name, String mExperiment_Name, String experimentId, boolean isOptional)  {
        this.mTheme_Name =name;
        this.mExperiment_Name = mExperiment_Name;
        this.mExperiment_ID=experimentId;
        this.isOptional=isOptional;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = null;
        try {
            view = inflater.inflate(R.layout.automatic_heart_rate, container, false);
            label1 = (TextView) view
                    .findViewById(R.id.HeartRate_TV);
            monitorHolder = (FrameLayout) view
                    .findViewById(R.id.monitorHolder);
            progress = (HoloCircularProgressBar) view.findViewById(R.id.holoCircularProgressBar1);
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
    public void onStart() {
        super.onStart();
        Log.d("Durex", "onStart");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("Durex", "onResume");
        // The monitor runs only while the PIN popup flag in the shared preferences is false or
        // absent; with it set, this resume creates no HeartBeat.
        if(!MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("ENTER_PIN_POPUP", false))
        {
            Log.d("Durex", "onResume in POup check");

            // A pause without onStop left the last monitor running: it is stopped, so that it frees
            // the camera for the new one.
            if (heartBeat != null) {
                heartBeat.stop();
            }
            // setup must run before start, since it creates the HeartBeat that start is called on.
            setup();
            heartBeat.start();
            Log.d("Durex", "handler_run");
        }

    }

    @Override
    public void onStop() {
        Log.d("Durex", "onStop AutomaticHeartRateFragment");

        // heartBeat is null if no resume ever passed the PIN check; the exception is caught so
        // that super.onStop is still reached.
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
        // Only asks the runtime to reclaim memory as the view and its VideoView go away.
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
                    // The result receives the label text, which is the last bpm followed by a
                    // space as onBeat writes it.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.MainScreenFragmentActivity_fragment_content, new YourHeartRateResultFragment(mTheme_Name, mExperiment_Name, label1.getText().toString(), mExperiment_ID,isOptional, "0"),
                                    "FRAGMET_NAME_YOUR_HEART_RATE_RESULT_FRAGMENT")
                            .addToBackStack("FRAGMET_NAME_YOUR_HEART_RATE_RESULT_FRAGMENT").commit();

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
                // For example, bpm 72 is shown as "72 ".
                label1.setText(bpm + " ");
                mQuality = quality;

                // Quality below 11 moves the arc, and quality above 11 ends the measurement below;
                // a quality of exactly 11 does neither.
                if (quality < 11) {
                    // A rising quality animates forward and pins the end value; an equal or lower
                    // one takes the branch that calls reverse and sets the marker.
                    if (quality > previousquality) {
                        animate(progress, new Animator.AnimatorListener() {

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
                        }, false);
                    } else {
                        animate(progress, new Animator.AnimatorListener() {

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
                        }, true);
                    }
                }
                // Updated after the comparison, so the next beat is compared with this one.
                previousquality = quality;
                // enough quality: stop measuring and show the result
                if (quality > 11) {
                    isfromHeartbearProcess = true;
                    // The stop leads to onHBStop, which navigates because the flag is now set.
                    heartBeat.stop();
                }

            }
        };
        // Drops the view a previous setup added, so repeated resumes do not stack VideoViews in
        // the holder.
        removeVideoView();
        monitor = new VideoView(getActivity());
        monitor.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        monitorHolder.addView(monitor);
        monitorHolder.invalidate();
        // Each setup binds a new engine to the newly added monitor and the activity, then attaches
        // the callbacks above.
        heartBeat = new HeartBeat(monitor, getActivity());
        heartBeat.setBPMListener(callbacks);
        Log.d("info", "version " + heartBeat.getVersion());
    }

    // Animates the bar's "progress" property to mQuality × 36; the mIsSimple parameter, not the
    // field of the same name, picks the branch.
    private void animate(final HoloCircularProgressBar progressBar,
                         final Animator.AnimatorListener listener, boolean mIsSimple) {
        // For example, quality 5 gives 180 and quality 10 gives 360; because callers pass quality
        // below 11, 360 is the largest value reached here.
        final float progress = (float) mQuality * 36;
        Log.d("progress :", "mQuality : " + mQuality);
        Log.d("progress :", "progress : " + progress);
        ObjectAnimator progressBarAnimator = ObjectAnimator.ofFloat(
                progressBar, "progress", progress);
        // Quality 8 runs in 300 ms and quality 9 in 200 ms; every other value takes 1000 ms.
        if (mQuality == 8) {
            progressBarAnimator.setDuration(300);
        } else if (mQuality == 9) {
            progressBarAnimator.setDuration(200);
        } else {
            progressBarAnimator.setDuration(1000);
        }

        // In this branch reverse is called on the animator before the update listener and marker
        // are set and start is called.
        if (mIsSimple) {
            progressBarAnimator.addListener(listener);
            progressBarAnimator.reverse();

            progressBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {

                }
            });
            progressBar.setMarkerProgress(progress);
            progressBarAnimator.start();
        } else {
            progressBarAnimator.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Writes the target directly when the animation ends, so the bar settles
                    // exactly at mQuality × 36.
                    progressBar.setProgress(progress);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
            progressBarAnimator.start();
        }
    }

    // Removes only the child at index 1, which a previous setup added, and leaves index 0 in
    // place; with fewer than two children it does nothing.
    private void removeVideoView() {

        if (monitorHolder.getChildCount() > 1) {
            monitorHolder.removeViewAt(1);
        }

    }

}
