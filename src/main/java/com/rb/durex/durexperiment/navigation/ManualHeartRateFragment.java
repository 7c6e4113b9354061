/*
 * Times how long the user takes to count six heartbeats and turns that time into beats per minute.
 * The button is a two-state toggle, and its label decides whether a tap starts the chronometer or
 * stops it. On stop, getBpm reads the chronometer text. A reading strictly between 25 and 180
 * replaces this screen with YourHeartRateResultFragment on the back stack; any other reading shows
 * an alert and restores the idle label, so the next tap starts a new count.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.Chronometer;
import com.rb.durex.durexperiment.general.MyApplication;

@SuppressLint("ValidFragment")
public class ManualHeartRateFragment extends Fragment implements View.OnClickListener
{

	private RelativeLayout getstarted_LL;

	private String mTheme_Name;
	private String mExperiment_Name;
	private String mExperiment_ID;
	private boolean isOptional;

	private String mChronometer_Time;

	private Chronometer mChronometer;
	private TextView mHeading;

	private Button mStart_btn;

	@SuppressLint("ValidFragment")
	public ManualHeartRateFragment(String mTheme_Name, String mExperiment_Name, String mExperiment_ID, boolean isOptional)
	{
		// These four values are not used here; they are only carried through to the result
		// fragment that onClick creates.
		this.mTheme_Name = mTheme_Name;
		this.mExperiment_Name = mExperiment_Name;
		this.mExperiment_ID = mExperiment_ID;
		this.isOptional = isOptional;

	}

	// Beats per minute, derived from the time taken to count six beats
	public int getBpm()
	{
		mChronometer_Time = mChronometer.getText().toString();

		// Only the text before the first colon is parsed, as whole seconds. Non-numeric text makes
		// Integer.parseInt throw NumberFormatException.
		double seconds = Integer.parseInt(mChronometer_Time.split(":")[0]);

		Log.d("Durex", "mChronometer_Time : " + seconds);
		// Example: 12 seconds gives 6 / 12 = 0.5 beats per second, and 0.5 × 60 = 30 bpm. Zero
		// seconds gives Infinity, which the int cast turns into Integer.MAX_VALUE, so the range
		// check rejects it.
		double oneSecondContainsBeats = 6.0 / seconds;
		Log.d("Durex", "oneSecondContainsBeats : " + oneSecondContainsBeats);
		double oneMinuteContainsBeats = oneSecondContainsBeats * 60.0;
		Log.d("Durex", "oneMinuteContainsBeats : " + oneMinuteContainsBeats);
		int oneMintCotainBeats_int = (int) oneMinuteContainsBeats;
		return oneMintCotainBeats_int;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.manual_heart_rate_fragment, container, false);

		mChronometer = (Chronometer) v.findViewById(R.id.GetReadyChronometerFragment_chronometer);

		mStart_btn = (Button) v.findViewById(R.id.GetReadyChronometerFragment_start_btn);
		mStart_btn.setOnClickListener(this);
		mStart_btn.setTypeface(MyApplication.Helvetica_Bold);

		getstarted_LL = (RelativeLayout) v.findViewById(R.id.getstarted_LL);

		mStart_btn.setTypeface(MyApplication.Helvetica_Med);

		// This exact label, compared ignoring case in onClick, is what marks the idle state, so
		// both places must build it from the same two strings.
		mStart_btn.setText(getResources().getString(R.string.Timer_ViewController_TapHereCount_text) + "\n" + getResources().getString(R.string.Timer_ViewController_6_Beats_text));

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.GetReadyChronometerFragment_start_btn:

			// The button text is the only state: the idle label means start, and any other label
			// means stop and evaluate.
			if (mStart_btn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Timer_ViewController_TapHereCount_text) + "\n" + getResources().getString(R.string.Timer_ViewController_6_Beats_text)))
			{
				mChronometer.start();
				mStart_btn.setText(getResources().getString(R.string.Timer_ViewController_StartCount_text) + "\n" + getResources().getString(R.string.Timer_ViewController_TapToStop_text));

				mStart_btn.setTypeface(MyApplication.Helvetica_Med);

			} else
			{

				mChronometer.stop();

				// Both bounds are exclusive. Six beats in 3 seconds gives 120 and is accepted; six
				// beats in 15 seconds gives 24 and is rejected.
				if (getBpm() > 25 && getBpm() < 180)
				{

					// The transaction is added to the back stack under its tag, so Back returns to
					// this timer.
					getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.MainScreenFragmentActivity_fragment_content, new YourHeartRateResultFragment(mTheme_Name, mExperiment_Name, "" + getBpm(), mExperiment_ID, isOptional, "1"),
							"FRAGMET_NAME_YOUR_HEART_RATE_RESULT_FRAGMENT").addToBackStack("FRAGMET_NAME_YOUR_HEART_RATE_RESULT_FRAGMENT").commit();
				} else
				{
					MyApplication.showAlert(getActivity(), getResources().getString(R.string.Heart_Rate_Monitor_Error));
					mStart_btn.setText(getResources().getString(R.string.Timer_ViewController_TapHereCount_text) + "\n" + getResources().getString(R.string.Timer_ViewController_6_Beats_text));

					mStart_btn.setTypeface(MyApplication.Helvetica_Med);
				}

			}

			break;

		default:
			break;
		}
	}
}
