/*
 * Shows a fixed, title-less message screen when a PIN cannot be recovered. It inflates its layout,
 * applies the app's shared typefaces to the heading and description, and handles no input.
 */
package com.rb.durex.durexperiment.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

public class UnableToRecoverPin extends Activity{

	private TextView mHeading_tv,mDescription_tv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.unable_to_recover_pin);
		mHeading_tv=(TextView)findViewById(R.id.UnableToRecoverPin_Heading_tv);
		mDescription_tv=(TextView)findViewById(R.id.UnableToRecoverPin_Description_tv);
		
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mDescription_tv.setTypeface(MyApplication.Helvetica_Regular);
	}
	@Override
	protected void onResume() {
	    super.onResume();
	    // Runs on each resume, so the Facebook SDK receives the install report whenever this
	    // screen comes back to the foreground.
	    Settings.publishInstallAsync(this, "YOUR_FACEBOOK_APP_ID");
	}
}
