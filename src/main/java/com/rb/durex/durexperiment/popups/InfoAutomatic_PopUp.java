/*
 * Shows a bottom-anchored, untitled popup with the automatic-mode explanation and one Get Started
 * button. Tapping the button or the hidden cross clears the shared "ENTER_PIN_POPUP" flag,
 * broadcasts BROADCAST_ACTION_FOR_INFO_AUTOMATIC so receivers can react, and closes the screen.
 * The lifecycle methods share that flag. onStop sets it to true, and onResume opens
 * ResumedPopUpEnterPin when it is true. The exit paths and onDestroy reset it to false, so the PIN
 * screen comes up only when the popup returns after being stopped rather than closed.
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

import java.util.Timer;
import java.util.TimerTask;

public class InfoAutomatic_PopUp extends Activity implements View.OnClickListener {
	private ImageView mCross_IV, mBelowDotsImage1, mBelowDotsImage2;
	private TextView mHeading_tv, mDetail_tv;
	private Button mDissmiss_btn;
	private boolean isOptional;
	private TextView mAppGuide_PopUp_Two_Fragment_phoneFlash_TV;
	private String mTheme_Name, mExperiment_Name, mExperiment_ID,
			mWhich_Fragment_to_Show;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because requestWindowFeature throws once content has
		// been added; swapping these two calls breaks onCreate.
		setUpDialogProperties();
		setContentView(R.layout.alert_pop_2);
		setupViews();
	}

	private void setUpDialogProperties() {

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The transparent window background lets the layout's own shape show, and gravity BOTTOM
		// pins the window to the lower edge of the screen.
		getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);

	}

	// Consume every touch so the popup is not dismissed by touching outside.
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			return true;
		}
		return true;
	}

	private void setupViews() {
		mHeading_tv = (TextView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_app_guideTV);
		mCross_IV = (ImageView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_app_guid_cross);
		mDissmiss_btn = (Button) findViewById(R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide);
		mAppGuide_PopUp_Two_Fragment_phoneFlash_TV = (TextView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_phoneFlash_TV);

		mCross_IV.setOnClickListener(this);
		// The cross keeps its click listener but is hidden, so taps reach onClick through the
		// button only.
		mCross_IV.setVisibility(View.GONE);
		mDissmiss_btn.setOnClickListener(this);
		mDetail_tv = (TextView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_heartrate_Tv_1);
		mDetail_tv.setText(this.getResources().getString(
				R.string.YOU_MAKE_MY_HEART_BEAT_automatic));

		mHeading_tv.setTypeface(MyApplication.Helvetica_Bold);
		mAppGuide_PopUp_Two_Fragment_phoneFlash_TV.setTypeface(MyApplication.Helvetica_Bold);
		mDetail_tv.setTypeface(MyApplication.HelveticaNeueLt);
		mDissmiss_btn.setTypeface(MyApplication.Helvetica_Med);
		mDissmiss_btn.setText(getResources().getString(
				R.string.Get_Started_Title));
		mBelowDotsImage1 = (ImageView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_nxt_btn_nav_1);
		mBelowDotsImage2 = (ImageView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_nxt_btn_nav_2);
		// Both dot images from the layout are hidden here.
		mBelowDotsImage1.setVisibility(View.INVISIBLE);
		mBelowDotsImage2.setVisibility(View.INVISIBLE);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide:

			// Disabling the button at once stops a second tap during the 500 ms delay from sending
			// another broadcast.
			findViewById(R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide)
					.setEnabled(false);
			
			// commit() writes synchronously, so the flag is already false when the following
			// onStop/onDestroy callbacks run.
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
			
			final Intent br_Automatic = new Intent(
					MyConstants.BROADCAST_ACTION_FOR_INFO_AUTOMATIC);
			sendBroadcast(br_Automatic);

			// finish() is delayed 500 ms after the broadcast; the timer is then cancelled, so its
			// thread ends.
			final Timer t = new Timer();
			t.schedule(new TimerTask() {

				@Override
				public void run() {
					finish();
					t.cancel();
				}
			}, 500);

			break;

		case R.id.AppGuide_PopUp_Two_Fragment_app_guid_cross:
			
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();

			final Intent br_Automatic2 = new Intent(
					MyConstants.BROADCAST_ACTION_FOR_INFO_AUTOMATIC);
			sendBroadcast(br_Automatic2);
			finish();

			break;
		default:
			break;

		}
	}

	@Override
	public void onBackPressed() {
		// Re-enables the button and clears the flag, as the click paths do, before the default
		// back handling finishes the popup.
		findViewById(R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide)
		.setEnabled(true);
		
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.d("Durex", "onresume of appguid");
		// True only after an earlier onStop that no clearing path has followed, i.e. the popup is
		// coming back from the background; on a first launch the stored value decides, false if
		// absent.
		if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean(
				"ENTER_PIN_POPUP", false)) {

			Intent mIntent = new Intent(this, ResumedPopUpEnterPin.class);
			startActivity(mIntent);

		}

	}
	@Override
	protected void onStop() {
		
		// Marks that the popup left the foreground; when the popup is finishing, onDestroy runs
		// after onStop and sets the flag back to false.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", true).commit();
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
	}

}
