/*
 * Measures a heart rate by timing six counted beats, the same way as the themed timer screen, but
 * it takes no theme or experiment data. The button label acts as the start/stop state. On stop,
 * getBpm converts the chronometer reading to beats per minute. A reading strictly between 25 and
 * 180 opens YourHeartRateResultFragment_For_Infofragment with only that value; otherwise an alert
 * is shown and the idle label comes back.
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

public class ManualHeartRateFragment_For_InfoFragment extends Fragment implements View.OnClickListener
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

	/**
	 * There are no arguments; the only thing passed onward is the measured bpm.
	 */
	@SuppressLint("ValidFragment")
	public ManualHeartRateFragment_For_InfoFragment()
	{
	}

	// Beats per minute, derived from the time taken to count six beats
	public int getBpm()
	{
		mChronometer_Time = mChronometer.getText().toString();

		// The part before the first colon is read as whole seconds. Text that is not an integer
		// throws NumberFormatException.
		double seconds = Integer.parseInt(mChronometer_Time.split(":")[0]);

		Log.d("Durex", "mChronometer_Time : " + seconds);
		// Example: 10 seconds gives 0.6 beats per second, which is 36 bpm after multiplying by 60.
		// A reading of 0 becomes Infinity, and the int cast turns that into Integer.MAX_VALUE,
		// which is outside the accepted range.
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

		// onClick compares the button text against this label, ignoring case, to tell the idle
		// state from the counting state.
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

			// Any label other than the idle one, including the counting label set below, sends the
			// tap to the stop branch.
			if (mStart_btn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.Timer_ViewController_TapHereCount_text) + "\n" + getResources().getString(R.string.Timer_ViewController_6_Beats_text)))
			{
				mChronometer.start();
				mStart_btn.setText(getResources().getString(R.string.Timer_ViewController_StartCount_text) + "\n" + getResources().getString(R.string.Timer_ViewController_TapToStop_text));

				mStart_btn.setTypeface(MyApplication.Helvetica_Med);

			} else
			{

				mChronometer.stop();

				// The limits are exclusive: 6 beats in 2 seconds gives 180 and is rejected, and 6
				// beats in 3 seconds gives 120 and is accepted.
				if (getBpm() > 25 && getBpm() < 180)
				{

					getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.MainScreenFragmentActivity_fragment_content, new YourHeartRateResultFragment_For_Infofragment("" + getBpm()),
							"FRAGMET_NAME_YOUR_RESULT_FOR_INFO_FRAGMENT").addToBackStack("FRAGMET_NAME_YOUR_RESULT_FOR_INFO_FRAGMENT").commit();
				} else
				{
					MyApplication.showAlert(getActivity(), getResources().getString(R.string.Heart_Rate_Monitor_Error));
					// Restoring the idle label means the next tap takes the start branch again.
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
