/*
 * Checks a four-digit PIN and routes the user onward. A hidden edit text takes the typed digits
 * and the text watcher copies each one into four display boxes. When the fourth digit arrives, the
 * boxes are joined and compared with the PIN stored in shared preferences. A match opens the main
 * screen and a mismatch resets everything. The forgot-PIN link reads the stored email and opens
 * one of two recovery screens. A receiver for "KILL_PREVIOUS_ACTIVITIES" is registered during
 * onCreate and unregistered in onDestroy, so both calls must stay paired.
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
import com.rb.durex.durexperiment.MainScreenFragmentActivity;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.Validation;

import java.sql.SQLException;

public class EnterPin extends Activity implements View.OnClickListener, View.OnTouchListener {

	// Views
	private TextView mPin_One_et, mPin_Two_et, mPin_Three_et, mPin_Four_et;
	private TextView mHeading_tv, mDescription_tv, mForgot_pin_tv;
	/**
	 * The only view that receives keyboard input; the four boxes above just display its digits.
	 */
	private EditText mHiddenPin_et;
	private Button mContinue_btn;

	// Variable to Validation class
	private Validation mValidation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.enter_pin);
		setUpViews();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Report the app install/open to Facebook
		Settings.publishInstallAsync(this, "YOUR_FACEBOOK_APP_ID");
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in setUpViews; unregistering a receiver that was never
		// registered throws, so both calls must stay in step.
		unregisterReceiver(br_kill_me_reciever);
		super.onDestroy();
	}

	// set up all the views and initialization used in this activity
	private void setUpViews() {

		mValidation = Validation.getInstance();
		// Pin Text views
		mPin_One_et = (TextView) findViewById(R.id.EnterPin_pin_et_one);
		mPin_Two_et = (TextView) findViewById(R.id.EnterPin_pin_et_two);
		mPin_Three_et = (TextView) findViewById(R.id.EnterPin_pin_et_three);
		mPin_Four_et = (TextView) findViewById(R.id.EnterPin_pin_et_four);

		mHiddenPin_et = (EditText) findViewById(R.id.EnterPin_Demo_et);
		// header text view and description text view
		mHeading_tv = (TextView) findViewById(R.id.EnterPin_Heading_tv);
		mDescription_tv = (TextView) findViewById(R.id.EnterPin_Description_tv);
		mForgot_pin_tv = (TextView) findViewById(R.id.EnterPin_forgot_my_pin_text);
		mContinue_btn = (Button) findViewById(R.id.EnterPin_continue_btn);

		// Setting typefaces of button, description, and
		// header text view.
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mDescription_tv.setTypeface(MyApplication.Helvetica_Med);
		mContinue_btn.setTypeface(MyApplication.Helvetica_Med);

		// Setting onclick listeners to Forgot pin text view
		mForgot_pin_tv.setOnClickListener(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("KILL_PREVIOUS_ACTIVITIES");
		// Registered here rather than in onResume, so the activity can be finished by the
		// broadcast even while it is in the background.
		registerReceiver(br_kill_me_reciever, filter);

		setTextWatcherForEdittext();

	}

	private void setTextWatcherForEdittext() {
		// The boxes take no typing themselves, so touching any of them runs onTouch to bring up
		// the keyboard for the hidden edit text.
		mPin_One_et.setOnTouchListener(this);
		mPin_Two_et.setOnTouchListener(this);
		mPin_Three_et.setOnTouchListener(this);
		mPin_Four_et.setOnTouchListener(this);
		// The hidden edit text takes the input; each new digit is mirrored
		// into its pin box and a deleted digit empties its box
		mHiddenPin_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				TextView[] boxes = { mPin_One_et, mPin_Two_et, mPin_Three_et, mPin_Four_et };
				// Empties every box at or after the current length. For example, text "12" clears
				// boxes three and four; at four or more characters the loop does nothing.
				for (int i = s.length(); i < boxes.length; i++) {
					boxes[i].setText("");
				}
				if (s.length() != 0) {

					if (s.length() == 1) {

						mPin_One_et.setText(s);
					} else if (s.length() == 2) {
						String temp = s.toString();
						// The last character is the digit just typed; for "123" it is "3", which
						// goes into box three.
						temp = temp.substring(temp.length() - 1);
						mPin_Two_et.setText(temp + "");
					} else if (s.length() == 3) {
						String temp = s.toString();
						temp = temp.substring(temp.length() - 1);
						mPin_Three_et.setText(temp + "");
					} else if (s.length() == 4) {
						String temp = s.toString();
						temp = temp.substring(temp.length() - 1);

						mPin_Four_et.setText(temp + "");
						// Validation starts on its own once the fourth digit is in, with no button
						// press needed.
						checkvalidationandproceed();
					} else {
						// More than four digits: drop the last one
						String temp = s.toString();
						// Keeps the first four characters, for example "12345" becomes "1234".
						// Setting this text runs afterTextChanged again with length 4, which
						// rewrites box four and validates once more.
						temp = temp.substring(0, temp.length() - 1);

						mHiddenPin_et.setText(temp);
						// Moves the cursor back to the end, so the next key still appends rather
						// than inserts.
						mHiddenPin_et.setSelection(temp.length());
						mHiddenPin_et.requestFocus();
					}
				}

			}
		});

		// On delete, clear the matching pin box. The key comes here on press,
		// before the digit is removed, and again on release, so only the press
		// counts; the text watcher empties the box at any density
		mHiddenPin_et.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_DEL
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);

					// High and extra-high densities read the length before the removal: length 2
					// clears box three. Medium density treats length 2 as clearing box two. Any
					// other density does nothing here.
					switch (metrics.densityDpi) {
					case DisplayMetrics.DENSITY_HIGH:
						Log.d("Durex", "HDPI");

						Log.d("Durex",
								"mHiddenPin_et.getText().length() : "
										+ mHiddenPin_et.getText().length());

						if (mHiddenPin_et.getText().length() == 0) {
							mPin_One_et.setText("");

						} else if (mHiddenPin_et.getText().length() == 1) {
							mPin_Two_et.setText("");

						} else if (mHiddenPin_et.getText().length() == 2) {
							mPin_Three_et.setText("");

						} else if (mHiddenPin_et.getText().length() == 3) {
							mPin_Four_et.setText("");

						}

						break;
					case DisplayMetrics.DENSITY_XHIGH:
						Log.d("Durex", "XHDPI");

						Log.d("Durex",
								"mHiddenPin_et.getText().length() : "
										+ mHiddenPin_et.getText().length());

						if (mHiddenPin_et.getText().length() == 0) {
							mPin_One_et.setText("");

						} else if (mHiddenPin_et.getText().length() == 1) {
							mPin_Two_et.setText("");

						} else if (mHiddenPin_et.getText().length() == 2) {
							mPin_Three_et.setText("");

						} else if (mHiddenPin_et.getText().length() == 3) {
							mPin_Four_et.setText("");

						}
						break;
					case DisplayMetrics.DENSITY_MEDIUM:
						Log.d("Durex", "MDPI");

						Log.d("Durex",
								"mHiddenPin_et.getText().length() : "
										+ mHiddenPin_et.getText().length());

						if (mHiddenPin_et.getText().length() == 1) {
							mPin_One_et.setText("");
						} else if (mHiddenPin_et.getText().length() == 2) {
							mPin_Two_et.setText("");

						} else if (mHiddenPin_et.getText().length() == 3) {
							mPin_Three_et.setText("");

						} else if (mHiddenPin_et.getText().length() == 4) {
							mPin_Four_et.setText("");

						}

						break;
					}
				}
				// Returning false lets the edit text go on to remove the character itself.
				return false;
			}
		});

	}

	private void checkvalidationandproceed() {
		// Builds the PIN from the display boxes, not from the hidden text, so it has fewer than
		// four digits if any box is empty.
		String pin = new String(mPin_One_et.getText().toString()
				+ mPin_Two_et.getText().toString()
				+ mPin_Three_et.getText().toString()
				+ mPin_Four_et.getText().toString());

		String saved_pin = MyApplication.APPLICATION_SHARED_PREFERNCES
				.getString("USER_PIN_KEY", "");

		if (saved_pin.equals(pin)) {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mForgot_pin_tv.getWindowToken(), 0);
			// commit() writes synchronously, so the flag is stored before the next screen starts.
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putBoolean("ENTER_PIN_POPUP", false)
					.commit();
			Intent intent = new Intent(this, MainScreenFragmentActivity.class);
			intent.putExtra("show", "theme");
			startActivity(intent);
		} else {
			MyApplication.showAlert(this, getResources().getString(
					R.string.CreatePin_PINErrorAlert_text));
			// Clearing the hidden text afterwards fires the watcher with length 0, which empties
			// the boxes again; focus returns so the user can retype at once.
			mPin_Four_et.setText("");
			mPin_Three_et.setText("");
			mPin_Two_et.setText("");
			mPin_One_et.setText("");
			mHiddenPin_et.setText("");
			mHiddenPin_et.requestFocus();
		}
	}

	/**
	 * Runs the same check as the fourth digit does, on whatever the boxes hold at that moment.
	 */
	public void onContinue(View v) {
		checkvalidationandproceed();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.EnterPin_forgot_my_pin_text:
			// Opens one of two screens: RecoverPin if the stored email passes validation,
			// UnableToRecoverPin otherwise.
			ExtendedProfileTable mDatabase = new ExtendedProfileTable(this);
			try {
				mDatabase.open();
				String email = mDatabase.getUserEmail();
				Log.d("Durex", "email : " + email);
				if (mValidation.isEmailValid(email)) {
					startActivity(new Intent(this, RecoverPin.class));
				} else {
					startActivity(new Intent(this, UnableToRecoverPin.class));
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// Sits after the catch, so the table is still closed when open or the read throws
			// SQLException.
			mDatabase.close();
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Toggles rather than shows, so a second touch while the keyboard is up hides it again.
		inputMethodManager.toggleSoftInputFromWindow(
				mHiddenPin_et.getApplicationWindowToken(),
				InputMethodManager.SHOW_FORCED, 0);
		// False leaves the touch unconsumed, so the box's normal touch handling still runs.
		return false;
	}

	/**
	 * Finishes this screen when any component sends a "KILL_PREVIOUS_ACTIVITIES" broadcast.
	 */
	private BroadcastReceiver br_kill_me_reciever = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals("KILL_PREVIOUS_ACTIVITIES"))
				EnterPin.this.finish();
		}
	};
}
