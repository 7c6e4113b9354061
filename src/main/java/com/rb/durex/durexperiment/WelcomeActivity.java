/*
 * Shows a welcome heading, a text built from two string resources separated by a blank line, and a
 * button for creating a basic profile. It finishes itself on a KILL_PREVIOUS_ACTIVITIES broadcast,
 * registered in onCreate and unregistered in onDestroy.
 */
package com.rb.durex.durexperiment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.general.MyApplication;

public class WelcomeActivity extends Activity {
	private TextView mDetail_tv, mHeading_tv;
	private Button mCreateProfile_btn;
	private BroadcastReceiver br_kill_me_reciever = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("KILL_PREVIOUS_ACTIVITIES")) {
				finish();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		mDetail_tv = (TextView) findViewById(R.id.WelcomeActivity_textView1);
		mCreateProfile_btn = (Button) findViewById(R.id.WelcomeActivity_button1);
		mHeading_tv = (TextView) findViewById(R.id.welcome_header_Tv);

		mDetail_tv.setTypeface(MyApplication.Helvetica_Regular);
		mCreateProfile_btn.setTypeface(MyApplication.Helvetica_Med);
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		
		mDetail_tv.setText(new StringBuilder()
				.append(getString(R.string.Welcome_Brief_txt)).append("\n\n")
				.append(getString(R.string.Welcome_message_txt)).toString());

		IntentFilter filter = new IntentFilter();
		filter.addAction("KILL_PREVIOUS_ACTIVITIES");
		registerReceiver(br_kill_me_reciever, filter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, making the Facebook SDK install-publishing
		// call each time.
		Settings.publishInstallAsync(this, "146097195570471");
	}

	@Override
	protected void onDestroy() {
		// Must pair with the registration in onCreate, since unregistering a receiver that was
		// never registered throws.
		unregisterReceiver(br_kill_me_reciever);
		super.onDestroy();
	}

	/**
	 * Takes a View to match a layout click handler. It opens BasicProfileActivity without
	 * finishing this screen, so back returns here.
	 */
	public void onCreateBasicProfile(View v) {
		startActivity(new Intent(this, BasicProfileActivity.class));
	}

}
