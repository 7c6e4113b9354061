/*
 * Inflates the introduction layout and applies the shared MyApplication typefaces to its heading,
 * label, detail text and get-started button. It sets no listeners and holds no state beyond the
 * view fields, so tapping the button does nothing from within this class.
 */
package com.rb.durex.durexperiment.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

public class IntroductionFragment extends Fragment {

	private TextView mHeading_tv,mGetItOn_tv,mDetail_tv;
	private Button mGetStarted_btn;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.introduction, container, false);
		
		mHeading_tv=(TextView)v.findViewById(R.id.IntroductionFragment_heading);
		mGetItOn_tv=(TextView)v.findViewById(R.id.IntroductionFragment_get_it_on_txt);
		mDetail_tv=(TextView)v.findViewById(R.id.IntroductionFragment_detail_text);
		
		mGetStarted_btn=(Button)v.findViewById(R.id.IntroductionFragment_get_started_btn);
		
		// Weights follow each view's role: medium for the heading and button, bold for the label,
		// regular for the body text.
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mGetItOn_tv.setTypeface(MyApplication.Helvetica_Bold);
		mDetail_tv.setTypeface(MyApplication.Helvetica_Regular);
		mGetStarted_btn.setTypeface(MyApplication.Helvetica_Med);

		
		
		return v;
	}

	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		

	}

}
