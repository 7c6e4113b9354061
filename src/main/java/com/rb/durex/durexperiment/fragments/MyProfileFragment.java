/*
 * Shows and edits the user's profile. When the view is built, the stored extended and basic
 * profile rows are read from the local database into the value text views, and into the selected_*
 * list indexes that preselect each choice dialog. Tapping a row opens a single-choice, height or
 * date dialog, which writes both the shown text and the matching index. Saving validates the
 * username, password, age and email, writes the basic and extended rows, and posts any unsubmitted
 * results when sharing is on. It then reads the stored profile back and posts it to the server on
 * a background thread. Display texts become numeric ids through the get...ID helpers, whose order
 * must match the dialog lists.
 */
package com.rb.durex.durexperiment.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Network;
import com.rb.durex.durexperiment.general.Validation;
import com.rb.durex.durexperiment.interfaces.OnBlockUiListeners;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;
import com.rb.durex.durexperiment.model.ProfileModel;
import com.rb.durex.durexperiment.model.ResultModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Fragment that is also the single click listener for every tappable view it binds, and dispatches
 * on the view id in onClick. The host activity is cast to onSaveDetailPage and OnBlockUiListeners
 * in onActivityCreated. Saving and the height and date dialogs call back into both, so the host
 * must implement both.
 */
public class MyProfileFragment extends Fragment implements View.OnClickListener {

	// ////////////////// Extra //////////////////
	private TextView mHeight_value_tv, mEye_colour_value_tv, mHair_colour_value_tv,
			mFavourite_animal_value_tv, mLength_of_relationship_value_tv, mAre_you_married_value_tv,
			mDo_you_have_children_value_tv, mGender_value_tv, mDOB_value_tv,mYour_Sex_life_value_tv,mFitness_Level_value_tv;
	/**
	 * Static labels next to the value views; they only receive a typeface in onCreateView.
	 */
	private TextView mGender_tv, mDOB_tv,mYour_Sex_life_tv,mFitness_Level_tv;
	/**
	 * Tappable rows. Each one is routed through onClick to the dialog that edits the value shown
	 * inside it.
	 */
	private RelativeLayout mHeight_Layout, mEye_Color_Layout, mHair_Color_Layout, mProffession_Layout,
			mFavourite_Animal_Layout, mLength_of_relationship_Layout, mAre_You_married_Layout,
			mDo_you_have_children_Layout,mGender_Layout,mDOB_Layout,mFitness_level_Layout,mYour_sex_life_Layout;
	private TextView mHeading_Top_tv, mPersonel_Info_tv, mUsername_tv,mYour_Sex_life_Heading_tv, mYour_details_tv, mHeight_tv, mEye_colour_tv,
			mHair_colour_tv, mProfession_tv, mProfession_value_tv, mFavourite_animal_tv,
			mRelationship_details_tv, mLength_of_relationship_tv, mAre_you_married_tv,
			mDo_you_have_children_tv, mPulse_prefernce_heading_tv, mPulse_reading_heading_tv,
			mResult_sharing_heading_tv, mResult_sharing_text_tv, mContact_Details_tv,
			mRecive_Email_heading_txt_tv;
	private ToggleButton mPulse_reading_toggle_btn, mResult_sharing_toggle_btn;
	/**
	 * mjugaar_et is given focus at the start of every click and on every touch of a registered
	 * user's username field. This moves focus and the soft keyboard off whichever field had them.
	 */
	private EditText mCreate_a_username_et, mChoose_password_et, mConfirm_password_et,mjugaar_et,
			mYour_first_name_et, mYour_last_name_et, mYour_email_address_et;
	private ImageView mCross_iv, mCross_iv_of_Your_first_name_et;
	private Button mSave_btn;
	private CheckBox mRecieveEmail_chk_box;

	// ///////////////////Array List ///////////////////////////
	private ArrayList<ProfileModel> profile;
	/**
	 * Basic profile rows read back from the database just before upload; only index 0 is read, so
	 * at least one row must exist.
	 */
	private ArrayList<ProfileModel> mBasic_Profile_dataset;
	/**
	 * Form fields for the create-or-update profile post. The list is rebuilt from the database on
	 * each save and read by the upload thread.
	 */
	private ArrayList<NameValuePair> mParams_OF_Create_Profile_Webservice;
	/**
	 * Form fields for one result post. The loop replaces this field for each unsubmitted result,
	 * so each thread is handed its own list through a final local rather than reading this field.
	 */
	private ArrayList<NameValuePair> mParams_OF_Post_Result_Webservice;
	/**
	 * Results not yet marked as submitted, loaded fresh each time previous results are sent.
	 */
	private ArrayList<ResultModel> result_model_array;
	// ///////////////////Dialog Variables//////////////////
	private int year, month, day;
	private Calendar c;
	/**
	 * Height chosen in the height dialog and stored as feet:inches. Both values start at 5, so
	 * with no stored height the picker opens at 5 ft 5.
	 */
	private int selected_height_inches = 5;
	private int selected_height_feet = 5;
	/**
	 * Each selected_* value is the index of the chosen item in its dialog list, and -1 means
	 * nothing chosen. Passing -1 to setSingleChoiceItems opens the dialog with no item checked.
	 */
	private int selected_eye_color = -1;
	private int selected_hair_color = -1;
	private int selected_proffession = -1;
	private int selected_favourite_animal = -1;
	private int selected_length_of_relationship = -1;
	private int selected_are_you_married = -1;
	private int selected_do_you_hv_childeren = -1;
	private int selected_Gender = -1;
	private int selected_Fitness_level = -1;
	private int selected_Sex_life_rating = -1;
	// //////////////////// Application Custom Variable /////////
	private ExtendedProfileModel mExtended_profile_dataset;
	/**
	 * Status code at index 0 and message at index 1 of the last profile post. The upload thread
	 * writes it and the UI runnable posted next reads it.
	 */
	private String[] Server_Response;

