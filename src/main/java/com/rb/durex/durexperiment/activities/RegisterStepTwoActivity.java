/*
 * Second registration step: it collects first name, last name, email and two checkboxes, and on
 * Complete validates them. It then writes them, with the step-one values passed in the launching
 * intent, to the local extended profile table. It reads that row back and posts name, email and
 * opt-in to the create-user URL on a worker thread, storing the returned user id in shared
 * preferences and opening the main screen. Age consent is mirrored in a static MyApplication flag
 * so it survives leaving and resuming the screen. A "KILL_PREVIOUS_ACTIVITIES" broadcast finishes
 * the activity, and taps outside a focused field hide the keyboard.
 */
package com.rb.durex.durexperiment.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.MainScreenFragmentActivity;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Network;
import com.rb.durex.durexperiment.general.Validation;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;
import com.rb.durex.durexperiment.model.ProfileModel;

import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * One instance acts as click listener for both checkboxes and the Complete button, and as touch
 * listener for the consent label.
 */
public class RegisterStepTwoActivity extends Activity implements View.OnClickListener, View.OnTouchListener {

	private TextView mHeading_tv, mHeading_step_2_of_2_tv, mContact_Details_tv, mAge_Consent_chekbox_text_tv, mRecieve_email_chekbox_text_tv;
	private EditText mYour_first_name_et, mYour_last_name_et, mYour_email_address_et;
	private CheckBox mAgeConsent_chk_box, mRecieveEmail_chk_box;
	private Button mComplete_btn;
	private Validation mValidation;
	private ExtendedProfileModel mExtended_profile_dataset;
	private ArrayList<ProfileModel> mBasic_Profile_dataset;
	/**
	 * Filled by the worker thread from Network.executeHttpPost: index 0 is the HTTP status as
	 * text, index 1 the response body.
	 */
	private String Server_Response[];
	/**
	 * Built on the UI thread in SaveDataOnServer and only read afterwards by the worker thread it
	 * starts.
	 */
	private ArrayList<NameValuePair> mParams_OF_Create_User_Webservice;
	/**
	 * Created non-cancelable in setUpViews; shown and dismissed from the worker thread through
	 * runOnUiThread.
	 */
	private ProgressDialog mCreateUserProgressDialog;
	
