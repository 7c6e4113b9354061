/*
 * A variant of the heart-rate result screen for a caller that supplies only the bpm value. It
 * reuses the same layout and relabels the button as done. When tapped, it unwinds the activity's
 * fragment back stack instead of opening the rating screen.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

@SuppressLint("ValidFragment")
public class YourHeartRateResultFragment_For_Infofragment extends Fragment implements
		View.OnClickListener {

	private TextView mHeading_tv, your_heart_rate_TV, mResult_tv;
	private Button mRateYourExperince_btn;

	private String mBpm;

	@SuppressLint("ValidFragment")
	public YourHeartRateResultFragment_For_Infofragment(String bpm) {
		
		this.mBpm = bpm;
		

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.your_heart_rate_result, container, false);

		mHeading_tv = (TextView) v.findViewById(R.id.your_heart_rate_result_desc_tv);
		mResult_tv = (TextView) v.findViewById(R.id.your_heart_rate_result_tv);
		mRateYourExperince_btn = (Button) v.findViewById(R.id.rate_your_experince);

		// Setting Custom Font
		your_heart_rate_TV = (TextView) v.findViewById(R.id.your_heart_rate_result_desc_tv);
		your_heart_rate_TV.setTypeface(MyApplication.Helvetica_Med);
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mRateYourExperince_btn.setTypeface(MyApplication.Helvetica_Med);

		mRateYourExperince_btn.setOnClickListener(this);

		// The button keeps its rating-screen id, so onClick still matches
		// R.id.rate_your_experince; only the label changes.
		mRateYourExperince_btn.setText(getResources().getString(R.string.done_picker));
		
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A null mBpm would show as the text "null" through the StringBuilder.
		mResult_tv.setText(new StringBuilder().append(mBpm).toString());

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rate_your_experince:

					FragmentManager fm = getActivity().getSupportFragmentManager();
					// popBackStack is asynchronous, so the entry count does not drop inside this
					// loop; one pop is queued for each entry present, which empties the back stack
					// once they run. Each entry is still readable at index i for the log line.
					for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
					 
						fm.popBackStack();
						Log.d("Durex", "Removed fragment : " + fm.getBackStackEntryAt(i));
					}

			break;
		}

	}

}
