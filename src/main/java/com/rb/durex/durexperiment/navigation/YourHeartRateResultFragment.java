/*
 * Shows the heart-rate reading of a finished experiment and, when the button is tapped, logs an
 * analytics event and moves on to the rating screen. The constructor stores the theme, experiment
 * and reading values; only the bpm is displayed, and all of them are handed unchanged to
 * RateUserExperienceFragment.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

import java.util.HashMap;

@SuppressLint("ValidFragment")
public class YourHeartRateResultFragment extends Fragment implements View.OnClickListener {

	
	private TextView mHeading_tv,your_heart_rate_TV, mResult_tv;
	private Button mRateYourExperince_btn;
	
	/**
	 * Carried through unchanged to RateUserExperienceFragment; only mBpm is shown on this screen.
	 */
	private String mBpm, mExperiment_Name, mExperiment_ID, mTheme_Name, mIsManual;
	private boolean isOptional;
	
	@SuppressLint("ValidFragment")
	public YourHeartRateResultFragment(String from, String experimentName, String bpm, String Experiment_ID, boolean isOptional, String isManual) {		
		this.mTheme_Name = from;		
		this.mExperiment_Name = experimentName;		
		this.mBpm = bpm;		
		this.mExperiment_ID = Experiment_ID;		
		this.isOptional = isOptional;
		this.mIsManual = isManual;
		
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View v= inflater.inflate(R.layout.your_heart_rate_result, container, false);
			
		mHeading_tv= (TextView) v.findViewById(R.id.your_heart_rate_result_desc_tv);
		mResult_tv= (TextView) v.findViewById(R.id.your_heart_rate_result_tv);
		mRateYourExperince_btn= (Button) v.findViewById(R.id.rate_your_experince);		
		
		// Setting Custom Font
		your_heart_rate_TV = (TextView) v.findViewById(R.id.your_heart_rate_result_desc_tv);
		your_heart_rate_TV.setTypeface(MyApplication.Helvetica_Med);
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mRateYourExperince_btn.setTypeface(MyApplication.Helvetica_Med);
		
		
		mRateYourExperince_btn.setOnClickListener(this);
		return v;		
	}	
	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {	
		super.onActivityCreated(savedInstanceState);		
		// Filled here rather than in onCreateView; appending to a StringBuilder shows a null mBpm
		// as the text "null".
		mResult_tv.setText(new StringBuilder().append(mBpm).toString());
		
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
			case R.id.rate_your_experince:

				// Flurry receives the event name "Themes" with a single Action parameter before
				// the screen changes.
				HashMap<String, String> parameters = new HashMap<String, String>();
				parameters.put("Action", "Rate your experience");
				FlurryAgent.logEvent("Themes", parameters);

					// Replaces the main content area and adds a named back-stack entry, so Back
					// returns to this reading.
					getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.MainScreenFragmentActivity_fragment_content
									, new RateUserExperienceFragment(mTheme_Name, mExperiment_Name, mBpm, mExperiment_ID, isOptional, mIsManual), "FRAGMET_NAME_RATE_USER_EXPERINCE")
											.addToBackStack("FRAGMET_NAME_RATE_USER_EXPERINCE")
																.commit();

					break;
			}
		
	}
	
}