	/**
	 * Registered in setUpViews and unregistered in onDestroy; any other action it receives is
	 * ignored.
	 */
	private BroadcastReceiver br_kill_me_reciever=new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("KILL_PREVIOUS_ACTIVITIES")){
				finish();
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.register_step_two);
		// Needs the content view set first, since every field is looked up with findViewById.
		setUpViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Settings.publishInstallAsync(this, "YOUR_FACEBOOK_APP_ID");
		// Re-reads the shared flag on each resume, so a value changed while this screen was hidden
		// shows up in the checkbox.
		mAgeConsent_chk_box.setChecked(MyApplication.isAcceptedTermsAndConditionOfRegisterScreen);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in setUpViews, so each created instance registers
		// and unregisters once.
		unregisterReceiver(br_kill_me_reciever);
		super.onDestroy();
	}
	
	private void setUpViews() {
		mValidation = Validation.getInstance();
		mHeading_tv = (TextView) findViewById(R.id.RegisterStepTwo_Heading_tv);
		mHeading_step_2_of_2_tv = (TextView) findViewById(R.id.RegisterStepTwo_Step_2_2_tv);
		mContact_Details_tv = (TextView) findViewById(R.id.RegisterStepTwo_Contact_Details_heading_tv);

		mAge_Consent_chekbox_text_tv = (TextView) findViewById(R.id.RegisterStepTwo_age_consent_chk_text_heading_tv);
		mRecieve_email_chekbox_text_tv = (TextView) findViewById(R.id.RegisterStepTwo_recive_email_chk_text_heading_tv);

		mYour_first_name_et = (EditText) findViewById(R.id.RegisterStepTwo_Your_first_name_et);
		mYour_last_name_et = (EditText) findViewById(R.id.RegisterStepTwo_Your_last_name_et);
		mYour_email_address_et = (EditText) findViewById(R.id.RegisterStepTwo_Your_email_address_et);

		mAgeConsent_chk_box = (CheckBox) findViewById(R.id.RegisterStepTwo_age_consent_chk_box);
		mRecieveEmail_chk_box = (CheckBox) findViewById(R.id.RegisterStepTwo_recive_email_chk_box);

		mComplete_btn = (Button) findViewById(R.id.RegisterStepTwo_complete_btn);

		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mHeading_step_2_of_2_tv.setTypeface(MyApplication.Helvetica_Regular);
		// With the two strings set to "Step" and "of", the label would read "Step 2 of 2".
		mHeading_step_2_of_2_tv.setText(getResources().getString(R.string.Registeration_Step_text) + " 2 " + getResources().getString(R.string.Registeration_of_text) + " 2");
		mContact_Details_tv.setTypeface(MyApplication.Helvetica_Regular);

		mYour_first_name_et.setTypeface(MyApplication.Helvetica_Regular);
		mYour_last_name_et.setTypeface(MyApplication.Helvetica_Regular);
		mYour_email_address_et.setTypeface(MyApplication.Helvetica_Regular);

		mComplete_btn.setOnClickListener(this);
		mAgeConsent_chk_box.setOnClickListener(this);
		mRecieveEmail_chk_box.setOnClickListener(this);

		// A touch on the consent label opens the terms screen through onTouch.
		mAge_Consent_chekbox_text_tv.setOnTouchListener(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("KILL_PREVIOUS_ACTIVITIES");
		registerReceiver(br_kill_me_reciever, filter);
		
		mCreateUserProgressDialog = new ProgressDialog(this);
		// Back cannot dismiss the dialog while a request runs; the finally block in the worker
		// dismisses it.
		mCreateUserProgressDialog.setCancelable(false);
	}

	/**
	 * Reads back the row saveDetailsToDB just wrote, so it must run after that call. If the query
	 * throws SQLException, the freshly built empty model is kept.
	 */
	private void SaveDataOnServer(){
		mExtended_profile_dataset = new ExtendedProfileModel();
		ExtendedProfileTable query = new ExtendedProfileTable(this);
		try {
			query.open();
			mExtended_profile_dataset = query.getProfileData();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Called outside the try so the table is closed even when open or the read failed.
		query.close();
		
		BasicProfileTable basic = new BasicProfileTable(this);
		mBasic_Profile_dataset = new ArrayList<ProfileModel>();
		try {
			basic.open();
			mBasic_Profile_dataset = basic.getUserdata();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		basic.close();
		
		// Consent is checked again here before any network work starts.
		if(mAgeConsent_chk_box.isChecked()){
			if(Network.getInstance().isNetworkAvailable(this)){
				Log.d("Durex", "Create User params : "+mExtended_profile_dataset.getFirstName());
				Log.d("Durex", "Create User params : "+mExtended_profile_dataset.getLastName());
				Log.d("Durex", "Create User params : "+mExtended_profile_dataset.getEmail_Address());
				Log.d("Durex", "Create User params : "+mExtended_profile_dataset.getNews_Letter());
				mParams_OF_Create_User_Webservice = new ArrayList<NameValuePair>();
				
				mParams_OF_Create_User_Webservice.add(new BasicNameValuePair("first_name", mExtended_profile_dataset.getFirstName()));
				mParams_OF_Create_User_Webservice.add(new BasicNameValuePair("last_name", mExtended_profile_dataset.getLastName()));
				mParams_OF_Create_User_Webservice.add(new BasicNameValuePair("email", mExtended_profile_dataset.getEmail_Address()));
				mParams_OF_Create_User_Webservice.add(new BasicNameValuePair("optin",mExtended_profile_dataset.getNews_Letter()));
				// The "v" parameter is fixed at "v2" for every request.
				mParams_OF_Create_User_Webservice.add(new BasicNameValuePair("v", "v2"));
				
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						Network.getInstance();
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// Dialogs may only be touched on the UI thread, hence the hop from
								// the worker.
								mCreateUserProgressDialog.show();
							}
						});
						try {
							Server_Response = Network.executeHttpPost(MyConstants.CREATE_USER_URL, mParams_OF_Create_User_Webservice);
							Log.d("Durex","Create User Responce code :"+ Server_Response[0]);
							Log.d("Durex","Create User Responce message :"+ Server_Response[1]);

							// Status codes are compared as text. A 200 parses the body as JSON and
							// stores its user_id under USER_SERVER_ID. A 500 opens the main screen
							// instead. Any other code only dismisses the dialog.
							if (Server_Response[0].equalsIgnoreCase("200")) {
								JSONObject obj = new JSONObject(Server_Response[1]);
								MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("USER_SERVER_ID", obj.getString("user_id")).commit();
								
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										Intent intent = new Intent(RegisterStepTwoActivity.this, MainScreenFragmentActivity.class);
										startActivity(intent);
										// This branch records the introduction request in
										// preferences, while the 500 branch passes it as the
										// "show" extra.
										MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean(MyConstants.SHOW_INTRODUCTION, true).commit();
									}
								});

							} else if (Server_Response[0].equalsIgnoreCase("500")) {
								runOnUiThread(new Runnable() {
									
									@Override
									public void run() {
										Intent intent = new Intent(RegisterStepTwoActivity.this, MainScreenFragmentActivity.class);
										intent.putExtra("show", "introduction");
										startActivity(intent);
									}
								});
								
							}
						} catch (Exception e) {
							// Reached on network failures and also when the body is not JSON or
							// lacks user_id; the user gets the connection alert.
							e.printStackTrace();
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									MyApplication.showAlert(RegisterStepTwoActivity.this, getResources().getString(R.string.invalid_connection));
								}
							});
							// The finally block still runs after this return, so the dialog is
							// dismissed.
							return;
						}
						finally{
							// Runs on success, on every caught exception and after the return, so
							// the dialog never stays up once the request finishes.
							runOnUiThread(new Runnable() {
								
								@Override
								public void run() {
									mCreateUserProgressDialog.dismiss();
								}
							});
						}
					}
					
				}).start();
				
			}else{
				MyApplication.showAlert(this, getResources().getString(R.string.invalid_connection));
			}
		}else{
			// Shown when consent is unchecked; nothing is sent.
			MyApplication.showAlert(this, getResources().getString(R.string.CreatePin_TermsAlert));

		}
		
	}
	
	private void saveDetailsToDB(){
		// Requires the launching intent to carry extras; getExtras() returns null otherwise and
		// this line would throw.
		String username = getIntent().getExtras().getString("username");
		String password = getIntent().getExtras().getString("password");
		String height = getIntent().getExtras().getString("height");
		String eye_color = getIntent().getExtras().getString("eye_color");
		String hair_color = getIntent().getExtras().getString("hair_color");
		String proffession = getIntent().getExtras().getString("proffession");
		String favourite_animal = getIntent().getExtras().getString("favourite_animal");
		String length_of_relationship = getIntent().getExtras().getString("length_of_relationship");
		String marrired = getIntent().getExtras().getString("marrired");
		String childern = getIntent().getExtras().getString("childern");
		String firstname = mYour_first_name_et.getText().toString();
		String lastname = mYour_last_name_et.getText().toString();
		String email = mYour_email_address_et.getText().toString();
		String chk_box_option_news_letter;
		// The newsletter choice is stored as "1" or "0" and later sent to the server as "optin".
		if (mRecieveEmail_chk_box.isChecked()) {
			chk_box_option_news_letter = "1"; // Yes
		} else {
			chk_box_option_news_letter = "0"; // No
		}


		ExtendedProfileTable profile = new ExtendedProfileTable(this);
		
		try {
			profile.open();
			profile.saveExtendedProfileData_At_Register_step_two(username, password, height, eye_color, hair_color, proffession, favourite_animal, length_of_relationship, marrired, childern, firstname, lastname, email, chk_box_option_news_letter);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		profile.close();
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.RegisterStepTwo_age_consent_chk_box:
			// A CheckBox toggles itself before onClick runs, so isChecked is already the new
			// state. The setChecked call reapplies that value, and the branch's real effect is
			// copying it to the shared flag.
			if (mAgeConsent_chk_box.isChecked()) {
				mAgeConsent_chk_box.setChecked(true);
				MyApplication.isAcceptedTermsAndConditionOfRegisterScreen = true;
			} else {
				mAgeConsent_chk_box.setChecked(false);
				MyApplication.isAcceptedTermsAndConditionOfRegisterScreen = false;
			}
			break;
		case R.id.RegisterStepTwo_recive_email_chk_box:
			if (mRecieveEmail_chk_box.isChecked()) {
				mRecieveEmail_chk_box.setChecked(true);
			} else {
				mRecieveEmail_chk_box.setChecked(false);
			}
			break;

		// An email passes if it is valid or empty, and consent is required. With the newsletter
		// box checked the email must also be non-empty. Example: an empty email with newsletter
		// checked shows invalid_email. The same empty email with newsletter unchecked is saved and
		// sent as an empty "email" value.
		case R.id.RegisterStepTwo_complete_btn:

			mYour_first_name_et.getText().toString();
			mYour_last_name_et.getText().toString();
			String email = mYour_email_address_et.getText().toString();

			if (mValidation.isEmailValid(email) || email.equals("") ) {
				if (mAgeConsent_chk_box.isChecked()) {
					if (mRecieveEmail_chk_box.isChecked()) {
						Log.d("Durex","is checked");
						if(!mValidation.isEmpty(email)){
							// Order matters: the database write must finish before
							// SaveDataOnServer reads the row back.
							saveDetailsToDB();
							SaveDataOnServer();
						}else{
							MyApplication.showAlert(this, getResources().getString(R.string.invalid_email));
							return;
						}
						
					}else{
						Log.d("Durex","is not checked");
						saveDetailsToDB();
						SaveDataOnServer();

					}
					
				} else {
						MyApplication.showAlert(this, getResources().getString(R.string.accept_terms));
				}
			} else {
				MyApplication.showAlert(this, getResources().getString(R.string.invalid_email));
			}
			break;

		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Intent intent = new Intent(RegisterStepTwoActivity.this, TermsAndConditions_Of_Register_Screen.class);
		startActivity(intent);
		
		// Returning false leaves the event to the label's own handling after starting the terms
		// screen.
		return false;
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Build.VERSION.SDK is a string and is parsed here. Only finger-up events on API 14 and
		// later get the keyboard handling.
		if (Integer.valueOf(Build.VERSION.SDK) >= 14 && ev.getAction() == MotionEvent.ACTION_UP) {
			View v = getCurrentFocus();
			if (v != null) {
				// Normal dispatch runs first, so a tap can move focus before the checks below
				// compare the old and new focused views.
				boolean ret = super.dispatchTouchEvent(ev);
				View w = getCurrentFocus();
				//in case if super.dispatchTouchEvent() triggered transferring focus to another view
				View focused = (w != null) ? w : v;
				if (focused.equals(v)) {
					//bounds of the focused view
					Rect touch = new Rect();
					//getting on screen position
					//of current focused view
					int[] coords = new int[2];
					v.getLocationOnScreen(coords);
					//calculate absolute coordinates
					touch.set(coords[0], coords[1], coords[0] + v.getWidth(),
							coords[1] + v.getHeight());
					// getRawX/getRawY are screen coordinates, matching getLocationOnScreen, so
					// both sides of the test use the same origin.
					if (touch.contains((int)ev.getRawX(), (int)ev.getRawY())) {
						//we touched inside of focused view
						return ret;
					}
				} else if (focused instanceof EditText) {
					// Focus moved to another text field, so the keyboard stays open for it.
					return ret;
				}
				// Reached when the tap lands outside the still-focused view, or focus moved to a
				// non-text view. Example: while typing the email, tapping blank space hides the
				// keyboard and clears focus.
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
				focused.clearFocus();
				return ret;
			}
		}
		// Every other event, and any event with no focused view, takes the normal dispatch path.
		return super.dispatchTouchEvent(ev);
	}
}
