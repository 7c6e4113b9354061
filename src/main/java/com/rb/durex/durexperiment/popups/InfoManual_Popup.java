/*
 * Shows a bottom-anchored, untitled popup with the manual-mode explanation and a Get Started
 * button. Either click path clears the shared "ENTER_PIN_POPUP" flag, broadcasts
 * BROADCAST_ACTION_FOR_INFO_MANUAL, and finishes at once with no delay. The lifecycle methods use
 * the flag the same way as the automatic popup. onStop sets it, and onResume launches
 * ResumedPopUpEnterPin when it is set. Back, onDestroy and the click paths reset it, so only a
 * return from the background brings up the PIN screen.
 */
package com.rb.durex.durexperiment.popups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.activities.ResumedPopUpEnterPin;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;

public class InfoManual_Popup extends Activity implements View.OnClickListener {
	private ImageView mCross_IV, mBelowDotsImage1, mBelowDotsImage2;
	private TextView mHeading_tv, mDetail_tv;
	private Button mDissmiss_btn;
	private boolean isOptional;
	private TextView mAppGuide_PopUp_Three_Fragment_heartrate_Tv_1;
	private TextView mAppGuide_PopUp_Three_Fragment_phoneFlash_TV;
	private String mExperiment_ID;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay first.
		setUpDialogProperties();
		setContentView(R.layout.alert_pop_3);
		setupViews();
	}

	// Consume every touch so the popup is not dismissed by touching outside.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			return true;
		}
		return true;
	}

	private void setUpDialogProperties() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Gravity BOTTOM anchors the window to the lower edge of the screen, and the transparent
		// background shows only the layout.
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);
	}

	private void setupViews() {
		mHeading_tv = (TextView) findViewById(R.id.AppGuide_PopUp_Three_Fragment_app_guideTV);
		mCross_IV = (ImageView) findViewById(R.id.AppGuide_PopUp_Three_Fragment_app_guid_cross);
		mDissmiss_btn = (Button) findViewById(R.id.AppGuide_PopUp_Three_Fragment_nextbtn_appguide);
		mAppGuide_PopUp_Three_Fragment_phoneFlash_TV = (TextView) findViewById(R.id.AppGuide_PopUp_Three_Fragment_phoneFlash_TV);
		mAppGuide_PopUp_Three_Fragment_heartrate_Tv_1 = (TextView) findViewById(R.id.AppGuide_PopUp_Three_Fragment_heartrate_Tv_1);
		mCross_IV.setOnClickListener(this);
		// The cross is hidden although it is still registered as a listener, so the button is the
		// path users actually tap.
		mCross_IV.setVisibility(View.GONE);
		mDissmiss_btn.setOnClickListener(this);
		// This looks up the same id as mAppGuide_PopUp_Three_Fragment_heartrate_Tv_1, so the
		// typeface set through that field and the text set through this one apply to a single
		// TextView.
		mDetail_tv = (TextView) findViewById(R.id.AppGuide_PopUp_Three_Fragment_heartrate_Tv_1);
		mAppGuide_PopUp_Three_Fragment_heartrate_Tv_1
				.setTypeface(MyApplication.HelveticaNeueLt);
		mDissmiss_btn.setTypeface(MyApplication.Helvetica_Med);
		mDissmiss_btn.setText(getResources().getString(
				R.string.Get_Started_Title));
		mDetail_tv.setText(this.getResources().getString(
				R.string.YOU_MAKE_MY_HEART_BEAT_manual));

		mHeading_tv.setTypeface(MyApplication.Helvetica_Bold);
		mAppGuide_PopUp_Three_Fragment_phoneFlash_TV.setTypeface(MyApplication.Helvetica_Bold);
		mBelowDotsImage1 = (ImageView) findViewById(R.id.AppGuide_PopUp_Three_Fragment_nxt_btn_nav_1);
		// The second dot is looked up with the nav_3 id; both dot images are then hidden.
		mBelowDotsImage2 = (ImageView) findViewById(R.id.AppGuide_PopUp_Three_Fragment_nxt_btn_nav_3);
		mBelowDotsImage1.setVisibility(View.INVISIBLE);
		mBelowDotsImage2.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.AppGuide_PopUp_Three_Fragment_nextbtn_appguide:
			// Unlike the automatic popup, the button is not disabled and finish() is called
			// immediately, so there is no delay during which a repeat tap could land.
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();

			final Intent br_Manual = new Intent(
					MyConstants.BROADCAST_ACTION_FOR_INFO_MANUAL);
			sendBroadcast(br_Manual);
			finish();
			break;

		case R.id.AppGuide_PopUp_Three_Fragment_app_guid_cross:
			
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();

			final Intent br_Manual2 = new Intent(
					MyConstants.BROADCAST_ACTION_FOR_INFO_MANUAL);
			sendBroadcast(br_Manual2);
			finish();

		}

	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		// The flag is reset after super.onDestroy; because onStop has already written true, a
		// finishing popup ends with the flag false.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
	}
	
	@Override
	public void onBackPressed() {
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
		super.onBackPressed();
	}
	@Override
	protected void onResume() {
		super.onResume();
		Log.d("Durex", "onresume of appguid");
		// Set only by an earlier onStop that no reset has followed, this means the popup is
		// returning from the background, and the PIN screen is started on top.
		if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean(
				"ENTER_PIN_POPUP", false)) {

			Intent mIntent = new Intent(this, ResumedPopUpEnterPin.class);
			startActivity(mIntent);

		}

	}
	@Override
	protected void onStop() {
		
		// Records that the popup left the foreground, so the next onResume asks for the PIN unless
		// an exit path clears the flag first.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", true).commit();
		super.onStop();
	}
}