	/**
	 * Supplied by the host activity; blocks and unblocks the host's UI while a save or dialog is
	 * in progress. It stays null if the cast in onActivityCreated fails.
	 */
	private OnBlockUiListeners mBlockUI_Listener;
	private Validation mVAlidation;
	/**
	 * Host callback, run after a successful profile save once the user taps OK.
	 */
	private onSaveDetailPage mCallBAck;
	/**
	 * Both dialogs are made non-cancelable in onCreateView, so only the upload code dismisses
	 * them.
	 */
	private ProgressDialog mUpdateProfileProgressDialog, mSaveResultProgressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.my_profile_fragment, container, false);
		Log.d("Durex", "myprofile oncreateview");
		// The choice indexes are reset each time the view is created, so selections from an
		// earlier view do not preselect items before showLatestDataFromDB fills them from the
		// database.
		selected_height_inches = 5;
		selected_height_feet = 5;
		selected_eye_color = -1;
		selected_hair_color = -1;
		selected_proffession = -1;
		selected_favourite_animal = -1;
		selected_length_of_relationship = -1;
		selected_are_you_married = -1;
		selected_do_you_hv_childeren = -1;
		selected_Gender = -1;
		selected_Fitness_level = -1;
		selected_Sex_life_rating = -1;
		// Two analytics events are logged on every view creation, one under a "Section visited"
		// key and one under a "Navigation" key.
		HashMap<String, String> parameters_old = new HashMap<String, String>();
		parameters_old.put("Section visited", "MyProfile");
		FlurryAgent.logEvent("Section visited", parameters_old);
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("Navigation", "My Profile");
		FlurryAgent.logEvent("Navigation", parameters);

		// Application-wide flags are set on creation; is_Profile_fragment_shown is set true here,
		// and isRateUserExperienceFragment_isShown is cleared near the end of this method.
		MyApplication.is_Profile_fragment_shown = true;
		mVAlidation = Validation.getInstance();
		// The current date is read once here; a date picked later is checked against these values
		// and not against the time of the pick.
		c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);

		mjugaar_et=(EditText)v.findViewById(R.id.MyProfileFragment_jugaar_et);
		
		mPersonel_Info_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Personal_info_text_heading_tv);
		mYour_Sex_life_Heading_tv=(TextView)v.findViewById(R.id.MyProfileFragment_YourSexLife_heading_tv);
		mGender_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Gender_tv);
		mGender_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Gender_value_tv);
		mDOB_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Date_of_Birth_tv);
		mDOB_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Date_of_Birth_value_tv);
		mFitness_Level_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Fitness_Level_tv);
		mFitness_Level_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Fitness_Level_value_tv);
		mYour_Sex_life_tv= (TextView) v.findViewById(R.id.MyProfileFragment_YourSexLife_tv);
		mYour_Sex_life_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_YourSexLife_value_tv);
		
		mGender_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Gender);
		mDOB_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Date_of_Birth);
		mFitness_level_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Fitness_Level);
		mYour_sex_life_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_YourSexLife);
		mHeading_Top_tv = (TextView) v.findViewById(R.id.MyProfileFragment_heading);
		mUsername_tv = (TextView) v.findViewById(R.id.MyProfileFragment_UserName_heading_tv);
		mCreate_a_username_et = (EditText) v.findViewById(R.id.MyProfileFragment_userName_et);
		mChoose_password_et = (EditText) v.findViewById(R.id.MyProfileFragment_password_et);
		mConfirm_password_et = (EditText) v.findViewById(R.id.MyProfileFragment_confirm_password_et);
		mYour_details_tv = (TextView) v.findViewById(R.id.MyProfileFragment_your_detail_heading_tv);
		mHeight_tv = (TextView) v.findViewById(R.id.MyProfileFragment_height_tv);
		mHeight_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_height_value_tv);
		mEye_colour_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Eye_colour_tv);
		mEye_colour_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Eye_colour_value_tv);
		mHair_colour_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Hair_colour_tv);
		mHair_colour_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Hair_colour_value_tv);
		mProfession_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Profession_tv);
		mProfession_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Profession_value_tv);
		mFavourite_animal_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Favourite_animal_tv);
		mFavourite_animal_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Favourite_animal_value_tv);
		mRelationship_details_tv = (TextView) v.findViewById(R.id.MyProfileFragment_your_Relationship_details_heading_tv);
		mLength_of_relationship_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Length_of_relationship_tv);
		mLength_of_relationship_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Length_of_relationship_value_tv);
		mAre_you_married_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Are_you_married_tv);
		mAre_you_married_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Are_you_married_value_tv);
		mDo_you_have_children_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Do_you_have_children_tv);
		mDo_you_have_children_value_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Do_you_have_children_value_tv);

		mCross_iv = (ImageView) v.findViewById(R.id.MyProfileFragment_cross_image);
		mCross_iv_of_Your_first_name_et = (ImageView) v.findViewById(R.id.MyProfileFragment_Your_first_name_et_cross_image);
		mSave_btn = (Button) v.findViewById(R.id.MyProfileFragment_save_detail_btn);
		mPulse_prefernce_heading_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Pulse_Preference_heading_tv);
		mPulse_reading_heading_tv = (TextView) v.findViewById(R.id.MyProfileFragment_pulse_reading_tv);
		mPulse_reading_toggle_btn = (ToggleButton) v.findViewById(R.id.MyProfileFragment_pulse_toggle_btn);
		// The toggle typefaces are set here and again further down with Helvetica_Regular; the
		// later call is the one that stays in effect.
		mPulse_reading_toggle_btn.setTypeface(MyApplication.Helvetica_Med);
		mResult_sharing_heading_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Results_Sharing_heading_tv);
		mResult_sharing_text_tv = (TextView) v.findViewById(R.id.MyProfileFragment_Results_Sharing_tv);
		mResult_sharing_toggle_btn = (ToggleButton) v.findViewById(R.id.MyProfileFragment_Results_Sharing_btn);
		mResult_sharing_toggle_btn.setTypeface(MyApplication.Helvetica_Med);
		mContact_Details_tv = (TextView) v.findViewById(R.id.MyProfileFragment_contact_details_heading_tv);
		mYour_first_name_et = (EditText) v.findViewById(R.id.MyProfileFragment_Your_first_name_et);
		mYour_last_name_et = (EditText) v.findViewById(R.id.MyProfileFragment_Your_last_name_et);
		mYour_email_address_et = (EditText) v.findViewById(R.id.MyProfileFragment_Your_email_address_et);
		mRecieveEmail_chk_box = (CheckBox) v.findViewById(R.id.MyProfileFragment_recive_email_chk_box);
		mRecive_Email_heading_txt_tv = (TextView) v.findViewById(R.id.MyProfileFragment_recive_email_chk_text_heading_tv);
		
		mHeight_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Height);
		mEye_Color_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Eye_color);
		mHair_Color_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Hair_color);
		mProffession_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Proffession);
		mFavourite_Animal_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Favourite_animal);
		mLength_of_relationship_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Length_Of_RelationShip);
		mAre_You_married_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Are_You_Married);
		mDo_you_have_children_Layout = (RelativeLayout) v.findViewById(R.id.MyProfileFragment_Relative_Layout_Of_Do_You_Have_Children);


		mHeading_Top_tv.setTypeface(MyApplication.Helvetica_Med);

		mUsername_tv.setTypeface(MyApplication.Helvetica_Regular);
		mCreate_a_username_et.setTypeface(MyApplication.Helvetica_Regular);
		mChoose_password_et.setTypeface(MyApplication.Helvetica_Regular);
		mConfirm_password_et.setTypeface(MyApplication.Helvetica_Regular);
		mYour_details_tv.setTypeface(MyApplication.Helvetica_Regular);
		mHeight_tv.setTypeface(MyApplication.Helvetica_Regular);
		mPersonel_Info_tv.setTypeface(MyApplication.Helvetica_Regular);
		mYour_Sex_life_Heading_tv.setTypeface(MyApplication.Helvetica_Regular);
		mEye_colour_tv.setTypeface(MyApplication.Helvetica_Regular);
		mHair_colour_tv.setTypeface(MyApplication.Helvetica_Regular);
		mProfession_tv.setTypeface(MyApplication.Helvetica_Regular);
		mProfession_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		mFavourite_animal_tv.setTypeface(MyApplication.Helvetica_Regular);
		mRelationship_details_tv.setTypeface(MyApplication.Helvetica_Regular);
		mLength_of_relationship_tv.setTypeface(MyApplication.Helvetica_Regular);
		mLength_of_relationship_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		mAre_you_married_tv.setTypeface(MyApplication.Helvetica_Regular);
		mAre_you_married_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		mDo_you_have_children_tv.setTypeface(MyApplication.Helvetica_Regular);
		mDo_you_have_children_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		mSave_btn.setTypeface(MyApplication.Helvetica_Med);
		mPulse_prefernce_heading_tv.setTypeface(MyApplication.Helvetica_Regular);
		mPulse_reading_heading_tv.setTypeface(MyApplication.Helvetica_Regular);
		mPulse_reading_toggle_btn.setTypeface(MyApplication.Helvetica_Regular);
		mResult_sharing_heading_tv.setTypeface(MyApplication.Helvetica_Regular);
		mResult_sharing_text_tv.setTypeface(MyApplication.Helvetica_Regular);
		mResult_sharing_toggle_btn.setTypeface(MyApplication.Helvetica_Regular);
		mContact_Details_tv.setTypeface(MyApplication.Helvetica_Regular);
		mYour_first_name_et.setTypeface(MyApplication.Helvetica_Regular);
		mYour_last_name_et.setTypeface(MyApplication.Helvetica_Regular);
		mYour_email_address_et.setTypeface(MyApplication.Helvetica_Regular);
		mRecive_Email_heading_txt_tv.setTypeface(MyApplication.Helvetica_Regular);
		


		mGender_tv.setTypeface(MyApplication.Helvetica_Regular);
		mGender_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		mDOB_tv.setTypeface(MyApplication.Helvetica_Regular);
		mDOB_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		mFitness_Level_tv.setTypeface(MyApplication.Helvetica_Regular);
		mFitness_Level_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		mYour_Sex_life_tv.setTypeface(MyApplication.Helvetica_Regular);
		mYour_Sex_life_value_tv.setTypeface(MyApplication.Helvetica_Regular);
		// Every tappable view shares this fragment as its listener, so onClick must keep a case
		// for each id registered here.
		mSave_btn.setOnClickListener(this);

		mCross_iv.setOnClickListener(this);
		mCross_iv_of_Your_first_name_et.setOnClickListener(this);
		mRecieveEmail_chk_box.setOnClickListener(this);
		mPulse_reading_toggle_btn.setOnClickListener(this);
		mResult_sharing_toggle_btn.setOnClickListener(this);
		mHeight_Layout.setOnClickListener(this);
		mEye_Color_Layout.setOnClickListener(this);
		mHair_Color_Layout.setOnClickListener(this);
		mProffession_Layout.setOnClickListener(this);
		mFavourite_Animal_Layout.setOnClickListener(this);
		mLength_of_relationship_Layout.setOnClickListener(this);
		mAre_You_married_Layout.setOnClickListener(this);
		mDo_you_have_children_Layout.setOnClickListener(this);
		mGender_Layout.setOnClickListener(this);
		mDOB_Layout.setOnClickListener(this);
		mFitness_level_Layout.setOnClickListener(this);
		mYour_sex_life_Layout.setOnClickListener(this);

		// Usernames accept letters and digits only
		InputFilter filter_et = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Returning an empty string drops the whole inserted chunk as soon as any
				// character in it is not a letter or digit. For example, pasting ab_c inserts
				// nothing. Returning null keeps the input as typed.
				for (int i = start; i < end; i++) {
					if (!Character.isLetterOrDigit(source.charAt(i))) {
						return "";
					}
				}
				return null;
			}
		};
		mCreate_a_username_et.setFilters(new InputFilter[] { filter_et });

		// The pulse toggle starts checked when no guide choice is stored or when the stored choice
		// is Manual, and unchecked when it is Automatic. The comparison ignores case, and any
		// other value leaves the toggle as the layout defines it.
		if (MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO","").equalsIgnoreCase("")) {
			mPulse_reading_toggle_btn.setChecked(true);
		} else if (MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO","").equalsIgnoreCase("Automatic")) {
			mPulse_reading_toggle_btn.setChecked(false);
		} else if (MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO","").equalsIgnoreCase("Manual")) {
			mPulse_reading_toggle_btn.setChecked(true);
		}
		// A registered user cannot change the username: the clear icon is hidden, and touches on
		// the username field are consumed.
		if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("USER_REGISTERED", false) == true) {
			mCross_iv.setVisibility(View.GONE);

			mCreate_a_username_et.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning true consumes the touch, so the username field never gets focus or
					// the keyboard; focus moves to mjugaar_et instead.
					mjugaar_et.requestFocus();
					return true;
				}
			});
		}
		// The progress dialogs are built once per view with the activity as context; the upload
		// threads show and dismiss them on the UI thread.
		mUpdateProfileProgressDialog = new ProgressDialog(getActivity());
		mUpdateProfileProgressDialog.setCancelable(false);
		
		mSaveResultProgressDialog = new ProgressDialog(getActivity());
		mSaveResultProgressDialog.setCancelable(false);
		
		MyApplication.isRateUserExperienceFragment_isShown = false;
		// The method-changed flag is cleared on each view creation; the pulse toggle case in
		// onClick sets it again to true.
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("PULSE_READING_METHOD_CHANGED", false).commit();	
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Fields are filled from the database before the host is cast to its listener types, so
		// mBlockUI_Listener and mCallBAck are still null while this runs.
		showLatestDataFromDB();
		try {
			// If the host does not implement onSaveDetailPage, the ClassCastException is caught
			// and logged. mBlockUI_Listener is then not assigned either, because its cast comes
			// after the failing one.
			mCallBAck = (onSaveDetailPage) getActivity();
			mBlockUI_Listener = (OnBlockUiListeners) getActivity();
		} catch (Exception e) {
			Log.d("Durex", e.getMessage());
		}
	}

	/**
	 * Fills the form from the extended profile table and the first basic profile row, then maps
	 * each stored text back to its dialog index. Only SQLException is caught here, so any other
	 * failure while parsing stored values propagates to the caller.
	 */
	private void showLatestDataFromDB() {
		// Get value of extended profile from local database and Display it
		ExtendedProfileTable table = new ExtendedProfileTable(getActivity());
		try {
			table.open();
			ExtendedProfileModel profile_model = new ExtendedProfileModel();
			// getProfileData supplies the model that is used; the instance created on the line
			// before is discarded.
			profile_model = table.getProfileData();
			table.close();

			// The stored plain-text password is put into the password field, so a save writes it
			// back unchanged unless the user edits it.
			mCreate_a_username_et.setText(profile_model.getUserName());
			mChoose_password_et.setText(profile_model.getPassword());
			
			String height = "";
			// Height is stored as feet:inches. For example, 5:11 gives feet 5 and inches 11, and
			// is shown as 5 ft-11 inch. An empty or null height leaves the text blank and keeps
			// the 5/5 defaults for the picker.
			if (profile_model.getHeight() != null && !profile_model.getHeight().equals("")) {
				String height_split[] = profile_model.getHeight().split(":");				
				selected_height_feet = Integer.parseInt(height_split[0]);
				selected_height_inches = Integer.parseInt(height_split[1]);
				
				height = selected_height_feet + " ft-" + selected_height_inches + " inch";
			}
			mHeight_value_tv.setText(height);
						
			mEye_colour_value_tv.setText(profile_model.getEye_color());
			mHair_colour_value_tv.setText(profile_model.getHair_color());
			mProfession_value_tv.setText(profile_model.getProfession());
			mFavourite_animal_value_tv.setText(profile_model.getFavorite_animal());
			mLength_of_relationship_value_tv.setText(profile_model.getRelationship_Length());
			mAre_you_married_value_tv.setText(profile_model.getMarried());
			mDo_you_have_children_value_tv.setText(profile_model.getChildren());
			mYour_first_name_et.setText(profile_model.getFirstName());
			mYour_last_name_et.setText(profile_model.getLastName());
			mYour_email_address_et.setText(profile_model.getEmail_Address());
			// Newsletter opt-in is stored as the string "1"; any other value, including null,
			// leaves the box unchecked.
			String chk_box_option_news_letter = profile_model.getNews_Letter();
			if (chk_box_option_news_letter != null && chk_box_option_news_letter.equals("1")) {
				mRecieveEmail_chk_box.setChecked(true);
			} else {
				mRecieveEmail_chk_box.setChecked(false);
			}
			if (MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO","").equalsIgnoreCase("")) {
				mPulse_reading_toggle_btn.setChecked(true);
			} else if (MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO","").equalsIgnoreCase("Automatic")) {
				mPulse_reading_toggle_btn.setChecked(false);
			} else if (MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO","").equalsIgnoreCase("Manual")) {
				mPulse_reading_toggle_btn.setChecked(true);
			}
			
			// A null sharing value counts as yes, so sharing is on until a profile row says "0" or
			// anything other than "1".
			String pulse_sharing = profile_model.getIsSharingResults();
			if (pulse_sharing == null) {
				mResult_sharing_toggle_btn.setChecked(true);
			}
			else if (pulse_sharing.equals("1")) {
				mResult_sharing_toggle_btn.setChecked(true);
			} else {
				mResult_sharing_toggle_btn.setChecked(false);
			}
			
			// The basic profile must have at least one row, because index 0 is read without a size
			// check.
			profile = new ArrayList<ProfileModel>();
			BasicProfileTable basic = new BasicProfileTable(getActivity());
			basic.open();
			profile = basic.getUserdata();
			basic.close();
			// Gender, fitness and sex-life rating are stored as codes and turned into display text
			// here. A fitness or rating code outside the known range gives null, which setText
			// shows as empty.
			mGender_value_tv.setText(getGenderNamesToShow(profile.get(0).getGender()));
			mDOB_value_tv.setText(profile.get(0).getDob());
			mFitness_Level_value_tv.setText(getFitnessNamesToShow(profile.get(0).getFitness_level()));
			
			mYour_Sex_life_value_tv.setText(getSexLifeRatingNamesToShow(profile.get(0).getSex_life_rating()));
		
			
			// Each stored text is mapped back to its list index by the same helper used for
			// upload. The text must match one of the current string resources, because an
			// unmatched value yields an empty id and parseInt cannot read it.
			if(profile_model.getMarried()!=null && !profile_model.getMarried().equals("")){
				selected_are_you_married = Integer.parseInt(getMarriedID(profile_model.getMarried()));
			}
			if(profile_model.getChildren()!=null && !profile_model.getChildren().equals("")){
				selected_do_you_hv_childeren = Integer.parseInt(getChildernID(profile_model.getChildren()));
			}
			if(profile_model.getEye_color()!=null && !profile_model.getEye_color().equals("")){
				selected_eye_color = Integer.parseInt(getEyeColorID(profile_model.getEye_color()));
			}
			if(profile_model.getFavorite_animal()!=null && !profile_model.getFavorite_animal().equals("")){
				selected_favourite_animal = Integer.parseInt(getFavouriteAnimalID(profile_model.getFavorite_animal()));
			}
			// Fitness is stored as 7 for Athlete down to 1 for Poor. The helper turns this into
			// the list index 7 minus the value; for example, stored 3 (Average) becomes index 4.
			if(profile.get(0).getFitness_level()!=null && !profile.get(0).getFitness_level().equals("")){
				selected_Fitness_level = Integer.parseInt(getFitnessLevelListIndexForFitnesslevelNumericValue(profile.get(0).getFitness_level()));
			}
			// Gender "M" selects index 0 (Male); any other non-empty value selects index 1
			// (Female), matching the order of the gender dialog list.
			if(profile.get(0).getGender()!=null && !profile.get(0).getGender().equals("")){
				if(profile.get(0).getGender().equals("M")){
					selected_Gender = 0;	
				}
				else{
					selected_Gender = 1;
				}
			}
			if(profile_model.getHair_color()!=null && !profile_model.getHair_color().equals("")){
				selected_hair_color = Integer.parseInt(getHairColorID(profile_model.getHair_color()));
			}
			// The height is parsed a second time here, after the basic-profile fields; the same
			// feet and inches as above are stored again.
			if (profile_model.getHeight() != null && !profile_model.getHeight().equals("")) {
				String height_split[] = profile_model.getHeight().split(":");				
				selected_height_feet = Integer.parseInt(height_split[0]);
				selected_height_inches = Integer.parseInt(height_split[1]);				
			}
			
			if(profile_model.getRelationship_Length()!=null && !profile_model.getRelationship_Length().equals("")){
				selected_length_of_relationship = Integer.parseInt(getRelationshipLengthID(profile_model.getRelationship_Length()));
			}
			if(profile_model.getProfession()!=null && !profile_model.getProfession().equals("")){
				selected_proffession = Integer.parseInt(getProffessionID(profile_model.getProfession()));
			}
			// The sex-life rating is stored as its list index (0 to 6), so it is parsed directly
			// without a mapping helper.
			if(profile.get(0).getSex_life_rating()!=null && !profile.get(0).getSex_life_rating().equals("")){
				selected_Sex_life_rating = Integer.parseInt(profile.get(0).getSex_life_rating());
			}
			
		} catch (SQLException e) {
			Log.d("Durex", e.getMessage());
		}
	}

	/**
	 * Reads back the profile rows that the save path has just written, converts display texts to
	 * ids, and posts everything on a new thread. Outcomes reach the UI through runOnUiThread
	 * runnables that do nothing once the fragment is detached.
	 */
	private void SaveDataOnServer() {
		mExtended_profile_dataset = new ExtendedProfileModel();
		ExtendedProfileTable query = new ExtendedProfileTable(getActivity());
		try {
			query.open();
			mExtended_profile_dataset = query.getProfileData();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// close runs outside the try, so the table is closed even when open or the read throws
		// SQLException.
		query.close();
		BasicProfileTable basic = new BasicProfileTable(getActivity());
		mBasic_Profile_dataset = new ArrayList<ProfileModel>();
		try {
			basic.open();
			mBasic_Profile_dataset = basic.getUserdata();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		basic.close();

		Log.d("Durex","Create User params : "+mExtended_profile_dataset.getFirstName());
		Log.d("Durex","Create User params : "+mExtended_profile_dataset.getLastName());
		Log.d("Durex","Create User params : "+mExtended_profile_dataset.getEmail_Address());
		Log.d("Durex","Create User params : "+mExtended_profile_dataset.getNews_Letter());
		String gender;
		// Gender is sent as "0" for a stored M and "1" for anything else, the same numbering as
		// the gender dialog indexes; the database itself keeps M or F.
		if(mBasic_Profile_dataset.get(0).getGender().equalsIgnoreCase("M")){
			gender = "0";
		} else{
			gender = "1";
		}
		Log.d("Durex","uuid : "+MyApplication.APPLICATION_SHARED_PREFERNCES.getString("UUID_VALUE", ""));
		Log.d("Durex","username : "+mExtended_profile_dataset.getUserName());
		Log.d("Durex","gender : "+gender);
		Log.d("Durex","dob : "+mBasic_Profile_dataset.get(0).getDob());
		Log.d("Durex","fitness_level : "+getFitnessLevelListIndexForFitnesslevelNumericValue(mBasic_Profile_dataset.get(0).getFitness_level()));
		Log.d("Durex","sex_life_rating : "+mBasic_Profile_dataset.get(0).getSex_life_rating());
		Log.d("Durex","country : "+mBasic_Profile_dataset.get(0).getWhere_you_from());
		Log.d("Durex","height : "+mExtended_profile_dataset.getHeight());
		Log.d("Durex","eye_color : "+getEyeColorID(mExtended_profile_dataset.getEye_color()));
		Log.d("Durex","hair_color : "+getHairColorID(mExtended_profile_dataset.getHair_color()));
		Log.d("Durex","profession : "+getProffessionID(mExtended_profile_dataset.getProfession()));
		Log.d("Durex","favorite_animal : "+getFavouriteAnimalID(mExtended_profile_dataset.getFavorite_animal()));
		Log.d("Durex","length_of_relationship : "+getRelationshipLengthID(mExtended_profile_dataset.getRelationship_Length()));
		Log.d("Durex","married : "+getMarriedID(mExtended_profile_dataset.getMarried()));
		Log.d("Durex","children : "+getChildernID(mExtended_profile_dataset.getChildren()));
		
		mParams_OF_Create_Profile_Webservice = new ArrayList<NameValuePair>();
		// Server user id and device uuid come from shared preferences and default to empty strings
		// when not yet stored.
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("user_id", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("USER_SERVER_ID", "")));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("uuid", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("UUID_VALUE", "")));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("username", mExtended_profile_dataset.getUserName()));
		// The password is sent as a lowercase hex MD5 digest; an empty or null password is sent as
		// an empty string, because md5 returns "" for both.
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("password", md5(mExtended_profile_dataset.getPassword())));
		
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("gender", gender));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("dob", mBasic_Profile_dataset.get(0).getDob()));
		// Fitness is sent as a list index, not as the stored 1 to 7 value. For example, stored 7
		// is sent as 0.
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("fitness_level",getFitnessLevelListIndexForFitnesslevelNumericValue(mBasic_Profile_dataset.get(0).getFitness_level())));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("sex_life_rating", mBasic_Profile_dataset.get(0).getSex_life_rating()));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("country", mBasic_Profile_dataset.get(0).getWhere_you_from()));
		
		
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("height", mExtended_profile_dataset.getHeight()));
		// Extended fields are stored as display text and sent as ids; a text that no longer
		// matches any string resource is sent as an empty id.
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("eye_color", getEyeColorID(mExtended_profile_dataset.getEye_color())));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("hair_color", getHairColorID(mExtended_profile_dataset.getHair_color())));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("profession", getProffessionID(mExtended_profile_dataset.getProfession())));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("favorite_animal", getFavouriteAnimalID((mExtended_profile_dataset.getFavorite_animal()))));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("length_of_relationship",getRelationshipLengthID(mExtended_profile_dataset.getRelationship_Length())));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("married", getMarriedID(mExtended_profile_dataset.getMarried())));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("children", getChildernID(mExtended_profile_dataset.getChildren())));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("isSharingResults", mExtended_profile_dataset.getIsSharingResults()));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("pulseReading", mExtended_profile_dataset.getPulseReading()));
		 
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("newsLetter", mExtended_profile_dataset.getNews_Letter()));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("firstName", mExtended_profile_dataset.getFirstName()));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("lastName", mExtended_profile_dataset.getLastName()));
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("email_Address", mExtended_profile_dataset.getEmail_Address()));
		// Every post in this class adds the fixed field v=v2.
		mParams_OF_Create_Profile_Webservice.add(new BasicNameValuePair("v", "v2"));
			
		// The thread keeps the activity, as getActivity() is null once the user has left the
		// screen; its UI runnables then do nothing.
		final Activity activity = getActivity();
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The network check runs on the background thread; without a connection, the else
				// branch re-enables save, unblocks the host and shows a connection alert.
				if (Network.getInstance().isNetworkAvailable(activity)) {
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							// Each UI runnable returns early if the fragment is no longer
							// attached, because getResources and getActivity would fail on a
							// detached fragment.
							if (!isAdded()) return;
							mUpdateProfileProgressDialog.show();
						}
					});
					try {
						// executeHttpPost blocks this background thread; its result is stored in
						// the shared field for the runnable posted next.
						Server_Response = Network.getInstance().executeHttpPost(MyConstants.CREATE_PROFILE_AND_UPDATE_URL,
								mParams_OF_Create_Profile_Webservice);
						Log.d("Durex", "Create Profile Responce code :" + Server_Response[0]);
						Log.d("Durex", "Create Profile Responce message :" + Server_Response[1]);
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (!isAdded()) return;
								mUpdateProfileProgressDialog.dismiss();
								// Only 200 and 501 get their own handling. For other codes nothing
								// is shown here, and the finally runnable dismisses the progress
								// dialog and unblocks the UI.
								if (Server_Response[0].equals("200")) {
									new AlertDialog.Builder(getActivity()).setMessage(getResources().getString(R.string.profile_saved))
											.setPositiveButton("OK", new DialogInterface.OnClickListener() {

												@Override
												public void onClick(DialogInterface dialog, int which) {
													// On OK, the host is unblocked and told the profile
													// was saved; the OK button is the only route to
													// onsave_profile_detail in this class.
													mBlockUI_Listener.onUnBlockListeners();
													mCallBAck.onsave_profile_detail();
												}
											}).show();
								} else if (Server_Response[0].equals("501")) {
									// A 501 response re-enables save and reports that the username
									// is taken, so the user can pick another name and save again.
									mBlockUI_Listener.onUnBlockListeners();
									mSave_btn.setEnabled(true);
									MyApplication.showAlert(getActivity(),
											getResources().getString(R.string.username_taken));
								} 
							}
						});

					} catch (Exception e) {
						// Any exception from the post, including a missing response array, reaches
						// here and is reported as a connection problem.
						e.printStackTrace();
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (!isAdded()) return;
								mBlockUI_Listener.onUnBlockListeners();
								mSave_btn.setEnabled(true);
								MyApplication.showAlert(getActivity(),
										getResources().getString(R.string.invalid_connection));
							}
						});
					} finally {
						// This runnable is posted after whichever runnable the try or catch
						// posted, and the UI thread runs them in order. The dialog is therefore
						// dismissed and the UI unblocked on every outcome of a post that was
						// attempted.
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (!isAdded()) return;
								mUpdateProfileProgressDialog.dismiss();
								mBlockUI_Listener.onUnBlockListeners();
								mSave_btn.setEnabled(true);
							}
						});
					}
				} else {
					// Without a network, no progress dialog was shown, so this branch only
					// restores the save button and the host UI.
					activity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							if (!isAdded()) return;
							mSave_btn.setEnabled(true);
							mBlockUI_Listener.onUnBlockListeners();
							MyApplication.showAlert(getActivity(), getResources().getString(R.string.invalid_connection));
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Sends stored results only when the sharing toggle does not show the no label; it compares
	 * the toggle's text, not its checked state.
	 */
	private void sendPreviousResultsIfAnyExist() {
		
		// equalsIgnoreCase means a difference in case between the toggle text and the no label
		// still counts as no.
		if(mResult_sharing_toggle_btn.getText().toString().equalsIgnoreCase(getResources().getString(R.string.lbl_no))){
			Log.d("Durex","sharng blocked");
		}
		else {
			Log.d("Durex","sharng unblocked");
			checkDataFromDatabaseAndSendOnServer();
		}
	}
	/**
	 * Runs the age check, then saves the basic profile and pending results, then validates the
	 * email. The extended profile is written and uploaded only if the email passes.
	 */
	private void checkOtherValidationAndSaveDataOnServer() {
		// An age below the country's minimum aborts the save, and the shown date of birth is reset
		// to the value stored in the basic profile.
		if(!checkAgeConsent()){
			MyApplication.showAlert(getActivity(),getResources().getString(R.string.age_less_than_limit));
			mDOB_value_tv.setText(profile.get(0).getDob());
		}
		else {
			// Save is disabled and the host UI blocked before any work starts. Every failure path
			// below must re-enable and unblock, or the screen stays locked.
			mSave_btn.setEnabled(false);
			mBlockUI_Listener.onBlockListeners();
			// Results and basic profile data are written before the email is checked, so they are
			// kept even when the email is then refused.
			sendPreviousResultsIfAnyExist();
			saveBasicProfileDataIfAnyUpdated();
			
			String firstname = mYour_first_name_et.getText().toString();
			String lastname = mYour_last_name_et.getText().toString();
			String email = mYour_email_address_et.getText().toString();
			// An email passes when it is valid or empty; a malformed non-empty email is refused
			// whatever the checkbox says.
			if (mVAlidation.isEmailValid(email) || email.equals("")) {
				// With the newsletter box ticked, an empty email is refused, since an email is
				// then required.
				if (mRecieveEmail_chk_box.isChecked()) {
					Log.d("Durex","is checked");
					if (mVAlidation.isEmpty(email)) {
						MyApplication.showAlert(getActivity(),getResources().getString(R.string.invalid_email));
						mSave_btn.setEnabled(true);
						mBlockUI_Listener.onUnBlockListeners();
					} else {
						ExtendedProfileTable table = new ExtendedProfileTable(getActivity());
						try {
							table.open();
							// The extended profile is updated if a row exists, otherwise inserted.
							// The table is closed before either helper reopens it.
							if (table.checkIfProfileDataExists() == true) {
								table.close();
								Log.d("Durex", "Data Exists");
								UpdateDataInDatabase();
							} else {
								Log.d("Durex", "No Data Exists");
								table.close();
								InsertDataIntoDataBase();
							}
						} catch (SQLException e) {
							e.printStackTrace();
						}
						// The upload runs even if the database write threw, because the
						// SQLException is only printed; it then sends whatever the table holds.
						SaveDataOnServer();
					}
				} else {
					Log.d("Durex","is not checked");
					ExtendedProfileTable table = new ExtendedProfileTable(getActivity());
					try {
						table.open();
						if (table.checkIfProfileDataExists() == true) {
							table.close();
							Log.d("Durex", "Data Exists");
							UpdateDataInDatabase();
						} else {
							Log.d("Durex", "No Data Exists");
							table.close();
							InsertDataIntoDataBase();
						}
					} catch (SQLException e) {
						e.printStackTrace();
					}
					SaveDataOnServer();
				}
			} else {
				// A malformed email restores the save button and host UI, since nothing else was
				// started for the extended profile.
				MyApplication.showAlert(getActivity(),getResources().getString(R.string.invalid_email));
				mSave_btn.setEnabled(true);
				mBlockUI_Listener.onUnBlockListeners();
			}
		}
	}

	/**
	 * Every click first moves focus to mjugaar_et and hides the soft keyboard, then dispatches on
	 * the clicked view's id.
	 */
	@Override
	public void onClick(View v) {
		mjugaar_et.requestFocus();
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mSave_btn.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.MyProfileFragment_cross_image:
			mCreate_a_username_et.setText("");
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Gender:
			onShowGenderDropDown();
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Date_of_Birth:
			// Date of birth and height block the host UI before opening their dialogs, and those
			// dialogs unblock it again. The list dialogs do not block.
			mBlockUI_Listener.onBlockListeners();
			onshowDatePicker();
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Fitness_Level: 
			onShowFitnessLevelDropDown();
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Height:
			// The height dialog's OK and Cancel buttons both unblock; dismissing it by other means
			// does not, although setCancelable is never called on this dialog.
			mBlockUI_Listener.onBlockListeners();
			onShowHeightDropdown();
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Eye_color:			
			onShowEyeColorDropdown(); 
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Hair_color:
			onShowHairColorDropdown();
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Proffession:
			onShowProffessionDropdown(); 
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Favourite_animal:
			onShowFavouriteAnimalDropdown(); 
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Length_Of_RelationShip:
			onShowLengthOfRelationShiplDropdown(); 
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Are_You_Married:
			onShowAreYouMarriedlDropdown(); 
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_Do_You_Have_Children:
			onShowDoYouHaveChildrenlDropdown(); 
			break;
		case R.id.MyProfileFragment_Relative_Layout_Of_YourSexLife:
			onShowSexLifeRatingDropDown(); 
			break;
		case R.id.MyProfileFragment_pulse_toggle_btn:
			// A ToggleButton flips before its click listener runs, so the text read here already
			// shows the new state; the stored choice is Manual or Automatic to match it.
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("PULSE_READING_METHOD_CHANGED", true).commit();	
			if (mPulse_reading_toggle_btn.getText().toString().equals(getResources().getString(R.string.manual_option))) {
				MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("APP_GUIDE_INFO", "Manual").commit();
			} else {
				MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("APP_GUIDE_INFO", "Automatic").commit();
			}
			break;
		case R.id.MyProfileFragment_Results_Sharing_btn:
			// Sharing follows the toggle text after the flip: the yes label stores true, and any
			// other text stores false.
			if (mResult_sharing_toggle_btn.getText().toString().equals(getResources().getString(R.string.lbl_yes))) {
				MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("IS_SHARING_ENABLED", true).commit();
			} else {
				MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("IS_SHARING_ENABLED", false).commit();
			}
			break;
		case R.id.MyProfileFragment_Your_first_name_et_cross_image:
			mYour_first_name_et.setText("");
			break;
		case R.id.MyProfileFragment_recive_email_chk_box:
			if (mRecieveEmail_chk_box.isChecked()) {
				mRecieveEmail_chk_box.setChecked(true);
			} else {
				mRecieveEmail_chk_box.setChecked(false);
			}
			break;
		case R.id.MyProfileFragment_save_detail_btn:
			// Username and password must be both empty or both filled. Both empty proceeds with an
			// anonymous profile, and one without the other only shows an alert.
			if (mVAlidation.isEmpty(mCreate_a_username_et.getText().toString())
					&& mVAlidation.isEmpty(mChoose_password_et.getText().toString())) {
				checkOtherValidationAndSaveDataOnServer();
			} else {
				// Username without password: an alert is shown. Nothing was blocked yet, so
				// nothing needs unblocking.
				if (!mVAlidation.isEmpty(mCreate_a_username_et.getText().toString())
						&& mVAlidation.isEmpty(mChoose_password_et.getText().toString())) {
					MyApplication.showAlert(getActivity(), getResources().getString(R.string.empty_password));
				} else {
					if (mVAlidation.isEmpty(mCreate_a_username_et.getText().toString())
							&& !mVAlidation.isEmpty(mChoose_password_et.getText().toString())) {
						MyApplication.showAlert(getActivity(), getResources().getString(R.string.empty_username));
					} else {
						// Both fields are filled, so the save proceeds.
						checkOtherValidationAndSaveDataOnServer();
					}
				}
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Writes gender, the shown date of birth, fitness and sex-life rating back to the basic
	 * profile. The values come from the shown texts through the helpers, not from the selected_*
	 * indexes.
	 */
	private void saveBasicProfileDataIfAnyUpdated() {
		String DOB = mDOB_value_tv.getText().toString();
		BasicProfileTable basic = new BasicProfileTable(getActivity());
		try {
			basic.open();
			// getFitnessIDForDatabase and getSexLifeRatingListIndex return null when the shown
			// text matches no entry, and null is passed to updateData as is.
			basic.updateData(getGenderIDForDatabase(),
						DOB, getFitnessIDForDatabase(),
						getSexLifeRatingListIndex());
			} catch (SQLException e) {
			e.printStackTrace();
		}
		basic.close();
	}

	/**
	 * Loads every result not yet marked submitted and starts one upload thread per result. Each
	 * thread marks its own row as submitted when the server answers 200.
	 */
	private void checkDataFromDatabaseAndSendOnServer() {
		result_model_array = new ArrayList<ResultModel>();
		ResultTable result = new ResultTable(getActivity());
		try {
			result.open();
			result_model_array = result.getResultsThatAreNotSubmitted();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		result.close();
		// An empty list starts no threads and shows no dialog.
		for (int i = 0; i < result_model_array.size(); i++) {
			mParams_OF_Post_Result_Webservice = new ArrayList<NameValuePair>();
			mParams_OF_Post_Result_Webservice = new ArrayList<NameValuePair>();
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("uuid", MyApplication.APPLICATION_SHARED_PREFERNCES
					.getString("UUID_VALUE", "")));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("username", result_model_array.get(i).getUserName()));
			// The stored plain password of each result is hashed just before sending, the same way
			// as for the profile post.
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("password", md5(result_model_array.get(i).getPassword())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("gender", result_model_array.get(i).getGender()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("dob", result_model_array.get(i).getDob()));
			// Results carry the stored 1 to 7 fitness value, which is sent as a list index like in
			// the profile post.
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("fitness_level",getFitnessLevelListIndexForFitnesslevelNumericValue(result_model_array.get(i).getFitness_level())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("sex_life_rating", result_model_array.get(i).getSex_life_rating()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("country", result_model_array.get(i).getWhere_you_from()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("height", result_model_array.get(i).getHeight()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("eye_color", getEyeColorID(result_model_array.get(i).getEye_color())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("hair_color", getHairColorID(result_model_array.get(i).getHair_color())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("profession", getProffessionID(result_model_array.get(i).getProfession())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("favorite_animal", getFavouriteAnimalID((result_model_array.get(i).getFavorite_animal()))));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("length_of_relationship", getRelationshipLengthID(result_model_array.get(i).getRelationship_Length())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("married", getMarriedID(result_model_array.get(i).getMarried())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("children", getChildernID(result_model_array.get(i).getChildren())));
			// The local auto id is sent so the server can tell results apart. The same id marks
			// the row submitted after a 200 response.
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("local_id", result_model_array.get(i).getAutoId()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("theme", result_model_array.get(i).getThemeId()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("experiment", result_model_array.get(i).getExp_id()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("rating", result_model_array.get(i).getRating()));
				
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("hr_min", result_model_array.get(i).getHr_min()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("allowance", result_model_array.get(i).getAllowance()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("heart_rate", result_model_array.get(i).getHeart_rate()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("percentage_heart_rate",
					result_model_array.get(i).getPercentage_heart_rate()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("bpm", result_model_array.get(i).getBpm()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("zone", result_model_array.get(i).getUserZone()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("taken_on", result_model_array.get(i).getDate_created()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("platform", "android"));
			
			// The rating text is scaled by 18.181818 for percentage_slider; for example, a rating
			// of 2 gives about 36.36. Float.parseFloat throws if the rating text is not a number,
			// before any thread starts.
			float percentage_slider_rating = Float.parseFloat(result_model_array.get(i).getRating()) * 18.181818F;
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("percentage_slider", percentage_slider_rating + ""));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("whereFrom", "Profile"));
			
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("isOptional", result_model_array.get(i).getIsOptional()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("isManual", result_model_array.get(i).getIsManual()));
			
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("v", "v2"));
			
			// Each thread posts the parameters built for its own result
			final ArrayList<NameValuePair> post_result_params = mParams_OF_Post_Result_Webservice;
			final String posted_auto_id = result_model_array.get(i).getAutoId();
			// Kept for the thread, as getActivity() is null once the user has left the screen
			final Activity activity = getActivity();
			
			// One thread per result, all started in the loop, so the posts run concurrently and
			// may finish in any order.
			new Thread(new Runnable() {

				@Override
				public void run() {
					// Each thread checks the network on its own. With no connection, every pending
					// result shows its own alert.
					if (Network.getInstance().isNetworkAvailable(activity)) {
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if (!isAdded()) return;
								// All threads share one progress dialog: each shows it and each
								// dismisses it, so it can close while other posts are still
								// running.
								mSaveResultProgressDialog.show();
								
							}
						});
						
						try {
							// A local array is used here, not the shared field, so concurrent
							// threads do not overwrite each other's responses.
							String[] Server_Response = Network.getInstance().executeHttpPost(MyConstants.POST_RESULTS_URL,
									post_result_params);
							Log.d("Durex", "Post result Responce code :" + Server_Response[0]);
							Log.d("Durex", "Post result Responce message :" + Server_Response[1]);
							String rightResponceIdentifier = Server_Response[1];
							// Only a 200 response marks the row submitted; any other code leaves
							// it unsubmitted, and it is sent again on the next save.
							if (Server_Response[0].equals("200")) {
								// Mark the row as submitted once the server took it
								synchronized (result) {
									try {
										result.open();
										result.updateSubmitedValueForIndex(posted_auto_id);
									} catch (SQLException e) {
										e.printStackTrace();
									}
									result.close();
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
							// A failed post unblocks the host UI and shows a connection alert,
							// once per failing result.
							activity.runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (!isAdded()) return;
									mBlockUI_Listener.onUnBlockListeners();
									MyApplication.showAlert(getActivity(),
											getResources().getString(R.string.invalid_connection));
								}
							});
						}
						
						// This runs after the try or catch, so the dialog is dismissed whether or
						// not the post succeeded.
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								if (!isAdded()) return;
								mSaveResultProgressDialog.dismiss();
								
								
							}
						});
					} else {
						// No connection: only an alert is shown. The progress dialog was never
						// shown on this path.
						activity.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (!isAdded()) return;
								MyApplication.showAlert(getActivity(), getResources().getString(R.string.invalid_connection));
							}
						});
					}
				}
			}).start();
		}
	}

	/**
	 * Inserts a new extended profile row built from the current form. Choice fields are saved as
	 * their shown text, and the flags as one-character codes.
	 */
	private void InsertDataIntoDataBase() {
		String username = mCreate_a_username_et.getText().toString();
		String password = mChoose_password_et.getText().toString();
		
		String height="";
		// Height is saved as feet:inches only if the height text is non-empty. For example, 6 and
		// 2 give 6:2; otherwise an empty string is stored.
		if(!(mHeight_value_tv.getText().toString().equals("")))
		{
			 height = selected_height_feet + ":" + selected_height_inches;
		}
		String eye_color = mEye_colour_value_tv.getText().toString();
		String hair_color = mHair_colour_value_tv.getText().toString();
		String proffession = mProfession_value_tv.getText().toString();
		String favourite_animal = mFavourite_animal_value_tv.getText().toString();
		String length_of_relationship = mLength_of_relationship_value_tv.getText().toString();
		String marrired = mAre_you_married_value_tv.getText().toString();
		String childern = mDo_you_have_children_value_tv.getText().toString();
		String firstname = mYour_first_name_et.getText().toString();
		String lastname = mYour_last_name_et.getText().toString();
		String email = mYour_email_address_et.getText().toString();
		String chk_box_option_news_letter;
		if (mRecieveEmail_chk_box.isChecked()) {
			chk_box_option_news_letter = "1";
		} else {
			chk_box_option_news_letter = "0";
		}
		String pulse_reading;
		// Pulse reading becomes M when the toggle shows the manual label and A otherwise. The
		// value depends on the toggle's current text.
		if (mPulse_reading_toggle_btn.getText().toString().equals(getResources().getString(R.string.manual_option))) {
			pulse_reading = "M";
		} else {
			pulse_reading = "A";
		}
		String pulse_sharing;
		// Sharing becomes "1" when the toggle shows the yes label and "0" otherwise, the same rule
		// showLatestDataFromDB reads back.
		if (mResult_sharing_toggle_btn.getText().toString().equals(getResources().getString(R.string.lbl_yes))) {
			pulse_sharing = "1";
		} else {
			pulse_sharing = "0";
		}

		ExtendedProfileTable table = new ExtendedProfileTable(getActivity());
		try {
			table.open();
			// The password is stored as typed; hashing happens only when values are posted.
			table.insertExtendedProfileData_At_My_PROFILE(username, password, height, eye_color, hair_color, proffession,
					favourite_animal, length_of_relationship, marrired, childern, firstname, lastname, email,
					chk_box_option_news_letter, pulse_reading, pulse_sharing);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		table.close();
	}

	/**
	 * Same values and encodings as InsertDataIntoDataBase, but passed to the table's update method
	 * for an existing row.
	 */
	private void UpdateDataInDatabase() {
		String username = mCreate_a_username_et.getText().toString();
		String password = mChoose_password_et.getText().toString();
		
		String height="";
		if(!(mHeight_value_tv.getText().toString().equals("")))
		{
			 height = selected_height_feet + ":" + selected_height_inches;
		}
		String eye_color = mEye_colour_value_tv.getText().toString();
		String hair_color = mHair_colour_value_tv.getText().toString();
		String proffession = mProfession_value_tv.getText().toString();
		String favourite_animal = mFavourite_animal_value_tv.getText().toString();
		String length_of_relationship = mLength_of_relationship_value_tv.getText().toString();
		String marrired = mAre_you_married_value_tv.getText().toString();
		String childern = mDo_you_have_children_value_tv.getText().toString();
		String firstname = mYour_first_name_et.getText().toString();
		String lastname = mYour_last_name_et.getText().toString();
		String email = mYour_email_address_et.getText().toString();
		String chk_box_option_news_letter;
		if (mRecieveEmail_chk_box.isChecked()) {
			
			chk_box_option_news_letter = "1";
		} else {
			chk_box_option_news_letter = "0";
		}
		String pulse_reading;
		if (mPulse_reading_toggle_btn.getText().toString().equals(getResources().getString(R.string.manual_option))) {
			pulse_reading = "M";
		} else {
			pulse_reading = "A";
		}
		String pulse_sharing;
		if (mResult_sharing_toggle_btn.getText().toString().equals(getResources().getString(R.string.lbl_yes))) {
			pulse_sharing = "1";
		} else {
			pulse_sharing = "0";
		}

		ExtendedProfileTable table = new ExtendedProfileTable(getActivity());
		try {
			table.open();
			// The table is opened inside the try and closed after it, so close runs even when open
			// or the update throws SQLException.
			table.updateExtendedProfileData_At_My_PROFILE(username, password, height, eye_color, hair_color, proffession,
					favourite_animal, length_of_relationship, marrired, childern, firstname, lastname, email,
					chk_box_option_news_letter, pulse_reading, pulse_sharing);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		table.close();
	}

	/**
	 * Single-choice gender dialog. Index 0 is Male and 1 is Female, matching how
	 * showLatestDataFromDB sets selected_Gender.
	 */
	private void onShowGenderDropDown(){

		final CharSequence[] genderSelectionList = {getResources().getString(R.string.BasicProfileActivity_Male_txt), getResources().getString(R.string.BasicProfileActivity_female_txt)
		};

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(genderSelectionList, selected_Gender ,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(genderSelectionList[whichButton]));
	                    // Picking an item records its index and shows its text; the basic profile
	                    // is written only when the profile is saved.
	                    selected_Gender = whichButton;
	                    mGender_value_tv.setText(genderSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();

	}
	
	/**
	 * Fitness dialog, listed from Athlete (index 0) to Poor (index 6). getFitnessIDForDatabase
	 * turns the shown text into the stored 7 to 1 value.
	 */
	private void onShowFitnessLevelDropDown(){

		final CharSequence[] fitnessLevelSelectionList = {
		                getResources().getString(R.string.Athlete), 
		                getResources().getString(R.string.Excellent),
		                getResources().getString(R.string.Good),
		                getResources().getString(R.string.Above_Average),
		                getResources().getString(R.string.Average),
		                getResources().getString(R.string.Below_Average),
		                getResources().getString(R.string.Poor),
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(fitnessLevelSelectionList, selected_Fitness_level ,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(fitnessLevelSelectionList[whichButton]));
	                    
	                    // Only the index and shown text change here; the database value is derived
	                    // from the text on save.
	                    selected_Fitness_level = whichButton;
	                    mFitness_Level_value_tv.setText(fitnessLevelSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();

	}
	/**
	 * Sex-life rating dialog. List indexes 0 to 6 are also the stored values, so this order must
	 * match getSexLifeRatingListIndex and getSexLifeRatingNamesToShow.
	 */
	private void onShowSexLifeRatingDropDown(){

		final CharSequence[] sexLifeRatingSelectionList = {
		                getResources().getString(R.string.Extremely_satisfied), 
		                getResources().getString(R.string.very_satisfied),
		                getResources().getString(R.string.somewhat_satisfied),
		                getResources().getString(R.string.neither_satisfied),
		                getResources().getString(R.string.somewhat_dissatisfied),
		                getResources().getString(R.string.very_dissatisfied),
		                getResources().getString(R.string.extremely_dissatisfied),
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(sexLifeRatingSelectionList, selected_Sex_life_rating ,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(sexLifeRatingSelectionList[whichButton]));
	                    selected_Sex_life_rating = whichButton;
	                    mYour_Sex_life_value_tv.setText(sexLifeRatingSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();

	}
	
	/**
	 * Opens the date picker at the shown date of birth and passes the callback and the block
	 * listener, so the picker can unblock the host UI.
	 */
	private void onshowDatePicker() {
		DatePickerFragment date = new DatePickerFragment();
		// The shown date must have three slash-separated parts, day/month/year; with fewer parts
		// the reads below fail.
		String date_arr[] = mDOB_value_tv.getText().toString().split("/");
		Bundle args = new Bundle();

		Log.d("Durex", "day : " + date_arr[0]);
		Log.d("Durex", "month : " + date_arr[1]);
		Log.d("Durex", "year : " + date_arr[2]);

		// The month is stored one-based in the text and passed zero-based. For example, 7/3 with a
		// four-digit year gives day 7 and month 2.
		args.putInt("year", Integer.parseInt(date_arr[2])); 
		args.putInt("month", Integer.parseInt(date_arr[1]) - 1);
		args.putInt("day", Integer.parseInt(date_arr[0]));
		date.setArguments(args);
		date.setCallBack(ondate);
		// The host UI was blocked in onClick before this call, and the fragment receives the
		// listener so it can unblock.
		date.setBlockListnerForUIUnblockingProcess(mBlockUI_Listener);
		date.setCancelable(false);
		// A non-cancelable dialog is shown through the activity's support fragment manager; ondate
		// receives the chosen date.
		date.show(getActivity().getSupportFragmentManager(), "Date Picker");
	}

	@SuppressLint("NewApi")
	private void onShowHeightDropdown() {
		
		// The custom two-column picker layout is inflated with no parent, since the AlertDialog
		// becomes its container.
		final View view = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.picker_layout, null);
		TextView tv_one = (TextView) view.findViewById(R.id.NumberPicker_Heading_First_tv);
		TextView tv_second = (TextView) view.findViewById(R.id.NumberPicker_Heading_Second_tv);
		Button number_picker_One_Increment_btn = (Button) view.findViewById(R.id.NumberPicker_First_increment_btn);
		Button number_picker_One_decrement_btn = (Button) view.findViewById(R.id.NumberPicker_First_decrement_btn);
		final TextView number_picker_One_edit_et = (TextView) view.findViewById(R.id.NumberPicker_First_edit_et);
		Button number_picker_Two_Increment_btn = (Button) view.findViewById(R.id.NumberPicker_Second_increment_btn);
		Button number_picker_Two_decrement_btn = (Button) view.findViewById(R.id.NumberPicker_Second_decrement_btn);
		final TextView number_picker_Two_edit_et = (TextView) view.findViewById(R.id.NumberPicker_Second_edit_et);
		
		// The pickers start from the last chosen or stored height, or from 5 ft 5 if there is
		// none.
		number_picker_One_edit_et.setText(selected_height_feet+"");
		number_picker_Two_edit_et.setText(selected_height_inches+"");
		
		number_picker_One_Increment_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!(number_picker_One_edit_et.getText().toString().equals(""))) {
					int value = Integer.parseInt(number_picker_One_edit_et.getText().toString());
					// Feet go up to 10 at most; a press at 10 leaves the value unchanged.
					if (value != 10) {

						value++;
					}
					number_picker_One_edit_et.setText(value + "");
				}

			}
		});
		number_picker_One_decrement_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!(number_picker_One_edit_et.getText().toString().equals(""))) {
					int value = Integer.parseInt(number_picker_One_edit_et.getText().toString());
					// Feet go down to 1 at least.
					if (value != 1) {
						value--;
					}
					number_picker_One_edit_et.setText(value + "");
				}
			}
		});
		number_picker_Two_Increment_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!(number_picker_Two_edit_et.getText().toString().equals(""))) {
					int value = Integer.parseInt(number_picker_Two_edit_et.getText().toString());
					// Inches go up to 11 at most, so one more inch would be a whole foot.
					if (value != 11) {
						value++;
					}
					number_picker_Two_edit_et.setText(value + "");
				}
			}
		});
		number_picker_Two_decrement_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!(number_picker_Two_edit_et.getText().toString().equals(""))) {
					int value = Integer.parseInt(number_picker_Two_edit_et.getText().toString());
					// Inches go down to 0 at least.
					if (value != 0) {
						value--;
					}
					number_picker_Two_edit_et.setText(value + "");
				}
			}
		});
		
		tv_one.setText(getResources().getString(R.string.feet));
		tv_one.setTypeface(MyApplication.Helvetica_Med);
		tv_second.setText(getResources().getString(R.string.inches));
		tv_second.setTypeface(MyApplication.Helvetica_Med);
		
		new AlertDialog.Builder(getActivity())
				.setView(view)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {						
						// The UI is unblocked first, so it is released even if the values below
						// cannot be parsed.
						mBlockUI_Listener.onUnBlockListeners();
						// Both values are applied only when both are present; otherwise the height
						// text is cleared, and the insert and update helpers then store an empty
						// height.
						if (!(number_picker_One_edit_et.getText().toString().equals(""))
								&& !(number_picker_Two_edit_et.getText().toString().equals(""))) {
							mHeight_value_tv.setText(number_picker_One_edit_et.getText().toString() + " ft-" + 
							number_picker_Two_edit_et.getText().toString() + " inch");
							
							selected_height_feet = Integer.parseInt(number_picker_One_edit_et.getText().toString());
							selected_height_inches = Integer.parseInt(number_picker_Two_edit_et.getText().toString());
							
						}
						else{
							mHeight_value_tv.setText("");
						}
					}
				})

				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Cancel unblocks and closes without changing the shown height or the
						// selected values.
						mBlockUI_Listener.onUnBlockListeners();
						dialog.dismiss();
					}
				}).show();
	}
	
	/**
	 * Eye colour dialog. The list order sets the index saved in selected_eye_color and must match
	 * getEyeColorID, which maps Blue to 0 through Each_eye_different to 5.
	 */
	private void onShowEyeColorDropdown(){

		final CharSequence[] eyeColorSelectionList = {
		                getResources().getString(R.string.Blue), 
		                getResources().getString(R.string.Hazel),
		                getResources().getString(R.string.Brown),
		                getResources().getString(R.string.Green),
		                getResources().getString(R.string.Grey),
		                getResources().getString(R.string.Each_eye_different)
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(eyeColorSelectionList,selected_eye_color,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(eyeColorSelectionList[whichButton]));
	                    selected_eye_color = whichButton;
	                    mEye_colour_value_tv.setText(eyeColorSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();
	}
	
	/**
	 * Hair colour dialog. The list order must match getHairColorID, Blonde 0 through Bald 7; Grey
	 * shares its string resource with the eye colour list.
	 */
	private void onShowHairColorDropdown(){

		final CharSequence[] hairColorSelectionList = {
		                getResources().getString(R.string.Blonde), 
		                getResources().getString(R.string.Light_brown),
		                getResources().getString(R.string.Dark_brown),
		                getResources().getString(R.string.Red),
		                getResources().getString(R.string.Black),
		                getResources().getString(R.string.Grey),
		                getResources().getString(R.string.White),
		                getResources().getString(R.string.Bald)
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(hairColorSelectionList,selected_hair_color,new DialogInterface.OnClickListener() {
	    		
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(hairColorSelectionList[whichButton]));
	                    selected_hair_color = whichButton;
	                    mHair_colour_value_tv.setText(hairColorSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();
	}
	
	/**
	 * Profession dialog with 101 entries. Each position must match the id assigned in
	 * getProffessionID, from Academic at 0 to Other at 100.
	 */
	private void onShowProffessionDropdown(){

		final CharSequence[] proffesionSelectionList = {
		                getResources().getString(R.string.Academic), 
		                getResources().getString(R.string.Accountant),
		                getResources().getString(R.string.Actor),
		                getResources().getString(R.string.Actuary),
		                getResources().getString(R.string.Agricultural_and_food_scientist),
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
		                getResources().getString(R.string.Other)
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(proffesionSelectionList,selected_proffession,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(proffesionSelectionList[whichButton]));
	                    // The index picked here preselects the same item the next time the dialog
	                    // opens.
	                    selected_proffession = whichButton;
	                    mProfession_value_tv.setText(proffesionSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();
	}
	
	/**
	 * Favourite animal dialog. The order must match getFavouriteAnimalID, from Dog at 0 to
	 * Other_animal at 8.
	 */
	private void onShowFavouriteAnimalDropdown(){

		final CharSequence[] FavouriteanimalSelectionList = {
		                getResources().getString(R.string.Dog), 
		                getResources().getString(R.string.Cat),
		                getResources().getString(R.string.Rabbit),
		                getResources().getString(R.string.Horse),
		                getResources().getString(R.string.Bird),
		                getResources().getString(R.string.Goldfish),
		                getResources().getString(R.string.Mouse),
		                getResources().getString(R.string.Snake),
		                getResources().getString(R.string.Other_animal)
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(FavouriteanimalSelectionList,selected_favourite_animal,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(FavouriteanimalSelectionList[whichButton]));
	                    selected_favourite_animal = whichButton;
	                    mFavourite_animal_value_tv.setText(FavouriteanimalSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();

	}
	
	/**
	 * Relationship length dialog. The six entries match ids 0 to 5 in getRelationshipLengthID.
	 */
	private void onShowLengthOfRelationShiplDropdown() {
		
		final CharSequence[] lengthOfRelationshipSelectionList = {
		                getResources().getString(R.string.six_month), 
		                getResources().getString(R.string.three_years),
		                getResources().getString(R.string.six_years),
		                getResources().getString(R.string.six_above),
		                getResources().getString(R.string.twelve_above),
		                getResources().getString(R.string.twenty_above),
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(lengthOfRelationshipSelectionList,selected_length_of_relationship,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(lengthOfRelationshipSelectionList[whichButton]));
	                    selected_length_of_relationship = whichButton;
	                    mLength_of_relationship_value_tv.setText(lengthOfRelationshipSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();

		
		
	}
	
	/**
	 * Married dialog. Yes is index 0 and No is index 1, the same numbering getMarriedID sends.
	 */
	private void onShowAreYouMarriedlDropdown() {
		final CharSequence[] areYouMarriedSelectionList = {
		                getResources().getString(R.string.lbl_yes), 
		                getResources().getString(R.string.lbl_no),
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(areYouMarriedSelectionList,selected_are_you_married,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(areYouMarriedSelectionList[whichButton]));
	                    selected_are_you_married = whichButton;
	                    mAre_you_married_value_tv.setText(areYouMarriedSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();

		
	}
	
	/**
	 * Children dialog. Yes is 0 and No is 1, as in getChildernID.
	 */
	private void onShowDoYouHaveChildrenlDropdown() {
		
		final CharSequence[] doYouHaveChildernSelectionList = {
		                getResources().getString(R.string.lbl_yes), 
		                getResources().getString(R.string.lbl_no),
		                };

	new AlertDialog.Builder(getActivity())

	    .setSingleChoiceItems(doYouHaveChildernSelectionList,selected_do_you_hv_childeren,new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                    Log.d("Durex","which clicked : "+String.valueOf(doYouHaveChildernSelectionList[whichButton]));
	                    selected_do_you_hv_childeren = whichButton;
	                    mDo_you_have_children_value_tv.setText(doYouHaveChildernSelectionList[whichButton]);
	                    dialog.dismiss();
	            }
	    }).show();

		
	}
	
	/**
	 * Returns the MD5 digest of the string as 32 lowercase hex characters. Null or empty input,
	 * and a missing MD5 algorithm, give an empty string.
	 */
	public String md5(String s) {
		if (s == null || s.equals("")) {
			return "";
		}
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, which on Android is UTF-8.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();
			// Create Hex String
			StringBuffer MD5Hash = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF turns the signed byte into 0 to 255. For example, byte -1
				// becomes ff, not ffffffff.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				// Single hex digits are left-padded. For example, 0x0A gives "a", which becomes
				// "0a", so every byte adds exactly two characters.
				while (h.length() < 2)
					h = "0" + h;
				MD5Hash.append(h);
			}
			return MD5Hash.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return "";
		} catch (NullPointerException e) {
			e.printStackTrace();
			return "";
		}
	}
	/**
	 * Maps a shown eye colour to its id string, ignoring case. Null or unmatched text gives an
	 * empty string.
	 */
	private String getEyeColorID(String str) {
		String id = "";
		if (str == null) {
			id = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.Blue))) {
				id = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Hazel))) {
				id = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Brown))) {
				id = "2";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Green))) {
				id = "3";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Grey))) {
				id = "4";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Each_eye_different))) {
				id = "5";
			}
		}
		return id;
	}
	/**
	 * Maps a shown hair colour to 0 through 7, ignoring case. Null or unmatched text gives an
	 * empty string.
	 */
	private String getHairColorID(String str) { 
		String id = "";
		if (str == null) {
			id = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.Blonde))) {
				id = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Light_brown))) {
				id = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Dark_brown))) {
				id = "2";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Red))) {
				id = "3";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Black))) {
				id = "4";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Grey))) {
				id = "5";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.White))) {
				id = "6";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Bald))) {
				id = "7";
			}
		}
		return id;
	}
	/**
	 * Maps a shown profession to its position in the profession list, 0 through 100. For example,
	 * Baker gives 10 and Other gives 100; unmatched text gives an empty string.
	 */
	private String getProffessionID(String str) {
		String id = "";
		if (str == null) {
			id = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.Academic))) {
				id = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Accountant))) {
				id = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Actor))) {
				id = "2";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Actuary))) {
				id = "3";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Agricultural_and_food_scientist))) {
				id = "4";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Anthropologist))) {
				id = "5";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Architect))) {
				id = "6";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Artist))) {
				id = "7";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Astronomer))) {
				id = "8";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Automotive_mechanic))) {
				id = "9";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Baker))) {
				id = "10";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Bookkeeping_clerk))) {
				id = "11";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Bricklayer))) {
				id = "12";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Budget_analyst))) {
				id = "13";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Builder))) {
				id = "14";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Butcher))) {
				id = "15";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Carpenter))) {
				id = "16";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Che))) {
				id = "17";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Chemist))) {
				id = "18";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Childcare_worker))) {
				id = "19";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Cleaner))) {
				id = "20";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Civil_engineer))) {
				id = "21";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Civil_servant))) {
				id = "22";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Coach))) {
				id = "23";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Computer_hardware_engineer))) {
				id = "24";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Computer_support_specialist))) {
				id = "25";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Cost_estimator))) {
				id = "26";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Court_reporter))) {
				id = "27";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Dancer))) {
				id = "28";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Database_administrator))) {
				id = "29";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Dentist))) {
				id = "30";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Designer))) {
				id = "31";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Desktop_publisher))) {
				id = "32";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Drafter))) {
				id = "33";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Driver))) {
				id = "34";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Economist))) {
				id = "35";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Editor))) {
				id = "36";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Educator))) {
				id = "37";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Electrical_engineer))) {
				id = "38";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Electrician))) {
				id = "39";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Environmental_scientist))) {
				id = "40";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Estate_agent))) {
				id = "41";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Farmer))) {
				id = "42";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Financial_analyst))) {
				id = "43";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Firefighter))) {
				id = "44";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Fitness_trainer))) {
				id = "45";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Fisherman))) {
				id = "46";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Florist))) {
				id = "47";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Hairdresser))) {
				id = "48";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Historian))) {
				id = "49";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Human_resources_assistant))) {
				id = "50";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Journalist))) {
				id = "51";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Judge))) {
				id = "52";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Landscape_architect))) {
				id = "53";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Lawyer))) {
				id = "54";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Lecturer))) {
				id = "55";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Librarian))) {
				id = "56";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Lifeguard))) {
				id = "57";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Loan_officer))) {
				id = "58";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Mathematician))) {
				id = "59";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Mechanic))) {
				id = "60";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Microbiologis))) {
				id = "61";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Musician))) {
				id = "62";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Nurse))) {
				id = "63";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Optician))) {
				id = "64";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Paralegal))) {
				id = "65";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Personal_assistant))) {
				id = "66";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Pharmacist))) {
				id = "67";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Photographer))) {
				id = "68";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Physician))) {
				id = "69";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Physicist))) {
				id = "70";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Pilot))) {
				id = "71";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Plumber))) {
				id = "72";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Police_officer))) {
				id = "73";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Politician))) {
				id = "74";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Postman))) {
				id = "75";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Professional_athlete))) {
				id = "76";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Psychologist))) {
				id = "77";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Real_estate_agent))) {
				id = "78";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Recreational_therapist))) {
				id = "79";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Referee))) {
				id = "80";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Registered_nurse))) {
				id = "81";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Reporter))) {
				id = "82";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Secretary))) {
				id = "83";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Scientist))) {
				id = "84";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Shop_assistant))) {
				id = "85";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Social_worker))) {
				id = "86";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Software_developer))) {
				id = "87";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Statistician))) {
				id = "88";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Surveyor))) {
				id = "89";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Systems_analyst))) {
				id = "90";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Teacher))) {
				id = "91";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Translator))) {
				id = "92";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Urban_planner))) {
				id = "93";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Veterinarian))) {
				id = "94";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Waitress))) {
				id = "95";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Web_developer))) {
				id = "96";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Writer))) {
				id = "97";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Yoga_teacher))) {
				id = "98";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Zoologist))) {
				id = "99";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Other))) {
				id = "100";
			}
		}
		return id;
	}
	/**
	 * Maps a shown favourite animal to 0 through 8 in the dialog's order. Null or unmatched text
	 * gives an empty string.
	 */
	private String getFavouriteAnimalID(String str) {
		String id = "";
		if (str == null) {
			id = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.Dog))) {
				id = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Cat))) {
				id = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Rabbit))) {
				id = "2";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Horse))) {
				id = "3";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Bird))) {
				id = "4";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Goldfish))) {
				id = "5";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Mouse))) {
				id = "6";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Snake))) {
				id = "7";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.Other_animal))) {
				id = "8";
			}
		}
		return id;
	}
	/**
	 * Maps a shown relationship length to 0 through 5, ignoring case. Null or unmatched text gives
	 * an empty string.
	 */
	private String getRelationshipLengthID(String str) {
		String id = "";
		if (str == null) {
			id = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.six_month))) {
				id = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.three_years))) {
				id = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.six_years))) {
				id = "2";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.six_above))) {
				id = "3";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.twelve_above))) {
				id = "4";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.twenty_above))) {
				id = "5";
			}
		}
		return id;
	}
	/**
	 * Yes maps to 0 and No to 1. Any other text, including empty, gives an empty string.
	 */
	private String getMarriedID(String str) {
		String id = "";
		if (str == null) {
			id = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.lbl_yes))) {
				id = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.lbl_no))) {
				id = "1";
			}
		}
		return id;
	}
	/**
	 * Same mapping as getMarriedID: yes 0, no 1, anything else empty.
	 */
	private String getChildernID(String str) {
		String id = "";
		if (str == null) {
			id = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.lbl_yes))) {
				id = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(R.string.lbl_no))) {
				id = "1";
			}
		}
		return id;
	}
	
	/**
	 * Only the exact Male text gives M; any other shown text, including an empty one, is saved as
	 * F.
	 */
	private String getGenderIDForDatabase(){
		String id;
		if(mGender_value_tv.getText().toString().equals(getResources().getString(R.string.BasicProfileActivity_Male_txt)))
		{
			id ="M";
		}
		else
		{
			id ="F";
		}
		return id;
		
	} 
	
	/**
	 * Turns the shown fitness text into the stored value, Athlete 7 down to Poor 1. Text that
	 * matches none of them gives null.
	 */
	private String getFitnessIDForDatabase(){
		String id=null;
		if(mFitness_Level_value_tv.getText().toString().equals(getResources().getString(R.string.Athlete)))
		{
			id ="7";
		}
		else if(mFitness_Level_value_tv.getText().toString().equals(getResources().getString(R.string.Excellent))){
			id ="6";
		}
		else if(mFitness_Level_value_tv.getText().toString().equals(getResources().getString(R.string.Good))){
			id ="5";
		}
		else if(mFitness_Level_value_tv.getText().toString().equals(getResources().getString(R.string.Above_Average))){
			id ="4";
		}
		else if(mFitness_Level_value_tv.getText().toString().equals(getResources().getString(R.string.Average))){
			id ="3";
		}
		else if(mFitness_Level_value_tv.getText().toString().equals(getResources().getString(R.string.Below_Average))){
			id ="2";
		}
		else if(mFitness_Level_value_tv.getText().toString().equals(getResources().getString(R.string.Poor))){
			id ="1";
		} 
		return id;
		
	}
	
	/**
	 * Turns the shown rating text into its list index 0 to 6, ignoring case. Unmatched text gives
	 * null.
	 */
	private String getSexLifeRatingListIndex(){
		String id = null;
		if (mYour_Sex_life_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.Extremely_satisfied))) {
			id = "0";
		} else if (mYour_Sex_life_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.very_satisfied))) {
			id ="1";
		} else if (mYour_Sex_life_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.somewhat_satisfied))) {
			id ="2";
		} else if (mYour_Sex_life_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.neither_satisfied))) {
			id = "3";
		} else if (mYour_Sex_life_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.somewhat_dissatisfied))) {
			id = "4";
		} else if (mYour_Sex_life_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.very_dissatisfied))) {
			id = "5";
		} else if (mYour_Sex_life_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.extremely_dissatisfied))) {
			id = "6";
		} 
		return id;
		
	}
	
	/**
	 * Stored M shows as Male and every other value as Female. The id must not be null, since
	 * equals is called on it.
	 */
	private String getGenderNamesToShow(String DataBaseId){
		String name;
		if(DataBaseId.equals("M"))
		{
			name = getResources().getString(R.string.BasicProfileActivity_Male_txt);
		}
		else
		{
			name = getResources().getString(R.string.BasicProfileActivity_female_txt);
		}
		return name;
		
	} 
	
	/**
	 * Stored 7 to 1 maps back to Athlete through Poor. Any other value gives null, and the id must
	 * not be null.
	 */
	private String getFitnessNamesToShow(String DataBaseId){
		String name=null;
		if(DataBaseId.equals("7")){
			name = getResources().getString(R.string.Athlete);
		}
		else if(DataBaseId.equals("6")){
			name = getResources().getString(R.string.Excellent);
		}
		else if(DataBaseId.equals("5")){
			name = getResources().getString(R.string.Good);
		}
		else if(DataBaseId.equals("4")){
			name = getResources().getString(R.string.Above_Average);
		}
		else if(DataBaseId.equals("3")){
			name = getResources().getString(R.string.Average);
		}
		else if(DataBaseId.equals("2")){
			name = getResources().getString(R.string.Below_Average);
		}
		else if(DataBaseId.equals("1")){
			name = getResources().getString(R.string.Poor);
		}
		return name;
		
	}
	/**
	 * Stored 0 to 6 maps to the rating texts in dialog order. Other values give null.
	 */
	private String getSexLifeRatingNamesToShow(String DataBaseId){
		String name = null;
		if(DataBaseId.equals("0")){
			name = getResources().getString(R.string.Extremely_satisfied);
		}
		else if(DataBaseId.equals("1")){
			name = getResources().getString(R.string.very_satisfied);
		}
		else if(DataBaseId.equals("2")){
			name = getResources().getString(R.string.somewhat_satisfied);
		}
		else if(DataBaseId.equals("3")){
			name = getResources().getString(R.string.neither_satisfied);
		}
		else if(DataBaseId.equals("4")){
			name =getResources().getString(R.string.somewhat_dissatisfied);
		}
		else if(DataBaseId.equals("5")){
			name =getResources().getString(R.string.very_dissatisfied);
		}
		else if(DataBaseId.equals("6")){
			name =getResources().getString(R.string.extremely_dissatisfied);
		}
		return name;
		
	}
	
	/**
	 * Decides whether the shown date of birth meets the minimum age for the stored country. The
	 * country code is first turned into its display name, then compared against names, each with a
	 * whole-year threshold computed by getYear.
	 */
	public boolean checkAgeConsent(){
		boolean isConsentOk=false;
		BasicProfileTable basic = new BasicProfileTable(getActivity());
		String country = "";
		try {
			basic.open();
			country = basic.getUserCountry();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		basic.close();
		
		// Codes 0 to 30 each map to a country name. A stored value outside that range is kept as
		// is and then matches none of the checks below, so consent is refused.
		if (country.equalsIgnoreCase("0")) {
			country = getResources().getString(R.string.Australia);
		}
		else if (country.equalsIgnoreCase("1")) {
			country = getResources().getString(R.string.Bulgaria);
		}
		else if (country.equalsIgnoreCase("2")) {
			country = getResources().getString(R.string.Canada);
		}
		else if (country.equalsIgnoreCase("3")) {
			country = getResources().getString(R.string.China);
		}
		else if (country.equalsIgnoreCase("4")) {
			country = getResources().getString(R.string.Colombia);
		}
		else if (country.equalsIgnoreCase("5")) {
			country = getResources().getString(R.string.Czech);
		}
		else if (country.equalsIgnoreCase("6")) {
			country = getResources().getString(R.string.France);
		}
		else if (country.equalsIgnoreCase("7")) {
			country = getResources().getString(R.string.Greece);
		}
		else if (country.equalsIgnoreCase("8")) {
			country = getResources().getString(R.string.Hong_Kong);
		}
		else if (country.equalsIgnoreCase("9")) {
			country = getResources().getString(R.string.Hungary);
		}
		else if (country.equalsIgnoreCase("10")) {
			country = getResources().getString(R.string.India);
		}
		else if (country.equalsIgnoreCase("11")) {
			country = getResources().getString(R.string.Israel);
		}
		else if (country.equalsIgnoreCase("12")) {
			country = getResources().getString(R.string.Malaysia);
		}
		else if (country.equalsIgnoreCase("13")) {
			country = getResources().getString(R.string.Middle_East_Lebanon);
		}
		else if (country.equalsIgnoreCase("14")) {
			country = getResources().getString(R.string.Peru);
		}
		else if (country.equalsIgnoreCase("15")) {
			country = getResources().getString(R.string.Poland);
		}
		else if (country.equalsIgnoreCase("16")) {
			country = getResources().getString(R.string.Portugal);
		}
		else if (country.equalsIgnoreCase("17")) {
			country = getResources().getString(R.string.Romania);
		}
		else if (country.equalsIgnoreCase("18")) {
			country = getResources().getString(R.string.Russia);
		}
		else if (country.equalsIgnoreCase("19")) {
			country = getResources().getString(R.string.Scandinavia);
		}
		else if (country.equalsIgnoreCase("20")) {
			country = getResources().getString(R.string.Serbia);
		}
		else if (country.equalsIgnoreCase("21")) {
			country = getResources().getString(R.string.Singapore);
		}
		else if (country.equalsIgnoreCase("22")) {
			country = getResources().getString(R.string.South_Africa);
		}
		else if (country.equalsIgnoreCase("23")) {
			country = getResources().getString(R.string.Spain);
		}
		else if (country.equalsIgnoreCase("24")) {
			country = getResources().getString(R.string.Taiwan);
		}
		else if (country.equalsIgnoreCase("25")) {
			country = getResources().getString(R.string.Thailand);
		}
		else if (country.equalsIgnoreCase("26")) {
			country = getResources().getString(R.string.Turkey);
		}
		else if (country.equalsIgnoreCase("27")) {
			country = getResources().getString(R.string.UK);
		}
		else if (country.equalsIgnoreCase("28")) {
			country = getResources().getString(R.string.Venezuela);
		}
		else if (country.equalsIgnoreCase("29")) {
			country = getResources().getString(R.string.USA);
		}
		else if (country.equalsIgnoreCase("30")) {
			country = getResources().getString(R.string.Germany);
		}
	Log.d("Durex", "DB country : "+country);
	// An empty date of birth skips every check, and consent stays false.
	if(!mVAlidation.isEmpty(mDOB_value_tv.getText().toString())){
	// The date of birth is shown as day/month/year
	Date dob;
	try {
		// The shown text is parsed as day/month/year, the format ondate writes. For example, 7/3
		// with a year is read as the 7th of March.
		dob = new SimpleDateFormat("d/M/yyyy").parse(mDOB_value_tv.getText().toString());
	} catch (ParseException e) {
		// If that format fails, the Date(String) constructor is tried on the same text.
		dob = new Date(mDOB_value_tv.getText().toString());
	}
	// Age is measured against the current time at the moment of the check.
	Date now = new Date();
	// Each branch sets consent when getYear reaches that country's threshold. For example, for
	// Spain an age of 13 passes and 12 fails.
	if(country.equalsIgnoreCase(getResources().getString(R.string.Middle_East_Lebanon))){
		if(getYear(dob, now)>=18){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Australia))){
		if(getYear(dob, now)>=14){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Canada))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.China))){
		if(getYear(dob, now)>=14){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.France))){
		if(getYear(dob, now)>=15){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Hong_Kong))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Taiwan))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.India))){
		if(getYear(dob, now)>=18){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Israel))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Malaysia))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Singapore))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Poland))){
		if(getYear(dob, now)>=15){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Portugal))){
		if(getYear(dob, now)>=14){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Russia))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Scandinavia))){
		if(getYear(dob, now)>=15){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.South_Africa))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Spain))){
		if(getYear(dob, now)>=13){isConsentOk=true;}
	} 
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Thailand))){
		if(getYear(dob, now)>=15){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Turkey))){
		if(getYear(dob, now)>=18){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.UK))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Hungary))){
		if(getYear(dob, now)>=14){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Czech))){
		if(getYear(dob, now)>=15){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Bulgaria))){
		if(getYear(dob, now)>=14){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Greece))){
		if(getYear(dob, now)>=15){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Romania))){
		if(getYear(dob, now)>=15){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Serbia))){
		if(getYear(dob, now)>=14){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Colombia))){
		if(getYear(dob, now)>=14){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Peru))){
		if(getYear(dob, now)>=14){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Venezuela))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.USA))){
		if(getYear(dob, now)>=18){isConsentOk=true;}
	}
	else if(country.equalsIgnoreCase(getResources().getString(R.string.Germany))){
		if(getYear(dob, now)>=16){isConsentOk=true;}
	}
	}
	// Consent is true only when a country branch matched and the age reached its threshold.
	return isConsentOk;
	}
	
	// Whole years from the first date to the second: the age on date2 of one born on date1
	public int getYear(Date date1, Date date2) {
		// Only the year fields are compared first. The raw difference counts one year too many
		// until the birthday has passed.
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy");
		String date1Year = simpleDateformat.format(date1);
		int year1 = Integer.parseInt(date1Year);

		String date2Year = simpleDateformat.format(date2);
		int year2 = Integer.parseInt(date2Year);
		// For example, someone born on day 15 of month 08 in year Y and checked on day 10 of month
		// 03 in year Y+18 gives 18 at this point.
		int years = year2 - year1;
		// One year less while the birthday is still to come in date2's year
		SimpleDateFormat monthAndDay = new SimpleDateFormat("MMdd");
		// MMdd strings compare in calendar order. In that example "0310" sorts before "0815", so
		// the result drops to 17; on the birthday itself the strings are equal and no year is
		// subtracted.
		if (monthAndDay.format(date2).compareTo(monthAndDay.format(date1)) < 0) {
			years--;
		}
		return years;
	}
	
	/**
	 * Turns a stored fitness value into its dialog index, 7 to 0 through 1 to 6, so index equals 7
	 * minus the value. Null or any other value gives an empty string.
	 */
	private String getFitnessLevelListIndexForFitnesslevelNumericValue(String str) {
		String id = "";
		if (str == null) {
			id = "";
		} else {
			if (str.equalsIgnoreCase("7")) {
				id = "0";
			} else if (str.equalsIgnoreCase("6")) {
				id = "1";
			} else if (str.equalsIgnoreCase("5")) {
				id = "2";
			} else if (str.equalsIgnoreCase( "4")) {
				id = "3";
			} else if (str.equalsIgnoreCase("3")) {
				id = "4";
			} else if (str.equalsIgnoreCase("2")) {
				id = "5";
			} else if (str.equalsIgnoreCase("1")) {
				id = "6";
			}
		}
		return id;
	}
	// Accepts only dates from the last 100 years up to today
	DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			// The host UI is unblocked whether or not the picked date is accepted.
			mBlockUI_Listener.onUnBlockListeners();
			// The year must lie between 100 years ago and the current year as read at view
			// creation.
			if (selectedYear <= year && selectedYear >= year - 100) {
				// Within the current year, the month must not be later than this month; an earlier
				// year skips the month and day checks.
				if (selectedMonth <= month || selectedYear < year) {
					// Within the current month of the current year, the day must not be later than
					// today. For example, with today being day 10, day 11 is rejected and the
					// shown date stays unchanged.
					if (selectedDay <= day || selectedMonth < month || selectedYear < year) {
						// The accepted date is written as day/month/year with a one-based month
						// and no zero padding, the form onshowDatePicker and checkAgeConsent
						// parse.
						mDOB_value_tv.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);
					}
				}
			}
		}
	};


	/**
	 * Implemented by the host activity; onsave_profile_detail is called when the user confirms the
	 * saved-profile alert after a 200 response.
	 */
	public interface onSaveDetailPage {
		public void onsave_profile_detail();
	}
}
