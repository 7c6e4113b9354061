package com.rb.durex.durexperiment.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

/**
 * Shows the terms text for the chosen country. Agree sets the shared flag that makes
 * SelectCountryCreatePin close on resume.
 */
public class TermsAndConditions_OfCreatPin extends Activity implements View.OnClickListener {
	private static final String TAG = "Durex";
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	private TextView mHeading_tv, mLabel_text_tv, mcheck_box_text_tv;
	private CheckBox mCheck_box;
	private Button mAgree_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.terms_and_conditions);
		setUpViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Settings.publishInstallAsync(this, APP_ID);
	}

	private void setUpViews() {
		mHeading_tv = (TextView) findViewById(R.id.TermsAndConditions_Heading_tv);
		mLabel_text_tv = (TextView) findViewById(R.id.TermsAndConditions_text_tv);
		mcheck_box_text_tv = (TextView) findViewById(R.id.TermsAndConditions_age_consent_text_heading_tv);
		mCheck_box = (CheckBox) findViewById(R.id.TermsAndConditions_age_consent_box);
		mAgree_btn = (Button) findViewById(R.id.TermsAndConditions_agree_btn);

		//Setting typeface for the views
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mLabel_text_tv.setTypeface(MyApplication.Helvetica_Regular);
		mcheck_box_text_tv.setTypeface(MyApplication.Helvetica_Regular);
		mAgree_btn.setTypeface(MyApplication.Helvetica_Med);

		mAgree_btn.setOnClickListener(this);
		mCheck_box.setOnClickListener(this);

		// Reflects any earlier acceptance held in the application-wide flag.
		mCheck_box.setChecked(MyApplication.isAcceptedTermsAndConditionOfCreatePin);

		// Terms text is looked up by the country index passed in; falls back to tnc_27
		String index = getIntent().getExtras().getString("index");
		// For example, index "30" gives "tnc_30".
		String resource_name = "tnc_"+index;
		Log.d(TAG, "resource_name : " + resource_name);
		String ts_cs_text = getStringResourceByName(resource_name);
		if(ts_cs_text.equals("")){
			mLabel_text_tv.setText(getStringResourceByName("tnc_27"));
		}else{

			mLabel_text_tv.setText(ts_cs_text);
		}
		
		

	}



	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.TermsAndConditions_age_consent_box:
			// The click has already toggled the box, so this sets it to the state it already has.
			if(mCheck_box.isChecked()){
				mCheck_box.setChecked(true);
			}else{
				mCheck_box.setChecked(false);
			}
			break;
		case R.id.TermsAndConditions_agree_btn:
			mCheck_box.setChecked(true);
			// Kept only in a static field, so this code does not persist it across process
			// restarts.
			MyApplication.isAcceptedTermsAndConditionOfCreatePin = true;
			finish();
			break;
		}
	}
	//If user directly go back without clicking on agree button,
	//then mark the terms as not accepted.
	@Override
	public void onBackPressed() {
		MyApplication.isAcceptedTermsAndConditionOfCreatePin =false;
		super.onBackPressed();
	}
	
	
	private String getStringResourceByName(String aString)
	{
	  String packageName = getPackageName();
	  Log.d(TAG, "packageName : " + packageName);
	  // Resolves the name at run time as a string resource in this app's own package; a name with
	  // no such resource gives "", so the caller falls back to the default terms.
	  int resId = getResources().getIdentifier(aString, "string", packageName);
	  return resId == 0 ? "" : getString(resId);
	}

}
