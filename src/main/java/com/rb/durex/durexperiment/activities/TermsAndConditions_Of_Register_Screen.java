/*
 * Shows the registration terms with an age-consent checkbox and an agree button, and keeps the
 * choice in the static flag MyApplication.isAcceptedTermsAndConditionOfRegisterScreen. onCreate
 * builds the layout, and setUpViews wires both controls to onClick and restores the checkbox from
 * the flag. Agreeing sets the flag and closes the screen. Toggling the box copies its state into
 * the flag, and leaving with back clears it.
 */
package com.rb.durex.durexperiment.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

public class TermsAndConditions_Of_Register_Screen extends Activity implements OnClickListener{
	
	private TextView mHeading_tv,mLabel_text_tv, mcheck_box_text_tv;
	private CheckBox mCheck_box;
	private Button mAgree_btn;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.terms_and_conditions);
		setUpViews();
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    Settings.publishInstallAsync(this, "YOUR_FACEBOOK_APP_ID");
	}
	private void setUpViews() {
		mHeading_tv=(TextView)findViewById(R.id.TermsAndConditions_Heading_tv);
		mLabel_text_tv=(TextView)findViewById(R.id.TermsAndConditions_text_tv);
		mcheck_box_text_tv=(TextView)findViewById(R.id.TermsAndConditions_age_consent_text_heading_tv);
		mCheck_box=(CheckBox)findViewById(R.id.TermsAndConditions_age_consent_box);
		mAgree_btn=(Button)findViewById(R.id.TermsAndConditions_agree_btn);
		
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mLabel_text_tv.setTypeface(MyApplication.Helvetica_Regular);
		mcheck_box_text_tv.setTypeface(MyApplication.Helvetica_Regular);
		mAgree_btn.setTypeface(MyApplication.Helvetica_Med);
		mAgree_btn.setOnClickListener(this);		
		mCheck_box.setOnClickListener(this);
		// Restores the box from the flag, so reopening the screen after agreeing shows it ticked.
		mCheck_box.setChecked(MyApplication.isAcceptedTermsAndConditionOfRegisterScreen);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.TermsAndConditions_agree_btn :
			MyApplication.isAcceptedTermsAndConditionOfRegisterScreen=true;
			mCheck_box.setChecked(true);
			finish();
				break;
	
			case R.id.TermsAndConditions_age_consent_box :
				// A CheckBox toggles itself before its click listener runs, so isChecked already
				// gives the new state, and the flag is set to match it.
				if(mCheck_box.isChecked()==true)  
				{
					mCheck_box.setChecked(true);
					MyApplication.isAcceptedTermsAndConditionOfRegisterScreen=true;
				}
			else
				{
					mCheck_box.setChecked(false);
					MyApplication.isAcceptedTermsAndConditionOfRegisterScreen=false;
				}	
				break;
	
			default:
				break;
			}
	}
	
	/**
	 * Over ridden method for back key pressed
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back withdraws acceptance after the default handling, even if the box was ticked.
		MyApplication.isAcceptedTermsAndConditionOfRegisterScreen=false;
	}
}
