/*
 * Shows an About screen whose two radio buttons swap the same heading and body text between about
 * and privacy content. onCreateView inflates the layout, logs the visit to Flurry, binds the
 * views, applies the shared MyApplication typefaces and clears two shared screen flags.
 * onActivityCreated then checks the about button and, once, makes both buttons the same width
 * after the first layout pass. onClick rewrites the text for whichever button was tapped, so it
 * depends on the views bound in onCreateView.
 */
package com.rb.durex.durexperiment.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

import java.util.HashMap;
import java.util.Map;

public class AboutFragment extends Fragment implements View.OnClickListener{

	private RadioButton mAbout_btn,mPrivacy_btn;
	private TextView mFirst_tv,mAbout_Heading_tv,mHeading_Top_tv;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View v=inflater.inflate(R.layout.about_fragment, container,false);
		
		
		//For Flurry
		{
			Map<String, String> parameters_old = new HashMap<String, String>();
		    parameters_old.put("Section visited", "About");
		    FlurryAgent.logEvent("Section visited",parameters_old);
		    
		    Map<String, String> parameters = new HashMap<String, String>();
		    parameters.put("Navigation", "About");
		    FlurryAgent.logEvent("Navigation",parameters);
		}
		
		mAbout_btn=(RadioButton)v.findViewById(R.id.AboutFragment_result_radio_btn);
		mPrivacy_btn=(RadioButton)v.findViewById(R.id.AboutFragment_question_radio_btn);
		
		mAbout_btn.setOnClickListener(this);
		mPrivacy_btn.setOnClickListener(this);
		
		mFirst_tv=(TextView)v.findViewById(R.id.aboutDesc);
		mFirst_tv.setText(getResources().getString(R.string.About_Detaile_Text));
		
		mAbout_Heading_tv=(TextView)v.findViewById(R.id.aboutDescHD);
		mHeading_Top_tv=(TextView)v.findViewById(R.id.aboutHeadTxt);
		
		mFirst_tv.setTypeface(MyApplication.Helvetica_Regular);
		mAbout_Heading_tv.setTypeface(MyApplication.Helvetica_Bold);
		mAbout_btn.setTypeface(MyApplication.Helvetica_Med);
		mPrivacy_btn.setTypeface(MyApplication.Helvetica_Med);
		mHeading_Top_tv.setTypeface(MyApplication.Helvetica_Med);
		
		// Resets the static MyApplication flags for the rate-experience and profile screens while
		// this fragment occupies the screen.
		MyApplication.isRateUserExperienceFragment_isShown = false;
		MyApplication.is_Profile_fragment_shown=false;
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		
		mAbout_btn.setChecked(true);
		
		
		// Widths are only known after layout, so the resizing waits for a global layout callback;
		// reading getWidth() here, before the first pass, would give 0.
		ViewTreeObserver viewTreeObserver = mAbout_btn.getViewTreeObserver();
		if (viewTreeObserver.isAlive()) {
			viewTreeObserver
					.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

						@Override
						public void onGlobalLayout() {

							// The listener removes itself first so the resizing runs a single
							// time; setWidth requests another layout, which would otherwise call
							// this again.
							mAbout_btn
									.getViewTreeObserver()
									.removeGlobalOnLayoutListener(this);

							// The narrower button takes the wider one's width, e.g. 120 and 90
							// pixels leave both at 120.
							if (mAbout_btn.getWidth() > mPrivacy_btn
									.getWidth()) {
								mPrivacy_btn.setWidth(mAbout_btn.getWidth());
							} else {
								mAbout_btn.setWidth(mPrivacy_btn.getWidth());
							}
							Log.d("Durex", "overview : "+ mAbout_btn.getWidth());
							Log.d("Durex", "prepare : "+ mPrivacy_btn.getWidth());
						}
					});
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		// The about case restores the title and shows the sub-heading again, undoing what the
		// privacy case changes.
		case R.id.AboutFragment_result_radio_btn:
			mFirst_tv.setText(getResources().getString(R.string.About_Detaile_Text));
			mHeading_Top_tv.setText(getString(R.string.About_Title));
			mAbout_Heading_tv.setVisibility(View.VISIBLE);
			mAbout_btn.setChecked(true); 
			break;
			
		case R.id.AboutFragment_question_radio_btn:
			mPrivacy_btn.setChecked(true);
			// INVISIBLE rather than GONE keeps the sub-heading's space, so the body text does not
			// move when switching.
			mAbout_Heading_tv.setVisibility(View.INVISIBLE);
			mHeading_Top_tv.setText(getString(R.string.About_Button_Privacy));
			mFirst_tv.setText(getResources().getString(R.string.Privacy_Detaile_Text));
			
			break;
		}
	}
}
