/*
 * Runs the first of two registration screens: it collects a username, a password typed twice and
 * optional profile details chosen from dialogs, checks the text fields, and sends everything to
 * the server. The three text fields and the dialog pickers write into view text and the selected_*
 * fields. saveDataOnserver later reads that view text back, maps each label to a numeric id and
 * merges in the first row of the locally stored basic profile. A worker thread posts the request
 * and hands every UI change back through runOnUiThread. On a 200 response it opens the second step
 * with the raw entered values. setUpViews registers a finish-on-broadcast receiver that onDestroy
 * unregisters, so the two calls must stay paired.
 */
package com.rb.durex.durexperiment.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Network;
import com.rb.durex.durexperiment.general.Validation;
import com.rb.durex.durexperiment.model.ProfileModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Activity for registration step one; it acts as its own click listener for the next button and
 * the clear-username image, while the dropdown handlers below are public methods taking a View.
 */
@SuppressLint("NewApi")
public class RegisterStepOneActivity extends Activity implements
		View.OnClickListener {

	private TextView mHeading_tv;
	private TextView mHeading_step_1_of_2_tv;
	private TextView mUsername_tv;
	private EditText mCreate_a_username_et;
	private EditText mChoose_password_et;
	private EditText mConfirm_password_et;
	private TextView mYour_details_tv;
	private TextView mHeight_tv;
	private TextView mHeight_value_tv;
	private TextView mEye_colour_tv;
	private TextView mEye_colour_value_tv;
	private TextView mHair_colour_tv;
	private TextView mHair_colour_value_tv;
	private TextView mProfession_tv;
	private TextView mProfession_value_tv;
	private TextView mFavourite_animal_tv;
	private TextView mFavourite_animal_value_tv;
	private TextView mRelationship_details_tv;
	private TextView mLength_of_relationship_tv;
	private TextView mLength_of_relationship_value_tv;
	private TextView mAre_you_married_tv;
	private TextView mAre_you_married_value_tv;
	private TextView mDo_you_have_children_tv;
	private TextView mDo_you_have_children_value_tv;
	private Button mNext_btn;
	private ImageView mCross_iv;

	/**
	 * Result of the create-profile POST, written on the worker thread: element 0 is the response
	 * code compared against "501" and "200", element 1 is a message that is only logged.
	 */
	private String[] Server_Response;

	private Validation mVAlidation;

	/**
	 * Built once in setUpViews and made non-cancelable, so while the request runs the user cannot
	 * dismiss it; the worker thread shows it and dismisses it in its finally block.
	 */
	private ProgressDialog mCreateProfileProgressDialog;
	/**
	 * Rebuilt from scratch on every call to saveDataOnserver, so earlier submissions leave no
	 * stale pairs behind.
	 */
	private ArrayList<NameValuePair> mParams_OF_Create_Profile_Webservice;

	/**
	 * Rows read from the local basic profile table; only element 0 is used, to supply gender, date
	 * of birth, fitness level, sex life rating and country.
	 */
	private ArrayList<ProfileModel> mBasic_Profile_dataset;

	/**
	 * Snapshot of the form taken in saveDataOnserver; the success runnable on the UI thread reads
	 * these fields again to fill the extras for step two.
	 */
	private String username;
	private String password;
	private String height;
	private String eye_color;
	private String hair_color;
	private String proffession;
	private String favourite_animal;
	private String length_of_relationship;
	private String marrired;
	private String childern;

	/**
	 * Last confirmed height in the picker, starting at 5 ft 5 in; the picker opens with these
	 * values and they are sent as "feet:inches" only once the height label has text.
	 */
	private int selected_height_inches = 5, selected_height_feet = 5;
	private int selected_Height = -1;
	/**
	 * Index of the last choice in each single-choice dialog; -1 makes the dialog open with no item
	 * checked, and each click handler stores the tapped position here.
	 */
	private int selected_eye_color = -1;
	private int selected_hair_color = -1;
	private int selected_proffession = -1;
	private int selected_favourite_animal = -1;
	private int selected_length_of_relationship = -1;
	private int selected_are_you_married = -1;
	private int selected_do_you_hv_childeren = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Removing the title bar must come before setContentView, because window features cannot
		// be requested once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.register);

		// All view lookups and the receiver registration happen here, so the views exist before
		// any click or dialog handler can touch them.
		setUpViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reports the app install to the Facebook SDK asynchronously on every resume, so it does
		// not block the UI thread.
		Settings.publishInstallAsync(this, "YOUR_FACEBOOK_APP_ID");

	}

	@Override
	protected void onDestroy() {
		// Undoes the registerReceiver call made in setUpViews; because the receiver is registered
		// during onCreate, every created instance has one registration to release here.
		unregisterReceiver(br_kill_me_reciever);
		super.onDestroy();
	}

	/**
	 * Binds every view field, wires the two click targets, applies the shared typefaces, registers
	 * the kill receiver, limits username input and builds the progress dialog; the rest of the
	 * class assumes these fields are non-null.
	 */
	private void setUpViews() {
		mVAlidation = Validation.getInstance();
		mHeading_tv = (TextView) findViewById(R.id.RegisterActivity_Heading_tv);
		mHeading_step_1_of_2_tv = (TextView) findViewById(R.id.RegisterActivity_Step_1_2_tv);
		mUsername_tv = (TextView) findViewById(R.id.RegisterActivity_UserName_heading_tv);
		mCreate_a_username_et = (EditText) findViewById(R.id.RegisterActivity_userName_et);
		mChoose_password_et = (EditText) findViewById(R.id.RegisterActivity_password_et);
		mConfirm_password_et = (EditText) findViewById(R.id.RegisterActivity_confirm_password_et);
		mYour_details_tv = (TextView) findViewById(R.id.RegisterActivity_your_detail_heading_tv);
		mHeight_tv = (TextView) findViewById(R.id.RegisterActivity_height_tv);
		mHeight_value_tv = (TextView) findViewById(R.id.RegisterActivity_height_value_tv);
		mEye_colour_tv = (TextView) findViewById(R.id.RegisterActivity_Eye_colour_tv);
		mEye_colour_value_tv = (TextView) findViewById(R.id.RegisterActivity_Eye_colour_value_tv);
		mHair_colour_tv = (TextView) findViewById(R.id.RegisterActivity_Hair_colour_tv);
		mHair_colour_value_tv = (TextView) findViewById(R.id.RegisterActivity_Hair_colour_value_tv);
		mProfession_tv = (TextView) findViewById(R.id.RegisterActivity_Profession_tv);
		mProfession_value_tv = (TextView) findViewById(R.id.RegisterActivity_Profession_value_tv);
		mFavourite_animal_tv = (TextView) findViewById(R.id.RegisterActivity_Favourite_animal_tv);
		mFavourite_animal_value_tv = (TextView) findViewById(R.id.RegisterActivity_Favourite_animal_value_tv);
		mRelationship_details_tv = (TextView) findViewById(R.id.RegisterActivity_your_Relationship_details_heading_tv);
		mLength_of_relationship_tv = (TextView) findViewById(R.id.RegisterActivity_Length_of_relationship_tv);
		mLength_of_relationship_value_tv = (TextView) findViewById(R.id.RegisterActivity_Length_of_relationship_value_tv);
		mAre_you_married_tv = (TextView) findViewById(R.id.RegisterActivity_Are_you_married_tv);
		mAre_you_married_value_tv = (TextView) findViewById(R.id.RegisterActivity_Are_you_married_value_tv);
		mDo_you_have_children_tv = (TextView) findViewById(R.id.RegisterActivity_Do_you_have_children_tv);
		mDo_you_have_children_value_tv = (TextView) findViewById(R.id.RegisterActivity_Do_you_have_children_value_tv);
		mNext_btn = (Button) findViewById(R.id.RegisterActivity_next_btn);
		mCross_iv = (ImageView) findViewById(R.id.RegisterActivity_cross_image);

		mNext_btn.setOnClickListener(this);
		mCross_iv.setOnClickListener(this);

		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mHeading_step_1_of_2_tv.setTypeface(MyApplication.Helvetica_Regular);
		// Builds the step label from two localized fragments with literal numbers, giving text
		// such as "<step> 1 <of> 2".
		mHeading_step_1_of_2_tv.setText(getString(R.string.Registeration_Step_text)
				+ " 1 " + getString(R.string.Registeration_of_text) + " 2");
		mUsername_tv.setTypeface(MyApplication.Helvetica_Regular);
		mCreate_a_username_et.setTypeface(MyApplication.Helvetica_Regular);
		mChoose_password_et.setTypeface(MyApplication.Helvetica_Regular);
		mConfirm_password_et.setTypeface(MyApplication.Helvetica_Regular);
		mYour_details_tv.setTypeface(MyApplication.Helvetica_Regular);
		mHeight_tv.setTypeface(MyApplication.Helvetica_Regular);
		mEye_colour_tv.setTypeface(MyApplication.Helvetica_Regular);
		mHair_colour_tv.setTypeface(MyApplication.Helvetica_Regular);
		mProfession_tv.setTypeface(MyApplication.Helvetica_Regular);
		mProfession_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		mFavourite_animal_tv.setTypeface(MyApplication.Helvetica_Regular);
		mRelationship_details_tv.setTypeface(MyApplication.Helvetica_Regular);
		mLength_of_relationship_tv.setTypeface(MyApplication.Helvetica_Regular);
		mLength_of_relationship_value_tv
				.setTypeface(MyApplication.Helvetica_Regular);
		mAre_you_married_tv.setTypeface(MyApplication.Helvetica_Regular);
		mAre_you_married_value_tv
				.setTypeface(MyApplication.Helvetica_Regular);
		mDo_you_have_children_tv
				.setTypeface(MyApplication.Helvetica_Regular);
		mDo_you_have_children_value_tv
				.setTypeface(MyApplication.Helvetica_Regular);
		mNext_btn.setTypeface(MyApplication.Helvetica_Regular);

		/**
		 * Broadcast receiver to kill current every time
		 */
		IntentFilter filter = new IntentFilter();
		// Any broadcast with this action finishes this screen through br_kill_me_reciever.
		filter.addAction("KILL_PREVIOUS_ACTIVITIES");
		registerReceiver(br_kill_me_reciever, filter);

		// Username filter: whenever inserted text contains a character that is neither a letter
		// nor a digit, the whole insertion is dropped, not just the bad characters.
		InputFilter filter_et = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				for (int i = start; i < end; i++) {
					if (!Character.isLetterOrDigit(source.charAt(i))) {
						// An empty replacement discards the full source range; pasting "ab_c"
						// therefore adds nothing, not "abc".
						return "";
					}
				}
				// Null tells the framework to keep the source text unchanged, so letters and
				// digits go in as typed.
				return null;
			}
		};
		mCreate_a_username_et.setFilters(new InputFilter[] { filter_et });
		/**
		 * Create Profile webservice progress dialog
		 */
		mCreateProfileProgressDialog = new ProgressDialog(
				RegisterStepOneActivity.this);
		// Non-cancelable so the back key cannot hide the dialog while the worker thread still
		// holds a reference to it.
		mCreateProfileProgressDialog.setCancelable(false);

	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id: the next button starts validation and the cross image clears only
		// the username field; the password fields are left as they are.
		switch (v.getId()) {
		case R.id.RegisterActivity_next_btn:
			checkFieldValidation();
			break;

		case R.id.RegisterActivity_cross_image:
			// clear the edittext

			mCreate_a_username_et.setText("");

			break;
		default:
			break;
		}

	}

	/**
	 * Validates the three text fields by the results of mVAlidation.isEmpty for username (U),
	 * password (P) and confirmation (C). Each of the eight true/false combinations reaches exactly
	 * one branch: all true submits at once; U false with P true shows empty_password; U and P
	 * false with C true shows password_does_not_match; U true with any other mix shows
	 * empty_username. Only when all three are false are the two password strings compared before
	 * submitting.
	 */
	private void checkFieldValidation() {
		if (mVAlidation.isEmpty(mCreate_a_username_et.getText().toString())
				&& mVAlidation.isEmpty(mChoose_password_et.getText().toString())
				&& mVAlidation.isEmpty(mConfirm_password_et.getText()
						.toString())) {
			// With isEmpty true for all three fields the form is submitted without the password
			// comparison that the last branch performs.
			saveDataOnserver();

		} else if (!mVAlidation.isEmpty(mCreate_a_username_et.getText()
				.toString())
				&& mVAlidation.isEmpty(mChoose_password_et.getText().toString())
				&& mVAlidation.isEmpty(mConfirm_password_et.getText()
						.toString())) {
			MyApplication.showAlert(RegisterStepOneActivity.this, getResources()
					.getString(R.string.empty_password));
		} else if (!mVAlidation.isEmpty(mCreate_a_username_et.getText()
				.toString())
				&& mVAlidation.isEmpty(mChoose_password_et.getText().toString())
				&& !mVAlidation.isEmpty(mConfirm_password_et.getText()
						.toString())) {
			MyApplication.showAlert(RegisterStepOneActivity.this, getResources()
					.getString(R.string.empty_password));

		} else if (!mVAlidation.isEmpty(mCreate_a_username_et.getText()
				.toString())
				&& !mVAlidation.isEmpty(mChoose_password_et.getText().toString())
				&& mVAlidation.isEmpty(mConfirm_password_et.getText().toString())) {
			// When the confirmation alone reports true from isEmpty, the mismatch message is shown
			// rather than the empty-password one.
			MyApplication.showAlert(RegisterStepOneActivity.this, getResources()
					.getString(R.string.password_does_not_match));

		}

		else if (mVAlidation.isEmpty(mCreate_a_username_et.getText().toString())
				&& !mVAlidation.isEmpty(mChoose_password_et.getText()
						.toString())
				&& !mVAlidation.isEmpty(mConfirm_password_et.getText()
						.toString())) {
			MyApplication.showAlert(RegisterStepOneActivity.this, getResources()
					.getString(R.string.empty_username));
		}

		else if (mVAlidation.isEmpty(mCreate_a_username_et.getText().toString())
				&& mVAlidation.isEmpty(mChoose_password_et.getText().toString())
				&& !mVAlidation.isEmpty(mConfirm_password_et.getText()
						.toString())) {
			MyApplication.showAlert(RegisterStepOneActivity.this, getResources()
					.getString(R.string.empty_username));

		}

		else if (mVAlidation.isEmpty(mCreate_a_username_et.getText().toString())
				&& !mVAlidation.isEmpty(mChoose_password_et.getText().toString())
				&& mVAlidation.isEmpty(mConfirm_password_et
				.getText().toString())) {
			MyApplication.showAlert(RegisterStepOneActivity.this, getResources()
					.getString(R.string.empty_username));

		} else if (!mVAlidation.isEmpty(mCreate_a_username_et.getText()
				.toString())
				&& !mVAlidation.isEmpty(mChoose_password_et.getText().toString())
				&& !mVAlidation.isEmpty(mConfirm_password_et.getText()
						.toString())) {

			// Case-sensitive exact comparison, so "Secret" and "secret" count as a mismatch and
			// stop the submission.
			if (!mChoose_password_et.getText().toString().equals(mConfirm_password_et.getText().toString())) {
				MyApplication.showAlert(RegisterStepOneActivity.this,
						getResources().getString(R.string.password_does_not_match));
			} else {
				saveDataOnserver();
			}

		}

	}

	/**
	 * Gathers the form and the stored basic profile into request parameters, then posts them on a
	 * background thread if a network is available; on failure or offline it only shows an alert
	 * and leaves the form as it is.
	 */
	private void saveDataOnserver() {
		username = mCreate_a_username_et.getText().toString();
		password = mChoose_password_et.getText().toString();

		height = "";
		// The height label gets text only from the picker's Ok button, so an empty label sends an
		// empty height. Otherwise the stored ints are joined, e.g. 6 ft 2 in becomes "6:2".
		if (!mHeight_value_tv.getText().toString().equals("")) {
			height = selected_height_feet + ":" + selected_height_inches;
		} else {
			height = "";
		}
		// These are the displayed labels, not the selected_* indexes; the get*ID helpers later map
		// them back to numeric ids by text.
		eye_color = mEye_colour_value_tv.getText().toString();
		hair_color = mHair_colour_value_tv.getText().toString();
		proffession = mProfession_value_tv.getText().toString();
		favourite_animal = mFavourite_animal_value_tv.getText().toString();
		length_of_relationship = mLength_of_relationship_value_tv.getText()
				.toString();
		marrired = mAre_you_married_value_tv.getText().toString();
		childern = mDo_you_have_children_value_tv.getText().toString();

		// The table is opened and closed around a single read; if open or getUserdata throws
		// SQLException, the trace is printed and the empty list created just above is kept.
		BasicProfileTable basic = new BasicProfileTable(RegisterStepOneActivity.this);
		mBasic_Profile_dataset = new ArrayList<ProfileModel>();
		try {
			basic.open();
			mBasic_Profile_dataset = basic.getUserdata();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		basic.close();
		String gender = "";
		// Gender from the stored profile maps to a numeric code: "M" or "m" gives "0", any other
		// value gives "1".
		if (mBasic_Profile_dataset.get(0).getGender().equalsIgnoreCase("M")) {
			gender = "0";
		} else {
			gender = "1";
		}

		mParams_OF_Create_Profile_Webservice = new ArrayList<NameValuePair>();
		// The device UUID comes from the shared preferences under UUID_VALUE, defaulting to an
		// empty string when nothing is stored there.
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("uuid",
				MyApplication.APPLICATION_SHARED_PREFERNCES.getString(
						"UUID_VALUE", "")));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"username", username));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"password", md5(password)));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"gender", gender + ""));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("dob",
				mBasic_Profile_dataset.get(0).getDob()));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"fitness_level", getFitnessLevelListIndexForFitnesslevelNumericValue(mBasic_Profile_dataset.get(0).getFitness_level())));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"sex_life_rating", mBasic_Profile_dataset.get(0)
						.getSex_life_rating()));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"country", mBasic_Profile_dataset.get(0).getWhere_you_from()));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"height", height));
		// Each choice field is sent as the id that its helper finds by matching the displayed
		// label; a label matching no entry is sent as an empty string.
		mParams_OF_Create_Profile_Webservice
				.add(new BasicNameValuePair("eye_color",
						getEyeColorID(eye_color)+""));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"hair_color", getHairColorID(hair_color)+""));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"profession", getProffessionID(proffession)+""));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"favorite_animal", getFavouriteAnimalID(favourite_animal)+""));
		// Unlike its neighbours this value is passed straight through without appending "", which
		// works because the helper already returns a String.
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"length_of_relationship",
				getRelationshipLengthID(length_of_relationship)));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"married", getMarriedID(marrired)+""));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair(
				"children", getChildernID(childern)+""));
		// Fixed parameter "v" with value "v2" sent with every create-profile request.
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("v",
				"v2"));

		// With no network the request is never built into a thread; the user only gets the
		// invalid_connection alert below.
		if (Network.getInstance().isNetworkAvailable(RegisterStepOneActivity.this)) {
			// The HTTP post runs off the main thread, and every view change inside it is posted
			// back with runOnUiThread.
			new Thread(new Runnable() {

				@Override
				public void run() {

					Network.getInstance();
					// Posted before the request starts, so the dialog appears while
					// executeHttpPost blocks this worker thread.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							mCreateProfileProgressDialog.show();
						}
					});
					try {
						// Blocking POST to the create-profile URL with the parameter list built
						// above; any exception it throws ends up in the catch block below.
						Server_Response = Network
								.executeHttpPost(
										MyConstants.CREATE_PROFILE_AND_UPDATE_URL,
										mParams_OF_Create_Profile_Webservice);
						Log.d("Durex", "Create Profile Responce code :"
								+ Server_Response[0]);
						Log.d("Durex", "Create Profile Responce cmessage :"
								+ Server_Response[1]);
						// Code "501" shows the username_taken alert and stays on this screen. Any
						// other code except "200" is turned into an exception so it gets the same
						// connection alert as a network failure, and "200" moves on to step two.
						if (Server_Response[0].equals("501")) {
							// update the view
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									MyApplication.showAlert(RegisterStepOneActivity.this,
											getResources().getString(
													R.string.username_taken));

								}
							});
						} else if (!Server_Response[0].equals("200")) {
							// Any other failure gets the connection alert below
							throw new Exception("Create Profile Responce code :"
									+ Server_Response[0]);
						} else {
							// Move on to the second registration step
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Step two receives the raw field values: the unhashed
									// password, the "feet:inches" height and the displayed labels,
									// not the numeric ids sent to the server.
									Intent intent = new Intent(
											RegisterStepOneActivity.this,
											RegisterStepTwoActivity.class);
									intent.putExtra("username", username);
									intent.putExtra("password", password);
									intent.putExtra("height", height);
									intent.putExtra("eye_color", eye_color);
									intent.putExtra("hair_color", hair_color);
									intent.putExtra("proffession", proffession);
									intent.putExtra("favourite_animal",
											favourite_animal);
									intent.putExtra("length_of_relationship",
											length_of_relationship);
									intent.putExtra("marrired", marrired);
									intent.putExtra("childern", childern);
									startActivity(intent);
								}
							});

						}

					} catch (Exception e) {
						// Covers both thrown I/O errors and the synthetic exception for unexpected
						// codes; the user sees one generic invalid_connection alert for either.
						e.printStackTrace();

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								MyApplication.showAlert(RegisterStepOneActivity.this, getResources()
										.getString(R.string.invalid_connection));
							}
						});
					} finally { 
						// Dismiss the progress dialog
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Runs after every outcome; because it is posted after any alert
								// or navigation runnable, the dialog is dismissed last.
								mCreateProfileProgressDialog.dismiss();
							}
						});
					}
				}
			}).start();

		} else {
			// Offline case: the alert is shown directly on the UI thread and the progress dialog
			// is never shown.
			MyApplication.showAlert(RegisterStepOneActivity.this, getResources()
					.getString(R.string.invalid_connection));
		}

	}

	/**
	 * Shows a custom two-column feet/inches picker in an AlertDialog, seeded from the last
	 * confirmed height; the confirmed value is stored only when Ok is pressed.
	 */
	@SuppressLint("NewApi")
	public void onShowHeightDropdown(View v) {

		// get the picker view

		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated without a parent because the AlertDialog supplies the container through
		// setView.
		View promptsView = li.inflate(R.layout.picker_layout, null);

		TextView tv_one = (TextView) promptsView
				.findViewById(R.id.NumberPicker_Heading_First_tv);
		TextView tv_second = (TextView) promptsView
				.findViewById(R.id.NumberPicker_Heading_Second_tv);

		final Button number_picker_One_Increment_btn = (Button) promptsView
				.findViewById(R.id.NumberPicker_First_increment_btn);
		final Button number_picker_One_decrement_btn = (Button) promptsView
				.findViewById(R.id.NumberPicker_First_decrement_btn);
		final TextView number_picker_One_edit_et = (TextView) promptsView
				.findViewById(R.id.NumberPicker_First_edit_et);

		final Button number_picker_Two_Increment_btn = (Button) promptsView
				.findViewById(R.id.NumberPicker_Second_increment_btn);
		final Button number_picker_Two_decrement_btn = (Button) promptsView
				.findViewById(R.id.NumberPicker_Second_decrement_btn);
		final TextView number_picker_Two_edit_et = (TextView) promptsView
				.findViewById(R.id.NumberPicker_Second_edit_et);

		// Set to last selected values
		number_picker_One_edit_et
				.setText(new StringBuilder(String.valueOf(selected_height_feet))
						.toString());

		number_picker_Two_edit_et.setText(new StringBuilder(String
				.valueOf(selected_height_inches)).toString());

		// add click listeners for all the tv btns

		number_picker_One_Increment_btn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Every step handler skips an empty field, so Integer.parseInt is never
						// called on empty text.
						if (!number_picker_One_edit_et.getText().toString()
								.equals("")) {
							int selected_number_first = Integer
									.parseInt(number_picker_One_edit_et
											.getText().toString());
							// Feet stop at 10; starting from an in-range value, increments cannot
							// go past it.
							if (selected_number_first != 10) {
								selected_number_first++;
							}
							number_picker_One_edit_et.setText(new StringBuilder(
									String.valueOf(selected_number_first))
									.toString());
						}
					}
				});
		number_picker_One_decrement_btn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						if (!number_picker_One_edit_et.getText().toString()
								.equals("")) {

							int selected_number_first = Integer
									.parseInt(number_picker_One_edit_et
											.getText().toString());
							// Feet never go below 1, so together with the cap above the feet
							// column stays within 1 to 10.
							if (selected_number_first != 1) {
								selected_number_first--;
							}
							number_picker_One_edit_et.setText(new StringBuilder(
									String.valueOf(selected_number_first))
									.toString());
						}
					}
				});

		number_picker_Two_Increment_btn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!number_picker_Two_edit_et.getText().toString()
								.equals("")) {
							int selected_number_second = Integer
									.parseInt(number_picker_Two_edit_et
											.getText().toString());
							// Inches stop at 11, since 12 inches would be a whole foot.
							if (selected_number_second != 11) {
								selected_number_second++;
							}
							number_picker_Two_edit_et.setText(new StringBuilder(
									String.valueOf(selected_number_second))
									.toString());
						}
					}
				});
		number_picker_Two_decrement_btn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (!number_picker_Two_edit_et.getText().toString()
								.equals("")) {

							int selected_number_second = Integer
									.parseInt(number_picker_Two_edit_et
											.getText().toString());
							// Inches never go below 0, which keeps the column within 0 to 11.
							if (selected_number_second != 0) {
								selected_number_second--;
							}
							number_picker_Two_edit_et.setText(new StringBuilder(
									String.valueOf(selected_number_second))
									.toString());
						}
					}
				});
		tv_one.setText(getResources().getString(R.string.feet));
		tv_one.setTypeface(MyApplication.Helvetica_Med);
		tv_second.setText(getResources().getString(R.string.inches));
		tv_second.setTypeface(MyApplication.Helvetica_Med);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		// set the picker view to alertdialog builder
		alertDialogBuilder.setView(promptsView);

		// set dialog message
		alertDialogBuilder
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// Both columns need text; then the label is set to e.g. "6 ft-2 inch" and
						// the ints are stored for saveDataOnserver. If either column is empty the
						// label is cleared, so no height is sent.
						if (!number_picker_One_edit_et.getText().toString().equals("") && !number_picker_Two_edit_et.getText().toString().equals("")) {
							mHeight_value_tv.setText(number_picker_One_edit_et
									.getText().toString()
									+ " ft-"
									+ number_picker_Two_edit_et.getText()
											.toString() + " inch");
							selected_height_feet = Integer
									.parseInt(number_picker_One_edit_et
											.getText().toString());
							selected_height_inches = Integer
									.parseInt(number_picker_Two_edit_et
											.getText().toString());
						} else {
							mHeight_value_tv.setText("");
						}
					}
				});
		alertDialogBuilder.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int whichButton) {
						// Cancel leaves both the label and the stored feet and inches unchanged,
						// so the next opening shows the last confirmed values again.
						dialog.dismiss();
					}
				});
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Single-choice eye colour list; positions 0 to 5 follow the same order as the ids in
	 * getEyeColorID.
	 */
	public void onShowEyeColorDropdown(View v) {
		final CharSequence[] eyeColorSelectionList = { getResources().getString(
				R.string.Blue), getResources().getString(R.string.Hazel),
				getResources().getString(R.string.Brown),
				getResources().getString(R.string.Green),
				getResources().getString(R.string.Grey),
				getResources().getString(R.string.Each_eye_different) };
		// The stored index pre-checks the last choice; a tap stores the new index, shows its label
		// and closes the dialog without an Ok button.
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(eyeColorSelectionList,
						selected_eye_color,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Log.d("Durex", "which clicked : "
										+ String.valueOf(eyeColorSelectionList[whichButton]));
								selected_eye_color = whichButton;
								mEye_colour_value_tv
										.setText(eyeColorSelectionList[whichButton]);

								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Single-choice hair colour list; positions 0 to 7 follow the same order that getHairColorID
	 * maps back to ids.
	 */
	public void onShowHairColorDropdown(View v) {
		final CharSequence[] hairColorSelectionList = {
				getResources().getString(R.string.Blonde),
				getResources().getString(R.string.Light_brown),
				getResources().getString(R.string.Dark_brown),
				getResources().getString(R.string.Red),
				getResources().getString(R.string.Black),
				getResources().getString(R.string.Grey),
				getResources().getString(R.string.White),
				getResources().getString(R.string.Bald) };
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(hairColorSelectionList,
						selected_hair_color,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Log.d("Durex",
										"which clicked : "
												+ String.valueOf(hairColorSelectionList[whichButton]));
								selected_hair_color = whichButton;
								mHair_colour_value_tv
										.setText(hairColorSelectionList[whichButton]);
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Profession list of 101 entries; its order matches getProffessionID, so "Other" at the end
	 * maps to id 100.
	 */
	public void onShowProffessionDropdown(View v) {
		final CharSequence[] proffesionSelectionList = {
				getResources().getString(R.string.Academic),
				getResources().getString(R.string.Accountant),
				getResources().getString(R.string.Actor),
				getResources().getString(R.string.Actuary),
				getResources().getString(
						R.string.Agricultural_and_food_scientist),
				getResources().getString(R.string.Anthropologist),
				getResources().getString(R.string.Architect),
				getResources().getString(R.string.Artist),
				getResources().getString(R.string.Astronomer),
				getResources().getString(R.string.Automotive_mechanic),
				getResources().getString(R.string.Baker),
				getResources().getString(R.string.Bookkeeping_clerk),
				getResources().getString(R.string.Bricklayer),
				getResources().getString(R.string.Budget_analyst),
				getResources().getString(R.string.Builder),
				getResources().getString(R.string.Butcher),
				getResources().getString(R.string.Carpenter),
				getResources().getString(R.string.Che),
				getResources().getString(R.string.Chemist),
				getResources().getString(R.string.Childcare_worker),
				getResources().getString(R.string.Cleaner),
				getResources().getString(R.string.Civil_engineer),
				getResources().getString(R.string.Civil_servant),
				getResources().getString(R.string.Coach),
				getResources().getString(R.string.Computer_hardware_engineer),
				getResources().getString(R.string.Computer_support_specialist),
				getResources().getString(R.string.Cost_estimator),
				getResources().getString(R.string.Court_reporter),
				getResources().getString(R.string.Dancer),
				getResources().getString(R.string.Database_administrator),
				getResources().getString(R.string.Dentist),
				getResources().getString(R.string.Designer),
				getResources().getString(R.string.Desktop_publisher),
				getResources().getString(R.string.Drafter),
				getResources().getString(R.string.Driver),
				getResources().getString(R.string.Economist),
				getResources().getString(R.string.Editor),
				getResources().getString(R.string.Educator),
				getResources().getString(R.string.Electrical_engineer),
				getResources().getString(R.string.Electrician),
				getResources().getString(R.string.Environmental_scientist),
				getResources().getString(R.string.Estate_agent),
				getResources().getString(R.string.Farmer),
				getResources().getString(R.string.Financial_analyst),
				getResources().getString(R.string.Firefighter),
				getResources().getString(R.string.Fitness_trainer),
				getResources().getString(R.string.Fisherman),
				getResources().getString(R.string.Florist),
				getResources().getString(R.string.Hairdresser),
				getResources().getString(R.string.Historian),
				getResources().getString(R.string.Human_resources_assistant),
				getResources().getString(R.string.Journalist),
				getResources().getString(R.string.Judge),
				getResources().getString(R.string.Landscape_architect),
				getResources().getString(R.string.Lawyer),
				getResources().getString(R.string.Lecturer),
				getResources().getString(R.string.Librarian),
				getResources().getString(R.string.Lifeguard),
				getResources().getString(R.string.Loan_officer),
				getResources().getString(R.string.Mathematician),
				getResources().getString(R.string.Mechanic),
				getResources().getString(R.string.Microbiologis),
				getResources().getString(R.string.Musician),
				getResources().getString(R.string.Nurse),
				getResources().getString(R.string.Optician),
				getResources().getString(R.string.Paralegal),
				getResources().getString(R.string.Personal_assistant),
				getResources().getString(R.string.Pharmacist),
				getResources().getString(R.string.Photographer),
				getResources().getString(R.string.Physician),
				getResources().getString(R.string.Physicist),
				getResources().getString(R.string.Pilot),
				getResources().getString(R.string.Plumber),
				getResources().getString(R.string.Police_officer),
				getResources().getString(R.string.Politician),
				getResources().getString(R.string.Postman),
				getResources().getString(R.string.Professional_athlete),
				getResources().getString(R.string.Psychologist),
				getResources().getString(R.string.Real_estate_agent),
				getResources().getString(R.string.Recreational_therapist),
				getResources().getString(R.string.Referee),
				getResources().getString(R.string.Registered_nurse),
				getResources().getString(R.string.Reporter),
				getResources().getString(R.string.Secretary),
				getResources().getString(R.string.Scientist),
				getResources().getString(R.string.Shop_assistant),
				getResources().getString(R.string.Social_worker),
				getResources().getString(R.string.Software_developer),
				getResources().getString(R.string.Statistician),
				getResources().getString(R.string.Surveyor),
				getResources().getString(R.string.Systems_analyst),
				getResources().getString(R.string.Teacher),
				getResources().getString(R.string.Translator),
				getResources().getString(R.string.Urban_planner),
				getResources().getString(R.string.Veterinarian),
				getResources().getString(R.string.Waitress),
				getResources().getString(R.string.Web_developer),
				getResources().getString(R.string.Writer),
				getResources().getString(R.string.Yoga_teacher),
				getResources().getString(R.string.Zoologist),
				getResources().getString(R.string.Other) };

		// Same tap-to-select pattern as the other dropdowns: store the index, show the label,
		// dismiss.
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(proffesionSelectionList,
						selected_proffession,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Log.d("Durex",
										"which clicked : "
												+ String.valueOf(proffesionSelectionList[whichButton]));
								selected_proffession = whichButton;
								mProfession_value_tv
										.setText(proffesionSelectionList[whichButton]);
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Favourite animal list; positions 0 to 8 line up with the ids returned by
	 * getFavouriteAnimalID.
	 */
	public void onShowFavouriteAnimalDropdown(View v) {
		final CharSequence[] FavouriteanimalSelectionList = {
				getResources().getString(R.string.Dog),
				getResources().getString(R.string.Cat),
				getResources().getString(R.string.Rabbit),
				getResources().getString(R.string.Horse),
				getResources().getString(R.string.Bird),
				getResources().getString(R.string.Goldfish),
				getResources().getString(R.string.Mouse),
				getResources().getString(R.string.Snake),
				getResources().getString(R.string.Other_animal) };
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(FavouriteanimalSelectionList,
						selected_favourite_animal,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Log.d("Durex",
										"which clicked : "
												+ String.valueOf(FavouriteanimalSelectionList[whichButton]));
								selected_favourite_animal = whichButton;
								mFavourite_animal_value_tv
										.setText(FavouriteanimalSelectionList[whichButton]);
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Relationship length ranges; positions 0 to 5 line up with getRelationshipLengthID.
	 */
	public void onShowLengthOfRelationShiplDropdown(View v) {
		final CharSequence[] lengthOfRelationshipSelectionList = {
				getResources().getString(R.string.six_month),
				getResources().getString(R.string.three_years),
				getResources().getString(R.string.six_years),
				getResources().getString(R.string.six_above),
				getResources().getString(R.string.twelve_above),
				getResources().getString(R.string.twenty_above) };
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(lengthOfRelationshipSelectionList,
						selected_length_of_relationship,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Log.d("Durex",
										"which clicked : "
												+ String.valueOf(lengthOfRelationshipSelectionList[whichButton]));
								selected_length_of_relationship = whichButton;
								mLength_of_relationship_value_tv
										.setText(lengthOfRelationshipSelectionList[whichButton]);
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Yes/No list for marriage; getMarriedID maps yes to "0" and no to "1".
	 */
	public void onShowAreYouMarriedlDropdown(View v) {
		final CharSequence[] areYouMarriedSelectionList = {
				getResources().getString(R.string.lbl_yes),
				getResources().getString(R.string.lbl_no) };
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(areYouMarriedSelectionList,
						selected_are_you_married,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Log.d("Durex",
										"which clicked : "
												+ String.valueOf(areYouMarriedSelectionList[whichButton]));
								selected_are_you_married = whichButton;
								mAre_you_married_value_tv
										.setText(areYouMarriedSelectionList[whichButton]);
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Yes/No list for children; getChildernID maps the labels back in the same order.
	 */
	public void onShowDoYouHaveChildrenlDropdown(View v) {
		final CharSequence[] doYouHaveChildernSelectionList = {
				getResources().getString(R.string.lbl_yes),
				getResources().getString(R.string.lbl_no) };
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(doYouHaveChildernSelectionList,
						selected_do_you_hv_childeren,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								Log.d("Durex",
										"which clicked : "
												+ String.valueOf(doYouHaveChildernSelectionList[whichButton]));
								selected_do_you_hv_childeren = whichButton;
								mDo_you_have_children_value_tv
										.setText(doYouHaveChildernSelectionList[whichButton]);
								dialog.dismiss();
							}
						}).show();
	}

	/**
	 * Broadcast receiver to kill the current activity on every receiving of
	 * Broadcast
	 * */
	private BroadcastReceiver br_kill_me_reciever = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			// The action is checked again even though the filter already limits delivery to it.
			if (intent.getAction().equals("KILL_PREVIOUS_ACTIVITIES")) {
				finish();
			}
		}
	};

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On API 14 and above, a touch released outside the focused field hides the soft keyboard
		// and clears focus. The SDK string is parsed into an integer for the comparison.
		if (Integer.valueOf(Build.VERSION.SDK) >= 14) {
			if (ev.getAction() == MotionEvent.ACTION_UP) {
				View v = getCurrentFocus();
				if (v != null) {
					// The event is dispatched first, so the tapped view can take focus before the
					// check; ret is returned on every path below.
					boolean ret = super.dispatchTouchEvent(ev);
					View w = getCurrentFocus();
					if (w == null) {
						w = v;
					}
					// Focus stayed on the same view: the keyboard is kept only if the release
					// point lies inside that view's on-screen bounds. For a field at (100,200)
					// sized 300x50, a release at (150,220) keeps it, while (150,400) hides it.
					if (w.equals(v)) {
						Rect outRect = new Rect();
						int[] coordinates = new int[2];
						v.getLocationOnScreen(coordinates);
						outRect.set(coordinates[0], coordinates[1],
								coordinates[0] + v.getWidth(), coordinates[1]
										+ v.getHeight());
						int touchX = (int) ev.getRawX();
						int touchY = (int) ev.getRawY();
						if (outRect.contains(touchX, touchY)) {
							return ret;
						}
					} else {
						// Focus moved to another EditText, so the keyboard stays open for that
						// field.
						if (w instanceof EditText) {
							return ret;
						}
					}
					// dismisskeyboard
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// Hides the keyboard using the window token of the view now holding focus,
					// then clears focus so no field stays active.
					imm.hideSoftInputFromWindow(w.getWindowToken(), 0);
					w.clearFocus();
					return ret;
				}
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	// Generatin MD5 hash for password
	public String md5(String password) {
		// Returns the lowercase hex MD5 digest of the string's bytes in the platform default
		// charset; null or empty input gives an empty string, as does a missing MD5 algorithm.
		String MD5Hash = "";
		try {
			if (password != null && !password.equals("")) {
				MessageDigest md;
				md = MessageDigest.getInstance("MD5");
				md.update(password.getBytes());
				byte[] messageDigest = md.digest();
				StringBuffer hexString = new StringBuffer();
				for (int i = 0; i < messageDigest.length; i++) {
					// Masking with 0xFF turns signed bytes into 0 to 255, e.g. -1 becomes "ff";
					// the loop below pads single digits, so 0x0A becomes "0a" and the result is
					// always 32 characters.
					String h = Integer.toHexString(0xFF & messageDigest[i]);
					while (h.length() < 2) {
						h = "0" + h;
					}
					hexString.append(h);
				}
				MD5Hash = hexString.toString();
			} else {
				MD5Hash = "";
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();

		}

		return MD5Hash;

	}

	/**
	 * Maps an eye colour label back to its list position by case-insensitive match against the
	 * localized strings; the first match wins and unknown text gives an empty string.
	 */
	private String getEyeColorID(String value) {
		String index = "";

		if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Blue))) {
			index = "0";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Hazel))) {
			index = "1";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Brown))) {
			index = "2";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Green))) {
			index = "3";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Grey))) {
			index = "4";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Each_eye_different))) {
			index = "5";
		}
		return index;
	}

	/**
	 * Hair colour label to id, 0 to 7 in dropdown order. Grey is also an eye colour, but each
	 * helper is checked separately, so here it gives "5".
	 */
	private String getHairColorID(String value) {
		String index = "";

		if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Blonde))) {
			index = "0";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Light_brown))) {
			index = "1";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Dark_brown))) {
			index = "2";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Red))) {
			index = "3";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Black))) {
			index = "4";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Grey))) {
			index = "5";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.White))) {
			index = "6";
		} else if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Bald))) {
			index = "7";
		}
		return index;
	}

	/**
	 * Profession label to id, 0 to 100 in dropdown order, tested one at a time from the top, so a
	 * label near the end such as "Other" goes through every earlier comparison first.
	 */
	private String getProffessionID(String value) {
		String id = "";

		// Unlike the other label helpers, this one accepts null and returns an empty id for it.
		if (value == null) {
			id = "";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Academic))) {
			id = "0";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Accountant))) {
			id = "1";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Actor))) {
			id = "2";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Actuary))) {
			id = "3";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Agricultural_and_food_scientist))) {
			id = "4";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Anthropologist))) {
			id = "5";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Architect))) {
			id = "6";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Artist))) {
			id = "7";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Astronomer))) {
			id = "8";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Automotive_mechanic))) {
			id = "9";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Baker))) {
			id = "10";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Bookkeeping_clerk))) {
			id = "11";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Bricklayer))) {
			id = "12";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Budget_analyst))) {
			id = "13";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Builder))) {
			id = "14";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Butcher))) {
			id = "15";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Carpenter))) {
			id = "16";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Che))) {
			id = "17";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Chemist))) {
			id = "18";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Childcare_worker))) {
			id = "19";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Cleaner))) {
			id = "20";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Civil_engineer))) {
			id = "21";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Civil_servant))) {
			id = "22";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Coach))) {
			id = "23";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Computer_hardware_engineer))) {
			id = "24";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Computer_support_specialist))) {
			id = "25";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Cost_estimator))) {
			id = "26";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Court_reporter))) {
			id = "27";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Dancer))) {
			id = "28";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Database_administrator))) {
			id = "29";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Dentist))) {
			id = "30";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Designer))) {
			id = "31";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Desktop_publisher))) {
			id = "32";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Drafter))) {
			id = "33";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Driver))) {
			id = "34";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Economist))) {
			id = "35";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Editor))) {
			id = "36";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Educator))) {
			id = "37";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Electrical_engineer))) {
			id = "38";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Electrician))) {
			id = "39";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Environmental_scientist))) {
			id = "40";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Estate_agent))) {
			id = "41";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Farmer))) {
			id = "42";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Financial_analyst))) {
			id = "43";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Firefighter))) {
			id = "44";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Fitness_trainer))) {
			id = "45";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Fisherman))) {
			id = "46";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Florist))) {
			id = "47";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Hairdresser))) {
			id = "48";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Historian))) {
			id = "49";
		} else if (value
				.equalsIgnoreCase(getResources().getString(
						R.string.Human_resources_assistant))) {
			id = "50";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Journalist))) {
			id = "51";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Judge))) {
			id = "52";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Landscape_architect))) {
			id = "53";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Lawyer))) {
			id = "54";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Lecturer))) {
			id = "55";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Librarian))) {
			id = "56";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Lifeguard))) {
			id = "57";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Loan_officer))) {
			id = "58";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Mathematician))) {
			id = "59";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Mechanic))) {
			id = "60";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Microbiologis))) {
			id = "61";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Musician))) {
			id = "62";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Nurse))) {
			id = "63";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Optician))) {
			id = "64";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Paralegal))) {
			id = "65";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Personal_assistant))) {
			id = "66";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Pharmacist))) {
			id = "67";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Photographer))) {
			id = "68";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Physician))) {
			id = "69";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Physicist))) {
			id = "70";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Pilot))) {
			id = "71";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Plumber))) {
			id = "72";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Police_officer))) {
			id = "73";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Politician))) {
			id = "74";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Postman))) {
			id = "75";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Professional_athlete))) {
			id = "76";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Psychologist))) {
			id = "77";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Real_estate_agent))) {
			id = "78";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Recreational_therapist))) {
			id = "79";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Referee))) {
			id = "80";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Registered_nurse))) {
			id = "81";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Reporter))) {
			id = "82";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Secretary))) {
			id = "83";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Scientist))) {
			id = "84";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Shop_assistant))) {
			id = "85";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Social_worker))) {
			id = "86";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Software_developer))) {
			id = "87";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Statistician))) {
			id = "88";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Surveyor))) {
			id = "89";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Systems_analyst))) {
			id = "90";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Teacher))) {
			id = "91";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Translator))) {
			id = "92";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Urban_planner))) {
			id = "93";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Veterinarian))) {
			id = "94";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Waitress))) {
			id = "95";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Web_developer))) {
			id = "96";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Writer))) {
			id = "97";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Yoga_teacher))) {
			id = "98";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Zoologist))) {
			id = "99";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Other))) {
			id = "100";
		}
		return id;
	}

	/**
	 * Favourite animal label to id 0 to 8; text matching no entry, such as an unchosen label,
	 * gives an empty string.
	 */
	private String getFavouriteAnimalID(String value) {
		String index = "";

		if (value.equalsIgnoreCase(getResources()
				.getString(R.string.Dog))) {
			index = "0";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Cat))) {
			index = "1";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Rabbit))) {
			index = "2";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Horse))) {
			index = "3";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Bird))) {
			index = "4";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Goldfish))) {
			index = "5";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Mouse))) {
			index = "6";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Snake))) {
			index = "7";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.Other_animal))) {
			index = "8";
		}
		return index;
	}

	/**
	 * Relationship length label to id 0 to 5, in the order of the length dropdown.
	 */
	private String getRelationshipLengthID(String value) {
		String index = "";

		if (value.equalsIgnoreCase(getResources().getString(
				R.string.six_month))) {
			index = "0";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.three_years))) {
			index = "1";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.six_years))) {
			index = "2";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.six_above))) {
			index = "3";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.twelve_above))) {
			index = "4";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.twenty_above))) {
			index = "5";
		}
		return index;
	}

	/**
	 * Yes gives "0" and no gives "1", which is the reverse of the usual true/false numbering.
	 */
	private String getMarriedID(String value) {
		String index = "";

		if (value.equalsIgnoreCase(getResources()
				.getString(R.string.lbl_yes))) {
			index = "0";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.lbl_no))) {
			index = "1";
		}
		return index;
	}

	/**
	 * Same yes "0" and no "1" coding as getMarriedID, applied to the children answer.
	 */
	private String getChildernID(String value) {
		String index = "";

		if (value.equalsIgnoreCase(getResources()
				.getString(R.string.lbl_yes))) {
			index = "0";
		} else if (value.equalsIgnoreCase(getResources().getString(
				R.string.lbl_no))) {
			index = "1";
		}
		return index;
	}

	/**
	 * Reverses the stored fitness number into a list index, id = 7 - value: "7" gives "0" and "1"
	 * gives "6". Null or anything outside "1" to "7" gives an empty string.
	 */
	private String getFitnessLevelListIndexForFitnesslevelNumericValue(String value) {
		String id = "";

		if (value == null) {
			id = "";
		} else if (value.equalsIgnoreCase("7")) {
			id = "0";
		} else if (value.equalsIgnoreCase("6")) {
			id = "1";
		} else if (value.equalsIgnoreCase("5")) {
			id = "2";
		} else if (value.equalsIgnoreCase("4")) {
			id = "3";
		} else if (value.equalsIgnoreCase("3")) {
			id = "4";
		} else if (value.equalsIgnoreCase("2")) {
			id = "5";
		} else if (value.equalsIgnoreCase("1")) {
			id = "6";
		}
		return id;
	}
}
