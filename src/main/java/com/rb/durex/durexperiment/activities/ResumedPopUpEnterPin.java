/*
 * Shows a full-screen PIN prompt whose four display boxes mirror the digits typed into one hidden
 * EditText. Once the fourth digit arrives, the boxes are joined and compared with the PIN stored
 * in the application's shared preferences. A match hides the keyboard, sets ENTER_PIN_POPUP to
 * false and closes the screen. A mismatch shows an alert and clears every box and the hidden
 * field. The forgot-PIN link opens one of two recovery screens, depending on whether the stored
 * email validates. A receiver registered in setUpViews closes the screen on
 * KILL_PREVIOUS_ACTIVITIES, and Back broadcasts BROADCAST_RESUMED_PO_FINISHED before closing.
 */
package com.rb.durex.durexperiment.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.Validation;

import java.sql.SQLException;

public class ResumedPopUpEnterPin extends Activity implements View.OnClickListener, View.OnTouchListener {

	private static final String TAG = "Durex";
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	private TextView mPin_One_et, mPin_Two_et, mPin_Three_et, mPin_Four_et, mForgot_pin_tv, mDescription_tv, mHeading_tv;
	private Button mContinue_btn;
	private Validation mValidation;
	private EditText mHiddenPin_et;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, or the framework
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.enter_pin);
		setUpViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Settings.publishInstallAsync(this, APP_ID);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in setUpViews; without it the receiver would stay registered
		// after the activity is gone.
		unregisterReceiver(br_kill_me_reciever);
		super.onDestroy();
	}


	private void setUpViews() {
		mValidation = Validation.getInstance();
		mPin_One_et = (TextView) findViewById(R.id.EnterPin_pin_et_one);
		mPin_Two_et = (TextView) findViewById(R.id.EnterPin_pin_et_two);
		mPin_Three_et = (TextView) findViewById(R.id.EnterPin_pin_et_three);
		mPin_Four_et = (TextView) findViewById(R.id.EnterPin_pin_et_four);
		mHiddenPin_et = (EditText) findViewById(R.id.EnterPin_Demo_et);

		mHeading_tv = (TextView) findViewById(R.id.EnterPin_Heading_tv);
		mDescription_tv = (TextView) findViewById(R.id.EnterPin_Description_tv);
		mForgot_pin_tv = (TextView) findViewById(R.id.EnterPin_forgot_my_pin_text);

		mContinue_btn = (Button) findViewById(R.id.EnterPin_continue_btn);

		mHeading_tv .setTypeface(MyApplication.Helvetica_Med);
		mDescription_tv.setTypeface(MyApplication.Helvetica_Med);
		mContinue_btn.setTypeface(MyApplication.Helvetica_Med);

		mForgot_pin_tv.setOnClickListener(this);

		// Listens only while the activity exists: it is registered here and unregistered in
		// onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("KILL_PREVIOUS_ACTIVITIES");
		registerReceiver(br_kill_me_reciever, filter);

		setTextWatcherForEdittext();
	}
	private BroadcastReceiver br_kill_me_reciever = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("KILL_PREVIOUS_ACTIVITIES")){
				finish();
			}
		}
	};


	private void setTextWatcherForEdittext() {

		// The boxes only display digits; touching any of them forces the keyboard open through
		// onTouch so typing reaches the hidden field.
		mPin_One_et.setOnTouchListener(this);
		mPin_Two_et.setOnTouchListener(this);
		mPin_Three_et.setOnTouchListener(this);
		mPin_Four_et.setOnTouchListener(this);

		// The hidden EditText collects the typed digits; each new digit is mirrored into its PIN box
		// and a deleted digit empties its box
		mHiddenPin_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,	int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Empties every box at or past the current length, so deleting from 3 digits to 2
				// clears boxes three and four; with 4 or more characters the loop does nothing.
				TextView[] boxes = { mPin_One_et, mPin_Two_et, mPin_Three_et, mPin_Four_et };
				for (int i = s.length(); i < boxes.length; i++) {
					boxes[i].setText("");
				}
				String temp;
				// Each length writes only the newest character into the box for that position;
				// typing 7 after "12" gives "127", length 3, so box three shows "7".
				if(s.length() != 0){
					if(s.length() == 1 ){
						mPin_One_et.setText(s);
					}else if(s.length() == 2){
						temp = s.toString();
						temp = temp.substring(temp.length()-1);
						mPin_Two_et.setText(temp);
					}else if(s.length() == 3){
						temp = s.toString();
						temp = temp.substring(temp.length()-1);
						mPin_Three_et.setText(temp);
					}else if(s.length() == 4){
						temp = s.toString();
						temp = temp.substring(temp.length()-1);
						mPin_Four_et.setText(temp);
						// Reaching four digits validates at once, with no button press needed.
						checkvalidationandproceed();
					}
					else{
						// More than four digits: drop the last one
						temp = s.toString();
						// Setting the text re-enters this watcher with length 4, which refills box
						// four and runs validation again; the selection then moves the cursor to
						// the end.
						temp = temp.substring(0, temp.length()-1);
						mHiddenPin_et.setText(temp);
						mHiddenPin_et.setSelection(temp.length());
						mHiddenPin_et.requestFocus();
					}
				}
			}
		});

		mHiddenPin_et.setOnKeyListener(new View.OnKeyListener(){

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Which box is cleared here depends on screen density. On medium density, length n
				// clears box n. On high and extra-high density, length n clears box n+1. On any
				// other density, no box is cleared here. Only the press counts: it comes before
				// the digit is removed, the release after. The text watcher empties the box of a
				// deleted digit at any density.
				if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN)   {

					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);

					switch(metrics.densityDpi){
					case DisplayMetrics.DENSITY_MEDIUM:
						Log.d(TAG, "MDPI");
						Log.d(TAG, "mHiddenPin_et.getText().length() : " + mHiddenPin_et.getText().length());
						if(mHiddenPin_et.getText().length() == 1){
							mPin_One_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 2){
							mPin_Two_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 3){
							mPin_Three_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 4){
							mPin_Four_et.setText("");
						}
						break;
					case DisplayMetrics.DENSITY_HIGH:
						Log.d(TAG, "HDPI");
						Log.d(TAG, "mHiddenPin_et.getText().length() : " + mHiddenPin_et.getText().length());
						if(mHiddenPin_et.getText().length() == 0){
							mPin_One_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 1){
							mPin_Two_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 2){
							mPin_Three_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 3){
							mPin_Four_et.setText("");
						}
						break;
					case DisplayMetrics.DENSITY_XHIGH:
						Log.d(TAG, "XHDPI");
						Log.d(TAG, "mHiddenPin_et.getText().length() : " + mHiddenPin_et.getText().length());
						if(mHiddenPin_et.getText().length() == 0){
							mPin_One_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 1){
							mPin_Two_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 2){
							mPin_Three_et.setText("");
						}else if(mHiddenPin_et.getText().length() == 3){
							mPin_Four_et.setText("");
						}
						break;
					default:
						break;
					}

				}
				// Returning false lets the EditText still handle the key, so the character is
				// actually removed.
				return false;
			}

		});


	}

	private void checkvalidationandproceed() {
		// Built from the boxes rather than the hidden field, in box order; an empty box makes the
		// string shorter than four characters.
		String pin = new String(mPin_One_et.getText().toString() + mPin_Two_et.getText().toString() + mPin_Three_et.getText().toString() + mPin_Four_et.getText().toString());
		String saved_pin = MyApplication.APPLICATION_SHARED_PREFERNCES.getString("USER_PIN_KEY", "");
		if(saved_pin.equals(pin)){
			InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mForgot_pin_tv.getWindowToken(), 0);
			// commit writes synchronously, so the flag is stored before the screen finishes.
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
			finish();
		}else{

			MyApplication.showAlert(this, getResources().getString(R.string.CreatePin_PINErrorAlert_text));
			// Clearing the hidden field afterwards also re-runs the text watcher with length 0,
			// which empties all four boxes again.
			mPin_Four_et.setText("");
			mPin_Three_et.setText("");
			mPin_Two_et.setText("");
			mPin_One_et.setText("");
			mHiddenPin_et.setText("");
			mHiddenPin_et.requestFocus();
		}
	}
	/**
	 * Validates whatever the boxes hold at that moment, even fewer than four digits.
	 */
	public void onContinue(View v){
		checkvalidationandproceed();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.EnterPin_forgot_my_pin_text:
			ExtendedProfileTable table = new ExtendedProfileTable(this);
			try {
				// The table is closed after the try whether or not reading the email throws
				// SQLException; on that exception no screen is started.
				table.open();
				String email = table.getUserEmail();
				
				Log.d(TAG, "email : " + email);
				// A valid stored email opens RecoverPin; anything else, including a failed check,
				// opens UnableToRecoverPin.
				if(mValidation.isEmailValid(email)){
					startActivity(new Intent(this, RecoverPin.class));
				}
				else{
					startActivity(new Intent(this, UnableToRecoverPin.class));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			table.close();
			break;
		}
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInputFromWindow flips the keyboard, so it hides it if it is already shown;
		// returning false leaves the touch to the box's own handling.
		inputMethodManager.toggleSoftInputFromWindow(mHiddenPin_et.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
		return false;
	}
	@Override
	public void onBackPressed() {
		// Sent before super.onBackPressed so receivers learn the prompt was left without a correct
		// PIN.
		Intent intent = new Intent("BROADCAST_RESUMED_PO_FINISHED");
		sendBroadcast(intent);
		super.onBackPressed();
	}
}
