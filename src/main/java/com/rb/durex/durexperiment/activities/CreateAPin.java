/*
 * Lets the user enter a four-digit pin, accept the terms and save the pin to shared preferences.
 * The digits are typed into one hidden EditText, and touching any of the four display boxes
 * toggles the soft keyboard for it. A text watcher copies each digit into its box, while a key
 * listener also clears boxes on delete. Saving checks that all four boxes are filled and the terms
 * box is checked, stores the hidden field's text under USER_PIN_KEY and opens WelcomeActivity.
 * Tapping the terms box or terms text opens SelectCountryCreatePin, and each resume restores the
 * box's checked state from a shared flag.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.WelcomeActivity;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.Validation;

public class CreateAPin extends Activity implements View.OnClickListener,
		android.view.View.OnTouchListener {
	private EditText mHiddenPin_et;
	private TextView mPin_One_et, mPin_Two_et, mPin_Three_et, mPin_Four_et;
	private TextView mTerm_And_conditions_tv, mHeading_tv, mDescription_tv;
	private CheckBox mTerms_Check_Box;
	private boolean et_two_tabbed, et_three_tabbed, et_four_tabbed;
	private boolean isKeyBoardClosed = false;
	private Button mSavePin_btn;
	private Validation mValidation;
	/**
	 * Finishes this screen on a KILL_PREVIOUS_ACTIVITIES broadcast; it is registered in setUpViews
	 * and unregistered in onDestroy.
	 */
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.create_a_pin);
		setUpViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Settings.publishInstallAsync(this, "146097195570471");
		// The box shows only the shared terms flag, which is read again each time the screen
		// returns, for example after SelectCountryCreatePin closes.
		mTerms_Check_Box
				.setChecked(MyApplication.isAcceptedTermsAndConditionOfCreatePin);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(br_kill_me_reciever);
		super.onDestroy();
	}

	private void setUpViews() {
		// Validation is shared through getInstance; onSavePin uses it to test each box for
		// emptiness.
		mValidation = Validation.getInstance();
		mPin_One_et = (TextView) findViewById(R.id.CreateAPin_pin_et_one);
		mPin_Two_et = (TextView) findViewById(R.id.CreateAPin_pin_et_two);
		mPin_Three_et = (TextView) findViewById(R.id.CreateAPin_pin_et_three);
		mPin_Four_et = (TextView) findViewById(R.id.CreateAPin_pin_et_four);
		mHiddenPin_et = (EditText) findViewById(R.id.CreateAPin_Demo_et);
		mHeading_tv = (TextView) findViewById(R.id.CreateAPin_Heading_tv);
		mDescription_tv = (TextView) findViewById(R.id.CreateAPin_Description_tv);
		mTerm_And_conditions_tv = (TextView) findViewById(R.id.CreateAPin_accept_terms_condition_text);
		mSavePin_btn = (Button) findViewById(R.id.CreateAPin_save_btn);
		mTerms_Check_Box = (CheckBox) findViewById(R.id.CreateAPin_terms_chk_box);

		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mDescription_tv.setTypeface(MyApplication.Helvetica_Med);
		mSavePin_btn.setTypeface(MyApplication.Helvetica_Med);

		// Both the terms text and the check box go to onClick, which tells them apart by view id.
		mTerm_And_conditions_tv.setOnClickListener(this);
		mTerms_Check_Box.setOnClickListener(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("KILL_PREVIOUS_ACTIVITIES");
		registerReceiver(br_kill_me_reciever, filter);
		setTextWatcherForEdittext();

	}

	private void setTextWatcherForEdittext() {
		mPin_One_et.setOnTouchListener(this);
		mPin_Two_et.setOnTouchListener(this);
		mPin_Three_et.setOnTouchListener(this);
		mPin_Four_et.setOnTouchListener(this);
		// The hidden field holds the whole pin; each new digit is mirrored
		// into its own box, a deleted digit empties its box and input beyond
		// four digits is cut off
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
				// Clearing every box at or past the current length keeps the boxes in step after
				// deletions: with text 12, boxes three and four are emptied.
				TextView[] boxes = { mPin_One_et, mPin_Two_et, mPin_Three_et, mPin_Four_et };
				for (int i = s.length(); i < boxes.length; i++) {
					boxes[i].setText("");
				}
				// Only the last character is copied, into the box whose position equals the new
				// length; typing 123 puts 3 in box three.
				if (s.length() == 0) {
				} else if (s.length() == 1) {
					mPin_One_et.setText(s);
				} else if (s.length() == 2) {
					String temp = s.toString();
					temp = temp.substring(temp.length() - 1);
					mPin_Two_et.setText(temp);
				} else if (s.length() == 3) {
					String temp = s.toString();
					temp = temp.substring(temp.length() - 1);
					mPin_Three_et.setText(temp);
				} else if (s.length() == 4) {
					String temp = s.toString();
					temp = temp.substring(temp.length() - 1);
					mPin_Four_et.setText(temp);
				} else {
					// A fifth character is cut off: 12345 becomes 1234, and setText runs this
					// watcher again with length four, which puts 4 back in box four. The selection
					// moves to the end so the next key appends.
					String temp = s.toString();
					temp = temp.substring(0, temp.length() - 1);
					mHiddenPin_et.setText(temp);
					mHiddenPin_et.setSelection(temp.length());
					mHiddenPin_et.requestFocus();
				}
			}
		});

		// On delete, clear the box of the removed digit. The key comes here on
		// press, before the digit is removed, and again on release, so only the
		// press counts; the text watcher empties the box at any density
		mHiddenPin_et.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == android.view.KeyEvent.KEYCODE_DEL
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					DisplayMetrics metrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(metrics);
					// Which box is cleared for a given length depends on screen density. With two
					// digits held, MDPI clears box two while HDPI and XHDPI clear box three, and
					// any other density clears nothing here.
					switch (metrics.densityDpi) {
					case DisplayMetrics.DENSITY_MEDIUM:
						Log.d("Durex", "MDPI");
						Log.d("Durex",
								"mHiddenPin_et.getText().length() : "
										+ String.valueOf(mHiddenPin_et.getText()
												.length()));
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
					case DisplayMetrics.DENSITY_HIGH:
						Log.d("Durex", "HDPI");
						Log.d("Durex",
								"mHiddenPin_et.getText().length() : "
										+ String.valueOf(mHiddenPin_et.getText()
												.length()));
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
										+ String.valueOf(mHiddenPin_et.getText()
												.length()));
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
					default:
						break;
					}
				}
				// Returning false leaves the key unconsumed, so the EditText still handles it,
				// including removing the character.
				return false;
			}
		});
	}

	/**
	 * Checks run in order, boxes one to four and then the terms box, and the first failure shows
	 * its alert and stops. The pin saved is the hidden field's text, which the watcher keeps to at
	 * most four characters. The keyboard is hidden before the welcome screen opens, and this
	 * screen is not finished.
	 */
	public void onSavePin(View v) {

		if (mValidation.isEmpty(mPin_One_et.getText().toString())) {
			MyApplication.showAlert(this,
					getResources().getString(R.string.complete_pin));
		} else if (mValidation.isEmpty(mPin_Two_et.getText()
				.toString())) {
			MyApplication.showAlert(this,
					getResources().getString(R.string.complete_pin));
		} else if (mValidation.isEmpty(mPin_Three_et.getText()
				.toString())) {
			MyApplication.showAlert(this,
					getResources().getString(R.string.complete_pin));
		} else if (mValidation.isEmpty(mPin_Four_et.getText()
				.toString())) {
			MyApplication.showAlert(this,
					getResources().getString(R.string.complete_pin));
		} else if (!mTerms_Check_Box.isChecked()) {
			MyApplication.showAlert(this,
					getResources().getString(R.string.CreatePin_TermsAlert));
		} else {
			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(mPin_One_et.getWindowToken(), 0);
			String pin = new String(mHiddenPin_et.getText().toString());
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit()
					.putString("USER_PIN_KEY", pin).commit();
			startActivity(new Intent(this, WelcomeActivity.class));
		}
	}

	@Override
	public void onClick(View v) {
		// Both handled views hide the keyboard first, using a pin box's window token.
		InputMethodManager imm = (InputMethodManager) this
				.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mPin_One_et.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.CreateAPin_terms_chk_box:
			// A tap on the box unchecks it at once. It shows checked again only if the shared flag
			// read in onResume is true when this screen returns.
			mTerms_Check_Box.setChecked(false);
			startActivity(new Intent(this, SelectCountryCreatePin.class));
			break;
		case R.id.CreateAPin_accept_terms_condition_text:
			startActivity(new Intent(this, SelectCountryCreatePin.class));
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		inputMethodManager.toggleSoftInputFromWindow(
				mHiddenPin_et.getApplicationWindowToken(),
				InputMethodManager.SHOW_FORCED, 0);
		return false;
	}
}
