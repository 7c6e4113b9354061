/*
 * Shows two buttons that each open a heart rate monitor popup activity, one automatic and one
 * manual. On view creation it writes false to the "ENTER_PIN_POPUP" key in the shared preferences
 * held by MyApplication, logs the visit to Flurry, styles the buttons and clears two shared screen
 * flags. Each click logs its own navigation event, writes the same preference as false again and
 * then starts its popup, so the flag is false whenever either popup opens.
 */
package com.rb.durex.durexperiment.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.popups.InfoAutomatic_PopUp;
import com.rb.durex.durexperiment.popups.InfoManual_Popup;

import java.util.HashMap;
import java.util.Map;

public class InfoFragment extends Fragment {

	private Button mAutomatic_btn,mManual_btn;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.info_fragment, container,false);
		
		// commit() writes synchronously, so the value is stored before the rest of this method
		// runs.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
		
		//For Flurry
		{
			Map<String, String> parameters_old = new HashMap<String, String>();
		    parameters_old.put("Section visited", "info");
		    FlurryAgent.logEvent("Section visited",parameters_old);
		    
		    Map<String, String> parameters = new HashMap<String, String>();
		    parameters.put("Navigation", "info");
		    FlurryAgent.logEvent("Navigation",parameters);
		}
		
		mAutomatic_btn=(Button)v.findViewById(R.id.InfoFragment_automatic_btn);
		mManual_btn=(Button)v.findViewById(R.id.InfoFragment_manual_btn);
		
		mAutomatic_btn.setTypeface(MyApplication.Helvetica_Med);
		mManual_btn.setTypeface(MyApplication.Helvetica_Med);
		
		mAutomatic_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				
				Map<String, String> parameters = new HashMap<String, String>();
			    parameters.put("Navigation", "Info > Try the automatic heart rate monitor");
			    FlurryAgent.logEvent("Navigation",parameters);
			    
			    // Repeated just before launching, so the popup starts with the flag false no
			    // matter what happened after the view was created.
			    MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();
				getActivity().startActivity(new Intent(getActivity(), InfoAutomatic_PopUp.class));
			}
		});
		

		mManual_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				
				Map<String, String> parameters = new HashMap<String, String>();
			    parameters.put("Navigation", "Info > Try the manual heart rate monitor");
			    FlurryAgent.logEvent("Navigation",parameters);
			    
			    // Same order as the automatic button: log the event, clear the preference, then
			    // start the activity.
			    MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();
				getActivity().startActivity(new Intent(getActivity(), InfoManual_Popup.class));
			}
		});
		
		// Clears the MyApplication flags for the rate-experience and profile screens while this
		// screen is shown.
		MyApplication.isRateUserExperienceFragment_isShown = false;
		MyApplication.is_Profile_fragment_shown=false;
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
}
