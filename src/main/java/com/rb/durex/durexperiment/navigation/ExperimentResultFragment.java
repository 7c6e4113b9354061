/*
 * Shows the outcome of one experiment run. The constructor receives the rating, the heart-rate
 * percentage and the measured values, and onActivityCreated places a dot and a heart marker on a
 * circular chart, picks a zone code and loads the matching explanation text. In saving mode, and
 * when the fragment is not the top back-stack entry, it also writes the result to the local
 * ResultTable and then posts it to the results endpoint on a background thread, with profile
 * fields turned into numeric codes. A second tab lists up to five per-experiment questions whose
 * answers come from single-choice dialogs; these answers are posted as JSON with a free-text
 * comment. The zone must be computed before any save, and saveDataOnDataBase must run before
 * SavePostResultDataOnServer, which reads the profile data that saveDataOnDataBase loads.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Network;
import com.rb.durex.durexperiment.interfaces.OnBlockUiListeners;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;
import com.rb.durex.durexperiment.model.ProfileModel;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every input comes through the non-default constructor and is kept only in fields; the lint
 * suppression covers that constructor.
 */
@SuppressLint("ValidFragment")
public class ExperimentResultFragment extends Fragment implements OnClickListener {
	private RadioButton mResult_btn, mQuestions_btn;
	private ImageView mDot_iv, mHeart_iv;
	/**
	 * Slider rating as passed in. Multiplied by 18.181818 it becomes a percentage, so 2.75 gives
	 * 50 and 5.5 gives 100.
	 */
	private float mRating;
	private TextView mHowDidWeCalculate_Tv;
	private TextView mHowDidWeCalculate_heading_Tv;
	private TextView mHeading_Tv;
	/**
	 * Heart-rate percentage, used as the dot's vertical coordinate and, together with the scaled
	 * rating, to choose the zone. It is a boxed Float, so the arithmetic below unboxes it and it
	 * must be non-null.
	 */
	private Float mPercentageHeartRate;
	private LinearLayout mQuestionLayout;
	private Button mSubmit_btn;
	/**
	 * Zone code stored with the result and posted as "zone". It stays "N" when the scaled rating
	 * or the heart percentage falls outside 0–100, because the zone logic is skipped then.
	 */
	private String mUserZone = "N";
	/**
	 * 0-based index of the chosen answer in each question's dialog list. -1 means not answered:
	 * the dialog then preselects nothing and the question post sends an empty string.
	 */
	private int selectedAnswer_Question_1 = -1;
	private int selectedAnswer_Question_2 = -1;
	private int selectedAnswer_Question_3 = -1;
	private int selectedAnswer_Question_4 = -1;
	private int selectedAnswer_Question_5 = -1;
	/**
	 * Form parameters for the results post, rebuilt on every call of SavePostResultDataOnServer.
	 */
	private ArrayList<NameValuePair> mParams_OF_Post_Result_Webservice;
	private ArrayList<NameValuePair> mParams_OF_Post_Qusetions_Webservice;
	/**
	 * Reply of the last network post, read as [0] status code and [1] message. Both post methods
	 * write this one field from their own background threads.
	 */
	private String[] Server_Response;
	private TextView mOptional_questions_tv;
	private TextView mAdditional_comments_tv;
	private TextView mFirst_questions_tv;
	private TextView mFirst_questions_value_tv;
	private TextView mSecond_questions_tv;
	private TextView mSecond_questions_value_tv;
	private TextView mThird_questions_tv;
	private TextView mThird_questions_value_tv;
	private TextView mFourth_questions_tv;
	private TextView mFourth_questions_value_tv;
	private TextView mFive_questions_tv;
	private TextView mFive_questions_value_tv;
	private OnBlockUiListeners mBlockUI_Listener;
	/**
	 * The theme and experiment ids are parsed with Integer.parseInt in several switches, so they
	 * must be decimal strings. isOptional equal to "1" (any case) switches the explanation text to
	 * its optional variant.
	 */
	private String mTheme_ID, mExperiment_ID, isOptional;
	private EditText mFeedback_et;
	private EditText mJugaar_et;
	/**
	 * Passed through unchanged to the database row and the "isManual" post field.
	 */
	private String mIsManual;
	private ArrayList<ProfileModel> mBasic_Profile_dataset;
	private ExtendedProfileModel mExtended_profile_dataset;
	private ProgressDialog mSaveResultProgressDialog;
	private ProgressDialog mPostResultQuestionsProgressDialog;
	/**
	 * JSON body of the question submission. It is kept in a field so the background thread can
	 * read it after savePostQuestionDataOnServer has returned.
	 */
	private JSONObject new_obj;
	/**
	 * Result id sent as "local_id" in the question post when the fragment was opened without
	 * saving. In saving mode MyApplication.RESULT_ROW_AUTO_ID is sent instead.
	 */
	private String mLocal_ID_for_result = "";
	private View mLine1, mLine2, mLine3, mLine4;
	private LinearLayout mFirst_Question_l_lay, mSecond_Question_l_lay,
			mThird_Question_l_lay, mFourth_Question_l_lay, mFive_Question_l_lay;
	private ScrollView scrollView;
	private TextView mLegel_line_tv;
	private String mHr_Min_value;
	private String mAllownce_value;
	private String mBMP_value;
	private String mHeart_Rate_value;
	/**
	 * True only when the constructor's Which is "normal" (any case). It enables saving in
	 * onActivityCreated and decides which local id the question post sends.
	 */
	private boolean saveDataOrNot = false;

	/**
	 * Which chooses the mode: "result" (exact case) leaves saving off, "normal" (any case) turns
	 * it on, and any other value also leaves it off. The other arguments are stored unchanged;
	 * heartRateMinAgeAdjusted, allowance, bmp and heart_rate only go to the database and the
	 * server, never into the chart.
	 */
	@SuppressLint("ValidFragment")
	public ExperimentResultFragment(String Which, float rating,
			Float percentageHeartRate, String IsManual, String theme_id,
			String experiment_ID, String isoptional, String heartRateMinAgeAdjusted,
			String allowance, String bmp, String heart_rate, String local_id_for_saving_question) {
		this.mRating = rating;
		this.mPercentageHeartRate = percentageHeartRate;
		this.mIsManual = IsManual;
		this.mTheme_ID = theme_id;
		this.mExperiment_ID = experiment_ID;
		this.isOptional = isoptional;
		this.mHr_Min_value = heartRateMinAgeAdjusted;
		this.mAllownce_value = allowance;
		this.mBMP_value = bmp;
		this.mHeart_Rate_value = heart_rate;
		this.mLocal_ID_for_result = local_id_for_saving_question;
		Log.d("Durex", "isOptional : " + isOptional);
		Log.d("Durex", "IsManual : " + IsManual);
		if (Which.equals("result")) {
			saveDataOrNot = false;
		} else if(Which.equalsIgnoreCase("normal")){
			saveDataOrNot = true;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is inflated without attaching it to container, because the fragment manager
		// adds the returned view itself.
		View v = inflater.inflate(R.layout.experiment_result, container, false);

		// The host activity must implement OnBlockUiListeners, or this cast throws
		// ClassCastException. Both network methods use it to block and unblock input around their
		// posts.
		mBlockUI_Listener = (OnBlockUiListeners) getActivity();

		mResult_btn = (RadioButton) v
				.findViewById(R.id.ExperimentResultFragment_Result_radio_btn);
		mQuestions_btn = (RadioButton) v
				.findViewById(R.id.ExperimentResultFragment_Questions_radio_btn);

		mDot_iv = (ImageView) v.findViewById(R.id.experiment_result_dot_iv);
		mHeart_iv = (ImageView) v.findViewById(R.id.experiment_result_heart_iv);

		mHowDidWeCalculate_Tv = (TextView) v
				.findViewById(R.id.desc_how_to_calc);
		mHowDidWeCalculate_heading_Tv = (TextView) v
				.findViewById(R.id.your_result_calc);
		mHeading_Tv = (TextView) v.findViewById(R.id.Result_header_TV);

		mOptional_questions_tv = (TextView) v
				.findViewById(R.id.experiment_result_Optional_Questions_text_tv);
		mAdditional_comments_tv = (TextView) v
				.findViewById(R.id.experiment_result_Additional_comments_text_tv);

		mFirst_questions_tv = (TextView) v
				.findViewById(R.id.experiment_result_First_question_text_tv);
		mFirst_questions_value_tv = (TextView) v
				.findViewById(R.id.experiment_result_First_question_value_text_tv);

		mSecond_questions_tv = (TextView) v
				.findViewById(R.id.experiment_result_Second_question_text_tv);
		mSecond_questions_value_tv = (TextView) v
				.findViewById(R.id.experiment_result_Second_question_text_value_tv);

		mThird_questions_tv = (TextView) v
				.findViewById(R.id.experiment_result_Third_question_text_tv);
		mThird_questions_value_tv = (TextView) v
				.findViewById(R.id.experiment_result_Third_question_text_value_tv);

		mFourth_questions_tv = (TextView) v
				.findViewById(R.id.experiment_result_Fourth_question_text_tv);
		mFourth_questions_value_tv = (TextView) v
				.findViewById(R.id.experiment_result_Fourth_question_text_value_tv);

		mFive_questions_tv = (TextView) v
				.findViewById(R.id.experiment_result_Five_question_text_tv);
		mFive_questions_value_tv = (TextView) v
				.findViewById(R.id.experiment_result_Five_question_text_value_tv);

		mQuestionLayout = (LinearLayout) v
				.findViewById(R.id.experiment_result_linear_layout_of_question);
		mSubmit_btn = (Button) v
				.findViewById(R.id.experiment_result_questions_submit_btn);

		mFeedback_et = (EditText) v
				.findViewById(R.id.experiment_result_feedback_tv);

		mJugaar_et = (EditText) v.findViewById(R.id.ExperimentResultFragment_jugaaar_et);

		mLegel_line_tv = (TextView) v.findViewById(R.id.experiment_result_legel_line_tv);

		mFirst_Question_l_lay = (LinearLayout) v
				.findViewById(R.id.experiment_result_First_question_relative_layout);
		mSecond_Question_l_lay = (LinearLayout) v
				.findViewById(R.id.experiment_result_Second_question_relative_layout);
		mThird_Question_l_lay = (LinearLayout) v
				.findViewById(R.id.experiment_result_Third_question_relative_layout);
		mFourth_Question_l_lay = (LinearLayout) v
				.findViewById(R.id.experiment_result_Fourth_question_relative_layout);
		mFive_Question_l_lay = (LinearLayout) v
				.findViewById(R.id.experiment_result_Five_question_relative_layout);
		
		// Click handlers for the five question rows are set once here. Each builds its answer list
		// only when tapped, so it reads mTheme_ID and mExperiment_ID at tap time.
		settingOnClicksForQuestionsLayoutToShowDropDownForTheAnswers();

		mResult_btn.setOnClickListener(this);
		mQuestions_btn.setOnClickListener(this);
		// The result tab starts checked; onClick hides or shows mQuestionLayout when either tab is
		// tapped.
		mResult_btn.setChecked(true);
		mSubmit_btn.setOnClickListener(this);

		mHowDidWeCalculate_Tv.setTypeface(MyApplication.Helvetica_Regular);
		mHowDidWeCalculate_heading_Tv.setTypeface(MyApplication.Helvetica_Bold);
		mResult_btn.setTypeface(MyApplication.Helvetica_Med);
		mQuestions_btn.setTypeface(MyApplication.Helvetica_Med);
		mHeading_Tv.setTypeface(MyApplication.Helvetica_Med);

		mOptional_questions_tv.setTypeface(MyApplication.Helvetica_Bold);
		mAdditional_comments_tv.setTypeface(MyApplication.Helvetica_Bold);
		mFirst_questions_tv.setTypeface(MyApplication.Helvetica_Bold);
		mFirst_questions_value_tv.setTypeface(MyApplication.Helvetica_Bold);
		mSecond_questions_tv.setTypeface(MyApplication.Helvetica_Bold);
		mSecond_questions_value_tv.setTypeface(MyApplication.Helvetica_Bold);
		mThird_questions_tv.setTypeface(MyApplication.Helvetica_Bold);
		mThird_questions_value_tv.setTypeface(MyApplication.Helvetica_Bold);
		mFourth_questions_tv.setTypeface(MyApplication.Helvetica_Bold);
		mFourth_questions_value_tv.setTypeface(MyApplication.Helvetica_Bold);
		mFive_questions_tv.setTypeface(MyApplication.Helvetica_Bold);
		mFive_questions_value_tv.setTypeface(MyApplication.Helvetica_Bold);
		mSubmit_btn.setTypeface(MyApplication.Helvetica_Med);
		mFeedback_et.setTypeface(MyApplication.Helvetica_Bold);
		mLegel_line_tv.setTypeface(MyApplication.Helvetica_Regular);
		
		scrollView = (ScrollView) v
				.findViewById(R.id.experiment_result_scroll_view_of_questions);

		// Neither progress dialog can be cancelled, so only the dismiss calls from the network
		// threads close them.
		mSaveResultProgressDialog = new ProgressDialog(getActivity());
		mSaveResultProgressDialog.setCancelable(false);

		mPostResultQuestionsProgressDialog = new ProgressDialog(getActivity());
		mPostResultQuestionsProgressDialog.setCancelable(false);

		mLine1 = (View) v.findViewById(R.id.experiment_result_line_1);
		mLine2 = (View) v.findViewById(R.id.experiment_result_line_2);
		mLine3 = (View) v.findViewById(R.id.experiment_result_line_3);
		mLine4 = (View) v.findViewById(R.id.experiment_result_line_4);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The tab widths are compared after their first layout pass, because getWidth returns real
		// sizes only then rather than 0.
		ViewTreeObserver viewTreeObserver = mResult_btn.getViewTreeObserver();

		if (viewTreeObserver.isAlive()) {
		    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		        @SuppressWarnings("deprecation")
		        @Override
		        public void onGlobalLayout() {
		        	// The listener is removed first so the handler runs once; the setWidth below
		        	// starts another layout pass that would otherwise call it again.
		        	mResult_btn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		        	
		        	// Both tabs get the width of the wider one, e.g. widths of 180 and 140 pixels
		        	// both become 180.
		        	if(mResult_btn.getWidth() > mQuestions_btn.getWidth()){
		        		mQuestions_btn.setWidth(mResult_btn.getWidth());
		        	}else{
		        		mResult_btn.setWidth(mQuestions_btn.getWidth());
		        	}
		        	
		    		Log.d("Durex", "overview : " + mResult_btn.getWidth());
		    		Log.d("Durex", "prepare : " + mQuestions_btn.getWidth());
		        }
		    });
		}
		
    	
		// This must run before the save below, because it sets mUserZone, which both
		// saveDataOnDataBase and SavePostResultDataOnServer read.
		settingZone_SweetSpot_And_TextHowDidWeCalculateYourResult();

		// start save data
		
		FragmentManager fm = getActivity()
				.getSupportFragmentManager();
		try {
			for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
				Log.d("Durex", "Added fragment : "
						+ fm.getBackStackEntryAt(i).getName());
			}
			
			// If the top back-stack entry is named FRAGMET_NAME_EXPERIMENT_RESULT, only the
			// MyApplication flag is raised and nothing is saved again. Otherwise a fragment in
			// saving mode writes the result locally and then posts it. With an empty back stack
			// the index computed here is 0 − 1 = -1.
			if(fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName().equals("FRAGMET_NAME_EXPERIMENT_RESULT")){
				MyApplication.isRateUserExperienceFragment_isShown = true;
			}else{
				if(saveDataOrNot){
					// Order matters: saveDataOnDataBase loads the basic and extended profile into
					// fields that SavePostResultDataOnServer then reads.
					saveDataOnDataBase();
					SavePostResultDataOnServer();
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			// This takes the same save path as the else branch when the top-entry lookup throws
			// ArrayIndexOutOfBoundsException.
			e.printStackTrace();
			if(saveDataOrNot){
				saveDataOnDataBase();
				SavePostResultDataOnServer();
			}
		}
		
		
		// end save data
	}
	
	/**
	 * Loads the basic profile rows and rewrites the gender of the first row in place, so later
	 * reads see a numeric code instead of the stored letter. At least one row must exist, since
	 * get(0) is called directly. An SQLException is only printed and leaves the new empty list in
	 * place.
	 */
	public void getProfileData() {
		BasicProfileTable basic = new BasicProfileTable(getActivity());
		mBasic_Profile_dataset = new ArrayList<ProfileModel>();
		try {
			basic.open();
			mBasic_Profile_dataset = basic.getUserdata();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// close runs whether or not open or the query threw, since it comes after the catch.
		basic.close();
		// "M" in any case becomes "0"; every other value, including an empty one, becomes "1".
		// Both the database row and the "gender" post field then carry this code.
		if (mBasic_Profile_dataset.get(0).getGender().equalsIgnoreCase("M")) {
			mBasic_Profile_dataset.get(0).setGender("0");
		} else {
			mBasic_Profile_dataset.get(0).setGender("1");
		}
		Log.d("Durex", "UserData.size() : " + mBasic_Profile_dataset.size());
		Log.d("Durex",
				"UserData.get(0).getGender() : "
						+ mBasic_Profile_dataset.get(0).getGender());
		Log.d("Durex",
				"UserData.get(0).getGender() : "
						+ mBasic_Profile_dataset.get(0).getFitness_level());
		Log.d("Durex",
				"UserData.get(0).getGender() : "
						+ mBasic_Profile_dataset.get(0).getWhere_you_from());
		Log.d("Durex",
				"UserData.get(0).getGender() : "
						+ mBasic_Profile_dataset.get(0).getDob());
	}

	/**
	 * Loads the extended profile: username, password, appearance and relationship fields. If open
	 * or the query throws SQLException, the empty model created first stays in
	 * mExtended_profile_dataset.
	 */
	public void getExtendedProfileData() {
		mExtended_profile_dataset = new ExtendedProfileModel();
		ExtendedProfileTable query = new ExtendedProfileTable(getActivity());
		try {
			query.open();
			mExtended_profile_dataset = query.getProfileData();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		query.close();
		Log.d("Durex",
				"isSHareing : "
						+ mExtended_profile_dataset.getIsSharingResults());
	}
	
	/**
	 * Writes one ResultTable row for this run. It reloads both profiles first, so the profile
	 * fields are filled for the post that follows. Values are turned into text with + "", so a
	 * null string or a null boxed value is stored as "null".
	 */
	private void saveDataOnDataBase() {
		getProfileData();
		getExtendedProfileData();

		Log.d("Durex", "Result Saved");

		String is_submitted_to_server_value;
		if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean(
				"IS_SHARING_ENABLED", true) && Network.isNetworkAvailable(getActivity())) {
			// not yet: SavePostResultDataOnServer marks it once the server answers 200
			is_submitted_to_server_value = "0";
		} else {
			is_submitted_to_server_value = "0";
		}
		ResultTable table = new ResultTable(getActivity());
		try {
			table.open();

			// Gender here is already the "0"/"1" code set by getProfileData. Age is the float from
			// getUserAge, e.g. 33.0 is stored as "33.0".
			table.saveData(mTheme_ID, mExperiment_ID, isOptional,
					mRating + "", mBMP_value + "",
					mBasic_Profile_dataset.get(0).getGender(), getUserAge()
							+ "",
					mBasic_Profile_dataset.get(0).getFitness_level(),
					mHr_Min_value + "", mAllownce_value + "",
					mHeart_Rate_value + "", mPercentageHeartRate + "", mIsManual,
					is_submitted_to_server_value, mUserZone,
					mExtended_profile_dataset, mBasic_Profile_dataset.get(0));

		} catch (SQLException e) {
			e.printStackTrace();
		}
		table.close();
	}
	
	/**
	 * Returns whole years between the first profile's date of birth, parsed as d/M/yyyy, and now.
	 * The year difference drops by one while today's MMdd sorts before the birthday's: with "0310"
	 * today and "0815" at birth, a difference of 34 gives 33. Zero-padded MMdd makes the string
	 * order match the calendar order.
	 */
	public float getUserAge() {
		Date dob = new SimpleDateFormat("d/M/yyyy").parse(mBasic_Profile_dataset.get(0).getDob(), new java.text.ParsePosition(0)), now = new Date();
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy");
        SimpleDateFormat monthDay = new SimpleDateFormat("MMdd"); // one year less until this year's birthday
        return Float.parseFloat(simpleDateformat.format(now)) - Float.parseFloat(simpleDateformat.format(dob))
                - (monthDay.format(now).compareTo(monthDay.format(dob)) < 0 ? 1 : 0);
	}

	/**
	 * Gives each of the five question rows the same handler, differing only in question number,
	 * stored index and target label. A tap builds the answer list from getThemeAnswers and shows
	 * it as a single-choice dialog. Choosing an item stores its index, shows its text in the row
	 * and closes the dialog.
	 */
	private void settingOnClicksForQuestionsLayoutToShowDropDownForTheAnswers() {
		mFirst_Question_l_lay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Focus moves to mJugaar_et before the keyboard is hidden, so whichever field held
				// focus, such as the feedback box, gives it up first.
				mJugaar_et.requestFocus();
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						mHeading_Tv.getWindowToken(), 0);
				ArrayList<String> answersList = new ArrayList<String>();
				answersList = getThemeAnswers(mTheme_ID, mExperiment_ID, 1);

				// Each key is mapped to its string resource; a key without a resource makes
				// getString throw Resources.NotFoundException. For a question number with no
				// answers the array is empty and the dialog lists no items.
				final String answersSelectionList[] = new String[answersList
						.size()];

				for (int i = 0; i < answersList.size(); i++) {
					answersSelectionList[i] = getStringResourceByName(answersList
							.get(i));
				}

				// The stored index preselects the previous choice, or nothing when it is -1. The
				// list is rebuilt on every tap, so it always matches the current theme and
				// experiment.
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
						.setSingleChoiceItems(
								answersSelectionList,
								selectedAnswer_Question_1,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {

										Log.d("Durex",
												"which clicked : "
														+ answersSelectionList[whichButton]);

										// whichButton is the 0-based position in the list, and
										// this position, not the shown text, is what the question
										// post sends.
										selectedAnswer_Question_1 = whichButton;
										mFirst_questions_value_tv
												.setText(answersSelectionList[whichButton]);
										dialog.dismiss();
									}
								});

				builder.show();

			}
		});

		mSecond_Question_l_lay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mJugaar_et.requestFocus();
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						mHeading_Tv.getWindowToken(), 0);
				ArrayList<String> answersList = new ArrayList<String>();
				answersList = getThemeAnswers(mTheme_ID, mExperiment_ID, 2);

				final String answersSelectionList[] = new String[answersList
						.size()];

				for (int i = 0; i < answersList.size(); i++) {
					answersSelectionList[i] = getStringResourceByName(answersList
							.get(i));
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
						.setSingleChoiceItems(
								answersSelectionList,
								selectedAnswer_Question_2,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {

										Log.d("Durex",
												"which clicked : "
														+ answersSelectionList[whichButton]);

										selectedAnswer_Question_2 = whichButton;
										mSecond_questions_value_tv
												.setText(answersSelectionList[whichButton]);
										dialog.dismiss();
									}
								});

				builder.show();

			}
		});

		mThird_Question_l_lay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mJugaar_et.requestFocus();
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						mHeading_Tv.getWindowToken(), 0);
				ArrayList<String> answersList = new ArrayList<String>();
				answersList = getThemeAnswers(mTheme_ID, mExperiment_ID, 3);

				final String answersSelectionList[] = new String[answersList
						.size()];

				for (int i = 0; i < answersList.size(); i++) {
					answersSelectionList[i] = getStringResourceByName(answersList
							.get(i));
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
						.setSingleChoiceItems(
								answersSelectionList,
								selectedAnswer_Question_3,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {

										Log.d("Durex",
												"which clicked : "
														+ answersSelectionList[whichButton]);

										selectedAnswer_Question_3 = whichButton;
										mThird_questions_value_tv
												.setText(answersSelectionList[whichButton]);
										dialog.dismiss();
									}
								});

				builder.show();

			}
		});

		mFourth_Question_l_lay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mJugaar_et.requestFocus();
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						mHeading_Tv.getWindowToken(), 0);

				ArrayList<String> answersList = new ArrayList<String>();
				answersList = getThemeAnswers(mTheme_ID, mExperiment_ID, 4);

				final String answersSelectionList[] = new String[answersList
						.size()];

				for (int i = 0; i < answersList.size(); i++) {
					answersSelectionList[i] = getStringResourceByName(answersList
							.get(i));
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
						.setSingleChoiceItems(
								answersSelectionList,
								selectedAnswer_Question_4,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {

										Log.d("Durex",
												"which clicked : "
														+ answersSelectionList[whichButton]);

										selectedAnswer_Question_4 = whichButton;
										mFourth_questions_value_tv
												.setText(answersSelectionList[whichButton]);
										dialog.dismiss();
									}
								});

				builder.show();

			}
		});

		mFive_Question_l_lay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mJugaar_et.requestFocus();
				InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						mHeading_Tv.getWindowToken(), 0);
				ArrayList<String> answersList = new ArrayList<String>();
				answersList = getThemeAnswers(mTheme_ID, mExperiment_ID, 5);

				final String answersSelectionList[] = new String[answersList
						.size()];

				for (int i = 0; i < answersList.size(); i++) {
					answersSelectionList[i] = getStringResourceByName(answersList
							.get(i));
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
						.setSingleChoiceItems(
								answersSelectionList,
								selectedAnswer_Question_5,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {

										Log.d("Durex",
												"which clicked : "
														+ answersSelectionList[whichButton]);

										selectedAnswer_Question_5 = whichButton;
										mFive_questions_value_tv
												.setText(answersSelectionList[whichButton]);
										dialog.dismiss();
									}
								});

				builder.show();

			}
		});
	}

	/**
	 * Returns the string-resource keys of the answer choices for one question. The keys repeat the
	 * theme, experiment and question numbers in order, followed by the answer position. An unknown
	 * combination, such as question 4 of theme 1 experiment 2, matches no case and returns an
	 * empty list. Non-numeric ids make Integer.parseInt throw NumberFormatException.
	 */
	private ArrayList<String> getThemeAnswers(String mTheme_ID,
			String experiment_id, int question_no) {
		ArrayList<String> answers = new ArrayList<String>();
		// The questions covered here line up with the rows populateQuestionsAccordingToTheme
		// shows. For example, theme 3 experiment 1 has four questions and answer lists for all
		// four.
		switch (Integer.parseInt(mTheme_ID)) {
		case 1:
			switch (Integer.parseInt(experiment_id)) {
			case 1:
				// Theme 1 experiment 1 has five questions, with 3, 6, 6, 2 and 7 answers.
				switch (question_no) {
				case 1:
					answers.add("C_1_1_1_1");
					answers.add("C_1_1_1_2");
					answers.add("C_1_1_1_3");
					break;

				case 2:
					answers.add("C_1_1_2_1");
					answers.add("C_1_1_2_2");
					answers.add("C_1_1_2_3");
					answers.add("C_1_1_2_4");
					answers.add("C_1_1_2_5");
					answers.add("C_1_1_2_6");
					break;

				case 3:
					answers.add("C_1_1_3_1");
					answers.add("C_1_1_3_2");
					answers.add("C_1_1_3_3");
					answers.add("C_1_1_3_4");
					answers.add("C_1_1_3_5");
					answers.add("C_1_1_3_6");
					break;

				case 4:
					answers.add("C_1_1_4_1");
					answers.add("C_1_1_4_2");
					break;

				case 5:
					answers.add("C_1_1_5_1");
					answers.add("C_1_1_5_2");
					answers.add("C_1_1_5_3");
					answers.add("C_1_1_5_4");
					answers.add("C_1_1_5_5");
					answers.add("C_1_1_5_6");
					answers.add("C_1_1_5_7");
					break;
				}
				break;

			case 2:
				switch (question_no) {
				case 1:
					answers.add("C_1_2_1_1");
					answers.add("C_1_2_1_2");
					answers.add("C_1_2_1_3");
					answers.add("C_1_2_1_4");
					answers.add("C_1_2_1_5");
					answers.add("C_1_2_1_6");
					break;

				case 2:
					answers.add("C_1_2_2_1");
					answers.add("C_1_2_2_2");
					answers.add("C_1_2_2_3");
					answers.add("C_1_2_2_4");
					answers.add("C_1_2_2_5");
					answers.add("C_1_2_2_6");
					answers.add("C_1_2_2_7");
					break;

				case 3:
					answers.add("C_1_2_3_1");
					answers.add("C_1_2_3_2");
					break;
				}
				break;

			case 3:
				switch (question_no) {
				case 1:
					answers.add("C_1_3_1_1");
					answers.add("C_1_3_1_2");
					answers.add("C_1_3_1_3");
					answers.add("C_1_3_1_4");
					answers.add("C_1_3_1_5");
					answers.add("C_1_3_1_6");
					break;

				case 2:
					answers.add("C_1_3_2_1");
					answers.add("C_1_3_2_2");
					answers.add("C_1_3_2_3");
					answers.add("C_1_3_2_4");
					answers.add("C_1_3_2_5");
					answers.add("C_1_3_2_6");
					answers.add("C_1_3_2_7");
					break;

				case 3:
					answers.add("C_1_3_3_1");
					answers.add("C_1_3_3_2");
					break;
				}
				break;
			}
			break;
		case 2:
			switch (Integer.parseInt(experiment_id)) {
			case 1:
				switch (question_no) {
				case 1:
					answers.add("C_2_1_1_1");
					answers.add("C_2_1_1_2");
					break;
				case 2:
					answers.add("C_2_1_2_1");
					answers.add("C_2_1_2_2");
					break;
				case 3:
					answers.add("C_2_1_3_1");
					answers.add("C_2_1_3_2");
					answers.add("C_2_1_3_3");
					break;
				case 4:
					answers.add("C_2_1_4_1");
					answers.add("C_2_1_4_2");
					break;
				case 5:
					answers.add("C_2_1_5_1");
					answers.add("C_2_1_5_2");
					answers.add("C_2_1_5_3");
					answers.add("C_2_1_5_4");
					answers.add("C_2_1_5_5");
					answers.add("C_2_1_5_6");
					answers.add("C_2_1_5_7");
					break;
				}
				break;

			case 2:
				switch (question_no) {
				case 1:
					answers.add("C_2_2_1_1");
					answers.add("C_2_2_1_2");
					answers.add("C_2_2_1_3");
					answers.add("C_2_2_1_4");
					answers.add("C_2_2_1_5");
					answers.add("C_2_2_1_6");
					answers.add("C_2_2_1_7");
					break;
				case 2:
					answers.add("C_2_2_2_1");
					answers.add("C_2_2_2_2");
					break;
				}
				break;

			case 3:
				switch (question_no) {
				case 1:
					answers.add("C_2_3_1_1");
					answers.add("C_2_3_1_2");
					answers.add("C_2_3_1_3");
					answers.add("C_2_3_1_4");
					answers.add("C_2_3_1_5");
					answers.add("C_2_3_1_6");
					answers.add("C_2_3_1_7");
					break;
				case 2:
					answers.add("C_2_3_2_1");
					answers.add("C_2_3_2_2");
					break;
				}
				break;
			}
			break;
		case 3:
			switch (Integer.parseInt(experiment_id)) {
			case 1:
				switch (question_no) {
				case 1:
					answers.add("C_3_1_1_1");
					answers.add("C_3_1_1_2");
					answers.add("C_3_1_1_3");
					answers.add("C_3_1_1_4");
					answers.add("C_3_1_1_5");
					answers.add("C_3_1_1_6");
					answers.add("C_3_1_1_7");
					break;
				case 2:
					answers.add("C_3_1_2_1");
					answers.add("C_3_1_2_2");
					answers.add("C_3_1_2_3");
					answers.add("C_3_1_2_4");
					answers.add("C_3_1_2_5");
					answers.add("C_3_1_2_6");
					break;
				case 3:
					answers.add("C_3_1_3_1");
					answers.add("C_3_1_3_2");
					answers.add("C_3_1_3_3");
					answers.add("C_3_1_3_4");
					answers.add("C_3_1_3_5");
					answers.add("C_3_1_3_6");
					break;
				case 4:
					answers.add("C_3_1_4_1");
					answers.add("C_3_1_4_2");
					break;
				}
				break;

			case 2:
				switch (question_no) {
				case 1:
					answers.add("C_3_2_1_1");
					answers.add("C_3_2_1_2");
					answers.add("C_3_2_1_3");
					answers.add("C_3_2_1_4");
					answers.add("C_3_2_1_5");
					answers.add("C_3_2_1_6");
					answers.add("C_3_2_1_7");
					break;
				case 2:
					answers.add("C_3_2_2_1");
					answers.add("C_3_2_2_2");
					answers.add("C_3_2_2_3");
					answers.add("C_3_2_2_4");
					answers.add("C_3_2_2_5");
					answers.add("C_3_2_2_6");
					break;
				case 3:
					answers.add("C_3_2_3_1");
					answers.add("C_3_2_3_2");
					answers.add("C_3_2_3_3");
					answers.add("C_3_2_3_4");
					answers.add("C_3_2_3_5");
					answers.add("C_3_2_3_6");
					break;
				case 4:
					answers.add("C_3_2_4_1");
					answers.add("C_3_2_4_2");

					break;
				}
				break;

			case 3:
				switch (question_no) {
				case 1:
					answers.add("C_3_3_1_1");
					answers.add("C_3_3_1_2");
					answers.add("C_3_3_1_3");
					answers.add("C_3_3_1_4");
					answers.add("C_3_3_1_5");
					answers.add("C_3_3_1_6");
					answers.add("C_3_3_1_7");
					break;
				case 2:
					answers.add("C_3_3_2_1");
					answers.add("C_3_3_2_2");
					answers.add("C_3_3_2_3");
					answers.add("C_3_3_2_4");
					answers.add("C_3_3_2_5");
					answers.add("C_3_3_2_6");
					break;
				case 3:
					answers.add("C_3_3_3_1");
					answers.add("C_3_3_3_2");
					answers.add("C_3_3_3_3");
					answers.add("C_3_3_3_4");
					answers.add("C_3_3_3_5");
					answers.add("C_3_3_3_6");
					break;
				case 4:
					answers.add("C_3_3_4_1");
					answers.add("C_3_3_4_2");
					break;
				}
				break;
			}
			break;

		case 4:
			switch (Integer.parseInt(experiment_id)) {
			case 1:
				switch (question_no) {
				case 1:
					answers.add("C_4_1_1_1");
					answers.add("C_4_1_1_2");
					answers.add("C_4_1_1_3");
					answers.add("C_4_1_1_4");
					answers.add("C_4_1_1_5");
					answers.add("C_4_1_1_6");
					answers.add("C_4_1_1_7");
					break;
				case 2:
					answers.add("C_4_1_2_1");
					answers.add("C_4_1_2_2");
					answers.add("C_4_1_2_3");
					answers.add("C_4_1_2_4");
					answers.add("C_4_1_2_5");
					answers.add("C_4_1_2_6");
					answers.add("C_4_1_2_7");
					break;
				}
				break;

			case 2:
				switch (question_no) {
				case 1:
					answers.add("C_4_2_1_1");
					answers.add("C_4_2_1_2");
					answers.add("C_4_2_1_3");
					answers.add("C_4_2_1_4");
					answers.add("C_4_2_1_5");
					answers.add("C_4_2_1_6");
					answers.add("C_4_2_1_7");
					break;
				case 2:
					answers.add("C_4_2_2_1");
					answers.add("C_4_2_2_2");
					answers.add("C_4_2_2_3");
					answers.add("C_4_2_2_4");
					answers.add("C_4_2_2_5");
					answers.add("C_4_2_2_6");
					answers.add("C_4_2_2_7");
					break;
				}
				break;

			case 3:
				switch (question_no) {
				case 1:
					answers.add("C_4_3_1_1");
					answers.add("C_4_3_1_2");
					answers.add("C_4_3_1_3");
					answers.add("C_4_3_1_4");
					answers.add("C_4_3_1_5");
					answers.add("C_4_3_1_6");
					answers.add("C_4_3_1_7");
					break;
				case 2:
					answers.add("C_4_3_2_1");
					answers.add("C_4_3_2_2");
					answers.add("C_4_3_2_3");
					answers.add("C_4_3_2_4");
					answers.add("C_4_3_2_5");
					answers.add("C_4_3_2_6");
					answers.add("C_4_3_2_7");
					break;
				}
				break;
			}
			break;
		}
		return answers;
	}

	/**
	 * Positions the dot and heart markers on the chart and chooses mUserZone and the explanation
	 * text. Pixel sizes come from fixed tables for medium, high and extra-high density, and from
	 * the screen size otherwise. The zone depends only on the scaled rating and the heart
	 * percentage, and is decided only when both lie in 0–100.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void settingZone_SweetSpot_And_TextHowDidWeCalculateYourResult() {

		// rating scaled to a percentage (100 / 5.5)
		float percentage_slider_rating = mRating * 18.181818F;
		// The density bucket of the default display sets the chart diameter. Every density other
		// than medium and high, including low and anything above extra-high, uses 400.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		float circle_diameter;
		switch (dm.densityDpi) {
		case DisplayMetrics.DENSITY_MEDIUM:
			circle_diameter = 141.0f;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			circle_diameter = 264.0f;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			circle_diameter = 400.0f;
			break;
		default:
			circle_diameter = 400.0f;
			break;
		}

		Log.d("Durex", "percentage_slider_rating : "
				+ percentage_slider_rating);

		Log.d("Durex", "Math.abs(percentage_slider_rating : "
				+ Math.abs(percentage_slider_rating));

		Log.d("Durex", "mPercentageHeartRate : " + mPercentageHeartRate);

		// Dot coordinates in pixels: the scaled rating along x and the heart percentage along y,
		// each as a share of the diameter. On high density with rating 2.75 (50%) and heart 60%: x
		// = (int)(50 × 2.64) = 132 and y = (int)(60 × 2.64) = 158.
		int x = ((int) (Math.abs(percentage_slider_rating) * (circle_diameter / 100)));
		int y = (int) ((mPercentageHeartRate * (circle_diameter / 100)));

		Log.d("Durex", "x : " + x);
		Log.d("Durex", "y : " + y);

		int marginTop = 0;
		int marginLeft = 0;

		// Converts the coordinates into top and left margins. y is subtracted, so higher heart
		// rates move the dot up. With the high-density numbers above, marginTop = 435 − 158 = 277
		// and marginLeft = 132 + 109 = 241.
		switch (dm.densityDpi) {
		case DisplayMetrics.DENSITY_MEDIUM:
			marginTop = 250 - y;
			marginLeft = x + 90;
			break;
		case DisplayMetrics.DENSITY_HIGH:
			marginTop = 435 - y;
			marginLeft = x + 109;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			marginTop = 733 - y;
			marginLeft = x + 164;
			break;

		// Low and unlisted densities place the chart from the screen size, using integer division:
		// top is half the height minus y, left is a quarter of the width plus x. On a 480×800
		// screen with x = 200 and y = 240, marginTop is 160 and marginLeft is 320.
		case DisplayMetrics.DENSITY_LOW:
			// position derived from the screen size
			Display display = getActivity().getWindowManager()
					.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			int height = size.y;
			marginTop = (height / 2) - y;
			marginLeft = (width / 4) + x;
			break;

		default:
			// position derived from the screen size
			Display displayx = getActivity().getWindowManager()
					.getDefaultDisplay();
			Point sizex = new Point();
			displayx.getSize(sizex);
			int widthx = sizex.x;
			int heightx = sizex.y;
			marginTop = (heightx / 2) - y;
			marginLeft = (widthx / 4) + x;
			break;
		}
		Log.d("Durex", "marginTop : " + marginTop);
		Log.d("Durex", "marginLeft : " + marginLeft);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Replaces the dot's layout params and sets only the left and top margins. The parent must
		// be a RelativeLayout for these params to apply.
		params.setMargins(marginLeft, marginTop, 0, 0);
		mDot_iv.setLayoutParams(params);

		// Below, exactly one c flag is set from the product of the two percentages and exactly one
		// q flag from their difference. Their pairing picks one of seven zones.
		Boolean is_c1 = false, is_c2 = false, is_c3 = false, is_q1 = false, is_q2 = false, is_q3 = false;

		float x_graph = 0, y_graph = 0;
		// Per-theme heart position, as percentages of the diameter. A theme outside "1" to "4"
		// leaves both at 0, so the heart sits at the bare offsets.
		if (mTheme_ID.equalsIgnoreCase("1")) {
			x_graph = 83.0f;
			y_graph = 38.0f;
		} else if (mTheme_ID.equalsIgnoreCase("2")) {
			x_graph = 38.0f;
			y_graph = 88.0f;
		} else if (mTheme_ID.equalsIgnoreCase("3")) {
			x_graph = 60.0f;
			y_graph = 60.0f;
		} else if (mTheme_ID.equalsIgnoreCase("4")) {
			x_graph = 85.0f;
			y_graph = 85.0f;
		}

		// On high density with theme 1: p1 = 264 × 0.83 ≈ 219.1 and p2 = 264 × 0.38 ≈ 100.3. That
		// gives heart_marginTop = (int)(435 − 100.3 − 57) = 277 and heart_marginLeft = (int)(109 +
		// 219.1 − 57) = 271.
		float p1 = circle_diameter * (x_graph / 100.0f);
		float p2 = circle_diameter * (y_graph / 100.0f);

		Log.d("Durex", "p1 : " + p1);
		Log.d("Durex", "p2 : " + p2);

		int heart_marginTop = 0;
		int heart_marginLeft = 0;

		switch (dm.densityDpi) {
		case DisplayMetrics.DENSITY_MEDIUM:
			heart_marginTop = (int) (270 - p2 - 38);
			heart_marginLeft = (int) (90 + p1 - 38);
			break;
		case DisplayMetrics.DENSITY_HIGH:
			heart_marginTop = (int) (435 - p2 - 57);
			heart_marginLeft = (int) (109 + p1 - 57);
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			heart_marginTop = (int) (733 - p2 - 85);
			heart_marginLeft = (int) (164 + p1 - 85);
			break;
		case DisplayMetrics.DENSITY_LOW:
			// position derived from the screen size
			Display display = getActivity().getWindowManager()
					.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			int width = size.x;
			int height = size.y;
			heart_marginTop = (int) (((height / 2) - p2 - 85));
			heart_marginLeft = (int) (((width / 4) + p1 - 85));
			break;

		default:
			// position derived from the screen size
			Display displayx = getActivity().getWindowManager()
					.getDefaultDisplay();
			Point sizex = new Point();
			displayx.getSize(sizex);
			int widthx = sizex.x;
			int heightx = sizex.y;
			heart_marginTop = (int) (((heightx / 2) - p2 - 85));
			heart_marginLeft = (int) (((widthx / 4) + p1 - 85));
			break;
		}

		Log.d("Durex", "heart_marginTop : " + heart_marginTop);
		Log.d("Durex", "heart_marginLeft : " + heart_marginLeft);

		RelativeLayout.LayoutParams heart_params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		heart_params.setMargins(heart_marginLeft, heart_marginTop, 0, 0);
		mHeart_iv.setLayoutParams(heart_params);

		// Zone and explanation are decided only inside this range. A rating above 5.5 scales past
		// 100; then mUserZone keeps "N" and the description text stays as the layout set it.
		if (percentage_slider_rating >= 00f && percentage_slider_rating <= 100f
				&& mPercentageHeartRate >= 00f && mPercentageHeartRate <= 100f) {

			// c band from the product of scaled rating and heart percentage: above 5500 is c3,
			// from 1500 up to 5500 is c2, and below 1500 is c1. With 50 and 60 the product is
			// 3000, which gives c2.
			if (mPercentageHeartRate * percentage_slider_rating > 5500f) {
				is_c3 = true;
			} else if (!is_c3
					&& mPercentageHeartRate * percentage_slider_rating >= 1500f) {
				is_c2 = true;
			} else if (!is_c3 && !is_c2) {
				is_c1 = true;
			}

			// q1 when the scaled rating is at least 25 above the heart percentage. q2 when the
			// heart percentage is at most 25 above the rating, which also covers a rating less
			// than 25 above it. q3 when the heart percentage leads by more than 25. Rating 50 with
			// heart 60 differ by 10, giving q2; rating 20 with heart 60 gives q3.
			if ((percentage_slider_rating - mPercentageHeartRate) >= 25f) {
				is_q1 = true;
			} else if (((mPercentageHeartRate - percentage_slider_rating) <= 25f)
					&& !is_q1) {
				is_q2 = true;
			} else if (!is_q2 && !is_q1) {
				is_q3 = true;
			}

			Log.d("Durex", "is_c1 : " + is_c1);
			Log.d("Durex", "is_c2 : " + is_c2);
			Log.d("Durex", "is_c3 : " + is_c3);

			Log.d("Durex", "is_q1 : " + is_q1);
			Log.d("Durex", "is_q2 : " + is_q2);
			Log.d("Durex", "is_q3 : " + is_q3);

			// Pairing table: q3 with c1 or c2 gives A1 or A2, q2 gives AV1 or AV2, and q1 gives V1
			// or V2. c3 gives AV3 whatever the q band. The 50/60 example is q2 with c2, so AV2.
			Boolean A1 = (is_q3 && is_c1) ? true : false;
			Boolean A2 = (is_q3 && is_c2) ? true : false;
			Boolean AV1 = (is_q2 && is_c1) ? true : false;
			Boolean AV2 = (is_q2 && is_c2) ? true : false;
			Boolean V1 = (is_q1 && is_c1) ? true : false;
			Boolean V2 = (is_q1 && is_c2) ? true : false;
			Boolean AV3 = is_c3 ? true : false;

			Log.d("Durex", "A1 : " + A1);
			Log.d("Durex", "A2 : " + A2);
			Log.d("Durex", "AV1 : " + AV1);
			Log.d("Durex", "AV2 : " + AV2);
			Log.d("Durex", "V1 : " + V1);
			Log.d("Durex", "V2 : " + V2);
			Log.d("Durex", "AV3 : " + AV3);

			// Exactly one flag above is true, so this chain stores that zone, and the order of the
			// tests does not change the outcome.
			if (A1) {
				mUserZone = "A1";
			} else if (A2) {
				mUserZone = "A2";
			} else if (AV1) {
				mUserZone = "AV1";
			} else if (AV2) {
				mUserZone = "AV2";
			} else if (V1) {
				mUserZone = "V1";
			} else if (V2) {
				mUserZone = "V2";
			} else if (AV3) {
				mUserZone = "AV3";
			}

			// Builds the explanation resource name "_<theme>_<experiment>_<suffix>", where some
			// zone pairs share one text. Theme 1, experiment 1 and zone AV2 give "_1_1_AV1_AV2".
			// When isOptional is "1", the builder is replaced by the optional name,
			// "_1_1_AV1_AV2_O" for the same case.
			StringBuilder sb = new StringBuilder("_");
			sb.append(mTheme_ID);
			sb.append("_");
			sb.append(mExperiment_ID);
			sb.append("_");
			// A theme outside 1–4 matches no case, so no suffix is appended and the name ends with
			// "_" after the experiment id.
			switch (Integer.parseInt(mTheme_ID)) {
			// Theme 1 shares one text for A1 and A2 and one for AV1 and AV2, and keeps V1, V2 and
			// AV3 separate.
			case 1:
				if (A1) {
					sb.append("A1_A2");
					if (isOptional.equalsIgnoreCase("1")) {
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("A1"));
					}
				} else if (A2) {
					sb.append("A1_A2");
					if (isOptional.equalsIgnoreCase("1")) {
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("A2"));
					}
				} else if (AV1) {
					sb.append("AV1_AV2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV1"));
					}
				} else if (AV2) {
					sb.append("AV1_AV2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV2"));
					}
				} else if (V1) {
					sb.append("V1");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("V1"));
					}
				} else if (V2) {
					sb.append("V2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("V2"));
					}
				} else if (AV3) {
					sb.append("AV3");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV3"));
					}
				}
				break;

			// Theme 2 gives A1 and A2 their own texts and shares one for V1 and V2. Both V
			// branches ask for the optional text of "V1".
			case 2:
				if (A1) {
					sb.append("A1");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("A1"));
					}
				} else if (A2) {
					sb.append("A2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("A2"));
					}
				} else if (AV1) {
					sb.append("AV1_AV2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV1"));
					}
				} else if (AV2) {
					sb.append("AV1_AV2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV2"));
					}
				} else if (V1) {
					sb.append("V1_V2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("V1"));
					}
				} else if (V2) {
					sb.append("V1_V2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("V1"));
					}
				} else if (AV3) {
					sb.append("AV3");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV3"));
					}
				}
				break;

			// Themes 3 and 4 share texts for A1/A2 and for V1/V2, and keep AV1 and AV2 apart.
			case 3:
				if (A1) {
					sb.append("A1_A2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("A1"));
					}
				} else if (A2) {
					sb.append("A1_A2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("A2"));
					}
				} else if (AV1) {
					sb.append("AV1");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV1"));
					}
				} else if (AV2) {
					sb.append("AV2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV2"));
					}
				} else if (V1) {
					sb.append("V1_V2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("V1"));
					}
				} else if (V2) {
					sb.append("V1_V2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("V1"));
					}
				} else if (AV3) {
					sb.append("AV3");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV3"));
					}
				}
				break;
			case 4:
				if (A1) {
					sb.append("A1_A2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("A1"));
					}
				} else if (A2) {
					sb.append("A1_A2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("A2"));
					}
				} else if (AV1) {
					sb.append("AV1");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV1"));
					}
				} else if (AV2) {
					sb.append("AV2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV2"));
					}
				} else if (V1) {
					sb.append("V1_V2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("V1"));
					}
				} else if (V2) {
					sb.append("V1_V2");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("V1"));
					}
				} else if (AV3) {
					sb.append("AV3");
					if (isOptional.equalsIgnoreCase("1")){
						sb = new StringBuilder();
						sb.append(getResouceNameForOPtionalString("AV3"));
					}
				}
				break;
			}

			String resourceIDstring = sb.toString();

			Log.d("Durex", "resourceIDstring : " + resourceIDstring);

			// getStringResourceByName throws Resources.NotFoundException, a RuntimeException, when
			// no string has the built name. The catch absorbs it, and the description keeps the
			// layout's own text.
			try {
				if (getStringResourceByName(resourceIDstring) != null) {
					mHowDidWeCalculate_Tv
							.setText(getStringResourceByName(resourceIDstring));
				}
			} catch (RuntimeException e) {
			}
		}
	}

	/**
	 * Returns the optional-explanation resource name for a zone in the current theme and
	 * experiment: "_" plus "<theme>_<experiment>_<zone part>_O". For example, theme 2, experiment
	 * 1 and "V2" give "_2_1_V1_V2_O". Matching is case-insensitive. "A3", unlisted zones and ids
	 * outside the switches give just "_". Grouping can differ from the non-optional names; for
	 * instance theme 1 experiment 3 pairs V1 with V2 here.
	 */
	public String getResouceNameForOPtionalString(String userZone) {
		StringBuilder val = new StringBuilder("_");
		switch (Integer.parseInt(mTheme_ID)) {
		case 1:
			switch (Integer.parseInt(mExperiment_ID)) {
			case 1:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("1_1_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("1_1_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("1_1_AV1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("1_1_AV1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("1_1_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("1_1_V1_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("1_1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			case 2:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("1_2_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("1_2_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("1_2_AV1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("1_2_AV1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("1_2_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("1_2_V1_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("1_2_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			case 3:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("1_3_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("1_3_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("1_3_AV1_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("1_3_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("1_3_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("1_3_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("1_3_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			}
			break;

		case 2:
			switch (Integer.parseInt(mExperiment_ID)) {
			case 1:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("2_1_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("2_1_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("2_1_AV1_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("2_1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("2_1_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("2_1_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("2_1_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			case 2:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("2_2_A1_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("2_2_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("2_2_AV1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("2_2_AV1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("2_2_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("2_2_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("2_2_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			case 3:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("2_3_A1_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("2_3_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("2_3_AV1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("2_3_AV1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("2_3_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("2_3_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("2_3_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			}
			break;

		case 3:
			switch (Integer.parseInt(mExperiment_ID)) {
			case 1:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("3_1_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("3_1_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("3_1_AV1_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("3_1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("3_1_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("3_1_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("3_1_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			case 2:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("3_2_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("3_2_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("3_2_AV1_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("3_2_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("3_2_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("3_2_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("3_2_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			case 3:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("3_3_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("3_3_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("3_3_AV1_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("3_3_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("3_3_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("3_3_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("3_3_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			}
			break;

		case 4:
			switch (Integer.parseInt(mExperiment_ID)) {
			case 1:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("4_1_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("4_1_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("4_1_AV1_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("4_1_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("4_1_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("4_1_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("4_1_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			case 2:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("4_2_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("4_2_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("4_2_AV1_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("4_2_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("4_2_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("4_2_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("4_2_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			case 3:
				if (userZone.equalsIgnoreCase("A1")){
					val.append("4_3_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A2")){
					val.append("4_3_A1_A2_O");
				}else if (userZone.equalsIgnoreCase("A3")){
					val.append("");
				}else if (userZone.equalsIgnoreCase("AV1")){
					val.append("4_3_AV1_O");
				}else if (userZone.equalsIgnoreCase("AV2")){
					val.append("4_3_AV2_O");
				}else if (userZone.equalsIgnoreCase("AV3")){
					val.append("4_3_AV3_O");
				}else if (userZone.equalsIgnoreCase("V1")){
					val.append("4_3_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V2")){
					val.append("4_3_V1_V2_O");
				}else if (userZone.equalsIgnoreCase("V3")){
					val.append("1_1_V3_O");
				}
				break;
			}
			break;
		}
		return val.toString();
	}

	/**
	 * Handles the two tabs and the submit button; any other id does nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ExperimentResultFragment_Result_radio_btn:
			// The result tab only hides the question layout; the chart is left as it is.
			mQuestionLayout.setVisibility(View.GONE);
			break;

		case R.id.ExperimentResultFragment_Questions_radio_btn:
			mQuestionLayout.setVisibility(View.VISIBLE);
			// Runs on every tap of the questions tab. It only hides rows and sets their texts, so
			// repeating it gives the same layout for the fixed theme and experiment.
			populateQuestionsAccordingToTheme();
			break;

		case R.id.experiment_result_questions_submit_btn:
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					mAdditional_comments_tv.getWindowToken(), 0);
			// Submission needs at least one non-empty answer label or a non-empty comment. When
			// all five labels and the comment are empty, an alert is shown and nothing is sent.
			if (mFirst_questions_value_tv.getText().toString().equals("")
					&& mSecond_questions_value_tv.getText().toString()
							.equals("")
					&& mThird_questions_value_tv.getText().toString()
							.equals("")
					&& mFourth_questions_value_tv.getText().toString()
							.equals("")
					&& mFive_questions_value_tv.getText().toString()
							.equals("")) {
				if (!mFeedback_et.getText().toString().equals("")) {
					savePostQuestionDataOnServer();
				} else {
					MyApplication.showAlert(
							getActivity(),
							getResources().getString(
									R.string.results_submit_one_alert));
				}

			} else {
				savePostQuestionDataOnServer();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Chooses the question keys "Q_<theme>_<experiment>_<n>" for the current ids and fits the five
	 * rows to their count. Rows past the count and their divider lines are hidden, the last
	 * visible row gets a closing background, and each visible row gets its question text. An
	 * unknown id pair leaves the list empty, no size case matches, and every row stays as laid
	 * out.
	 */
	private void populateQuestionsAccordingToTheme() {
		ArrayList<String> Questions_string_id = new ArrayList<String>();

		switch (Integer.parseInt(mTheme_ID)) {
		case 1:
			switch (Integer.parseInt(mExperiment_ID)) {

			case 1:
				Questions_string_id.add("Q_1_1_1");
				Questions_string_id.add("Q_1_1_2");
				Questions_string_id.add("Q_1_1_3");
				Questions_string_id.add("Q_1_1_4");
				Questions_string_id.add("Q_1_1_5");

				break;

			case 2:
				Questions_string_id.add("Q_1_2_1");
				Questions_string_id.add("Q_1_2_2");
				Questions_string_id.add("Q_1_2_3");
				break;

			case 3:
				Questions_string_id.add("Q_1_3_1");
				Questions_string_id.add("Q_1_3_2");
				Questions_string_id.add("Q_1_3_3");
				break;
			}
			break;
		case 2:
			switch (Integer.parseInt(mExperiment_ID)) {
			case 1:
				Questions_string_id.add("Q_2_1_1");
				Questions_string_id.add("Q_2_1_2");
				Questions_string_id.add("Q_2_1_3");
				Questions_string_id.add("Q_2_1_4");
				Questions_string_id.add("Q_2_1_5");
				break;

			case 2:
				Questions_string_id.add("Q_2_2_1");
				Questions_string_id.add("Q_2_2_2");
				break;

			case 3:
				Questions_string_id.add("Q_2_3_1");
				Questions_string_id.add("Q_2_3_2");
				break;
			}
			break;
		case 3:
			switch (Integer.parseInt(mExperiment_ID)) {
			case 1:
				Questions_string_id.add("Q_3_1_1");
				Questions_string_id.add("Q_3_1_2");
				Questions_string_id.add("Q_3_1_3");
				Questions_string_id.add("Q_3_1_4");

				break;

			case 2:
				Questions_string_id.add("Q_3_2_1");
				Questions_string_id.add("Q_3_2_2");
				Questions_string_id.add("Q_3_2_3");
				Questions_string_id.add("Q_3_2_4");

				break;

			case 3:
				Questions_string_id.add("Q_3_3_1");
				Questions_string_id.add("Q_3_3_2");
				Questions_string_id.add("Q_3_3_3");
				Questions_string_id.add("Q_3_3_4");
				break;
			}
			break;

		case 4:
			switch (Integer.parseInt(mExperiment_ID)) {
			case 1:
				Questions_string_id.add("Q_4_1_1");
				Questions_string_id.add("Q_4_1_2");
				break;

			case 2:
				Questions_string_id.add("Q_4_2_1");
				Questions_string_id.add("Q_4_2_2");
				break;

			case 3:
				Questions_string_id.add("Q_4_3_1");
				Questions_string_id.add("Q_4_3_2");
				break;
			}
			break;

		}

		for (int i = 0; i < Questions_string_id.size(); i++) {
			Log.d("Durex", "Questions_string_id : " + i + " = "
					+ Questions_string_id.get(i));
		}

		// With one question, the first row gets white_box and all four lines are hidden. With two
		// to four, the last visible row gets bottom_strip and only the lines below it are hidden.
		// Five leaves everything shown. Every theme 4 experiment gives two rows; theme 1
		// experiment 1 gives five.
		switch (Questions_string_id.size()) {
		case 1:
			mFirst_Question_l_lay.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.white_box));
			mSecond_Question_l_lay.setVisibility(View.GONE);
			mThird_Question_l_lay.setVisibility(View.GONE);
			mFourth_Question_l_lay.setVisibility(View.GONE);
			mFive_Question_l_lay.setVisibility(View.GONE);

			mLine1.setVisibility(View.GONE);
			mLine2.setVisibility(View.GONE);
			mLine3.setVisibility(View.GONE);
			mLine4.setVisibility(View.GONE);

			mFirst_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(0)));
			break;

		case 2:
			mSecond_Question_l_lay.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.bottom_strip));
			mThird_Question_l_lay.setVisibility(View.GONE);
			mFourth_Question_l_lay.setVisibility(View.GONE);
			mFive_Question_l_lay.setVisibility(View.GONE);

			mLine2.setVisibility(View.GONE);
			mLine3.setVisibility(View.GONE);
			mLine4.setVisibility(View.GONE);

			mFirst_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(0)));
			mSecond_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(1)));
			break;

		case 3:
			mThird_Question_l_lay.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.bottom_strip));
			mFourth_Question_l_lay.setVisibility(View.GONE);
			mFive_Question_l_lay.setVisibility(View.GONE);

			mLine3.setVisibility(View.GONE);
			mLine4.setVisibility(View.GONE);

			mFirst_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(0)));
			mSecond_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(1)));
			mThird_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(2)));
			break;

		case 4:
			mFourth_Question_l_lay.setBackgroundDrawable(getResources()
					.getDrawable(R.drawable.bottom_strip));
			mFive_Question_l_lay.setVisibility(View.GONE);

			mLine4.setVisibility(View.GONE);

			mFirst_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(0)));
			mSecond_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(1)));
			mThird_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(2)));
			mFourth_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(3)));
			break;

		case 5:
			mFirst_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(0)));
			mSecond_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(1)));
			mThird_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(2)));
			mFourth_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(3)));
			mFive_questions_tv.setText(getStringResourceByName(Questions_string_id
					.get(4)));
			break;
		}
	}

	/**
	 * Looks up a string resource by name in the app package. getIdentifier returns 0 for an
	 * unknown name, and getString(0) then throws Resources.NotFoundException rather than returning
	 * null. The fragment must be attached, since getActivity and getResources are used.
	 */
	private String getStringResourceByName(String aString) {
		String packageName = getActivity().getPackageName();
		int resId = getResources().getIdentifier(aString, "string", packageName);
		return getString(resId);
	}

	/**
	 * Posts the saved result and the profile to POST_RESULTS_URL when sharing is enabled; the
	 * preference defaults to true. On a 200 reply it marks the row
	 * MyApplication.RESULT_ROW_AUTO_ID as submitted, logs an analytics event and shows a
	 * confirmation. Other codes and exceptions show the connection alert. With sharing off,
	 * nothing is sent and the UI is not blocked.
	 */
	private void SavePostResultDataOnServer() {

		if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean(
				"IS_SHARING_ENABLED", true)) {
			Log.d("Durex", "ISSHaring ON");
			// Blocking starts here, before the thread, and only the thread's UI-thread callbacks
			// undo it.
			mBlockUI_Listener.onBlockListeners();
			mParams_OF_Post_Result_Webservice = new ArrayList<NameValuePair>();
			mParams_OF_Post_Result_Webservice = new ArrayList<NameValuePair>();
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("uuid",
					MyApplication.APPLICATION_SHARED_PREFERNCES.getString(
							"UUID_VALUE", "")));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"username", mExtended_profile_dataset.getUserName()));
			// The password is sent as the lowercase hex MD5 of the stored value, or "" when none
			// is stored.
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"password", md5(mExtended_profile_dataset.getPassword())));
			// Gender is the "0"/"1" code set by getProfileData, not the stored letter.
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("gender",
					mBasic_Profile_dataset.get(0).getGender()));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("dob",
					mBasic_Profile_dataset.get(0).getDob()));
			// Fitness level is sent as an index reversed from the stored value, so a stored "5"
			// becomes "2".
			mParams_OF_Post_Result_Webservice
					.add(new BasicNameValuePair(
							"fitness_level",
							getFitnessLevelListIndexForFitnesslevelNumericValue(mBasic_Profile_dataset
									.get(0).getFitness_level())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"sex_life_rating", mBasic_Profile_dataset.get(0)
							.getSex_life_rating()

			));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"country", mBasic_Profile_dataset.get(0).getWhere_you_from()));

			mParams_OF_Post_Result_Webservice
					.add(new BasicNameValuePair("height", mExtended_profile_dataset
							.getHeight()));

			// Appearance, profession and relationship fields are matched against localized strings
			// and sent as index codes; a value that matches none is sent as "".
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"eye_color", getEyeColorID(mExtended_profile_dataset
							.getEye_color())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"hair_color", getHairColorID(mExtended_profile_dataset
							.getHair_color())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"profession", getProffessionID(mExtended_profile_dataset
							.getProfession())));
			mParams_OF_Post_Result_Webservice
					.add(new BasicNameValuePair(
							"favorite_animal",
							getFavouriteAnimalID(mExtended_profile_dataset
									.getFavorite_animal())));
			mParams_OF_Post_Result_Webservice
					.add(new BasicNameValuePair(
							"length_of_relationship",
							getRelationshipLengthID(mExtended_profile_dataset
									.getRelationship_Length())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"married", getMarriedID(mExtended_profile_dataset
							.getMarried())));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"children", getChildernID(mExtended_profile_dataset
							.getChildren())));

			// local_id and the later submitted-flag update both use
			// MyApplication.RESULT_ROW_AUTO_ID, so the server and the local table refer to the
			// same row id.
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"local_id", MyApplication.RESULT_ROW_AUTO_ID + ""));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("theme",
					mTheme_ID));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"experiment", mExperiment_ID));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("rating",
					mRating + ""));

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("hr_min",
					mHr_Min_value));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("allowance",
					mAllownce_value));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("heart_rate",
					mHeart_Rate_value));

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"percentage_heart_rate", "" + mPercentageHeartRate));

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("bpm",
					mBMP_value));

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("zone",
					mUserZone));

			// Taken-on time in device local time, formatted as "yyyy-MM-dd HH:mm:ss" with no zone
			// offset.
			Calendar c = Calendar.getInstance();
			Log.d("Durex", "Current time => " + c.getTime());

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String formattedDate = df.format(c.getTime());

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"taken_on", formattedDate));

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"platform", "android"));

			// rating scaled to a percentage (100 / 5.5)
			float percentage_slider_rating = mRating * 18.181818F;

			// The same scaled rating the chart uses, sent as float text such as "50.0".
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"percentage_slider", percentage_slider_rating + ""));

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"whereFrom", "Single Result"));

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"isOptional", isOptional));

			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"isManual", mIsManual));
			mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair(
					"v", "v2"));

			final FragmentActivity activity = getActivity(); // getActivity() is null once the user has left
			// The post runs off the UI thread, so every UI change from it, including dialogs and
			// unblocking, goes through activity.runOnUiThread.
			new Thread(new Runnable() {
				@Override
				public void run() {
					Network.getInstance();
					// When offline, the progress dialog is never shown; the UI is unblocked and
					// the connection alert appears.
					if (Network.isNetworkAvailable(activity)) {
						try {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The progress dialog is shown through runOnUiThread, because
									// dialogs must be touched on the UI thread.
									mSaveResultProgressDialog.show();
								}
							});
							// The reply array is expected to hold the status code and the message.
							// Any exception here, including one from reading the array, goes to
							// the catch below.
							Server_Response = Network.executeHttpPost(
									MyConstants.POST_RESULTS_URL,
									mParams_OF_Post_Result_Webservice);

							Log.d("Durex", "Post result Responce code :"
									+ Server_Response[0]);
							Log.d("Durex", "Post result Responce message :"
									+ Server_Response[1]);

							// The status is compared as a string, so only exactly "200" counts as
							// success.
							if (Server_Response[0].equals("200")) {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mBlockUI_Listener.onUnBlockListeners();
										// The submitted flag is set only after the server accepted
										// the row. An SQLException here is only printed and leaves
										// the row unmarked.
										ResultTable table = new ResultTable(activity);
										try {
											table.open();
											table.updateSubmitedValueForIndex(MyApplication.RESULT_ROW_AUTO_ID + "");
										} catch (SQLException e) {
											e.printStackTrace();
										}
										table.close();
										HashMap<String, String> parameters = new HashMap<String, String>();
										parameters
												.put("Action",
														"Your Results have been submitted alert");
										FlurryAgent.logEvent(
												"Themes",
												parameters);
										MyApplication
												.showAlert(
														activity,
														activity.getResources()
																.getString(
																		R.string.results_submitted_alert_init));
									}
								});
							} else {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mBlockUI_Listener.onUnBlockListeners();
										MyApplication.showAlert(
												activity,
												activity.getResources()
														.getString(
																R.string.invalid_connection));
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mBlockUI_Listener.onUnBlockListeners();
									MyApplication.showAlert(
											activity,
											activity.getResources().getString(
													R.string.invalid_connection));
								}
							});
						}
						// Runs after every networked outcome (success, error code or exception),
						// so the UI is unblocked and the progress dialog closed in all of them,
						// even after the earlier callbacks have unblocked once.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mBlockUI_Listener.onUnBlockListeners();
								mSaveResultProgressDialog.dismiss();
							}
						});
					} else {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mBlockUI_Listener.onUnBlockListeners();
								MyApplication.showAlert(
										activity,
										activity.getResources().getString(
												R.string.invalid_connection));
							}
						});
					}
				}
			}).start();

		} else {
			Log.d("Durex", "ISSHaring Off");
		}
	}

	/**
	 * Returns the MD5 of the string's bytes, in the platform default charset, as 32 lowercase hex
	 * digits; null or "" give "". Each byte is masked to 0–255 and left-padded, so 0x0A becomes
	 * "0a" rather than "a". NoSuchAlgorithmException also ends in "".
	 */
	public String md5(String s) {
		if (s == null || s.equals("")) {
			return "";
		}
		try {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuffer MD5Hash = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				MD5Hash.append(h);
			}
			return MD5Hash.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Sends the answers and the comment to POST_RESULT_QUESTIONS_URL when sharing is enabled. It
	 * includes only the rows left visible by populateQuestionsAccordingToTheme, as q1 to q5 with
	 * the chosen 0-based index, or "" when a question is unanswered. Every networked outcome
	 * re-enables the button and unblocks the UI in the closing callback.
	 */
	private void savePostQuestionDataOnServer() {
		if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean(
				"IS_SHARING_ENABLED", true)) {
			Log.d("Durex", "ISSHaring ON on submit question");
			// Disabling submit keeps a second tap from starting a second post while this one runs.
			mSubmit_btn.setEnabled(false);
			mBlockUI_Listener.onBlockListeners();

			// Example: with three visible rows where only the second was answered, with its third
			// choice, the array is
			// [{"question":"q1","answer":""},{"question":"q2","answer":2},{"question":"q3","answer":""}].
			JSONArray json_arr = new JSONArray();
			JSONObject json_obj = new JSONObject();
			try {
				// The first row reuses the object created above. Each later row creates a new
				// JSONObject so the array does not hold one object several times.
				if (mFirst_Question_l_lay.getVisibility() == View.VISIBLE) {
					json_obj.put("question", "q1");
					if (selectedAnswer_Question_1 == -1) {
						json_obj.put("answer", "");
					} else {
						json_obj.put("answer", selectedAnswer_Question_1);
					}
					json_arr.put(json_obj);
				}
				if (mSecond_Question_l_lay.getVisibility() == View.VISIBLE) {
					json_obj = new JSONObject();
					json_obj.put("question", "q2");
					if (selectedAnswer_Question_2 == -1) {
						json_obj.put("answer", "");
					} else {
						json_obj.put("answer", selectedAnswer_Question_2);
					}
					json_arr.put(json_obj);
				}
				if (mThird_Question_l_lay.getVisibility() == View.VISIBLE) {
					json_obj = new JSONObject();
					json_obj.put("question", "q3");
					if (selectedAnswer_Question_3 == -1) {
						json_obj.put("answer", "");
					} else {
						json_obj.put("answer", selectedAnswer_Question_3);
					}
					json_arr.put(json_obj);
				}
				if (mFourth_Question_l_lay.getVisibility() == View.VISIBLE) {
					json_obj = new JSONObject();
					json_obj.put("question", "q4");
					if (selectedAnswer_Question_4 == -1) {
						json_obj.put("answer", "");
					} else {
						json_obj.put("answer", selectedAnswer_Question_4);
					}
					json_arr.put(json_obj);
				}
				if (mFive_Question_l_lay.getVisibility() == View.VISIBLE) {
					json_obj = new JSONObject();
					json_obj.put("question", "q5");
					if (selectedAnswer_Question_5 == -1) {
						json_obj.put("answer", "");
					} else {
						json_obj.put("answer", selectedAnswer_Question_5);
					}
					json_arr.put(json_obj);
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Log.d("Durex", "answers : " + json_arr.toString());
			Log.d("Durex",
					"uuid : "
							+ MyApplication.APPLICATION_SHARED_PREFERNCES
									.getString("UUID_VALUE", ""));
			Log.d("Durex", "local_id : " + MyApplication.RESULT_ROW_AUTO_ID);
			Log.d("Durex", "comments : " + mFeedback_et.getText().toString());

			new_obj = new JSONObject();
			try {
				// The answers array is copied by reparsing its text before it is nested in the
				// body.
				new_obj.put("answers", new JSONArray(json_arr.toString()));
				new_obj.put("uuid",
						MyApplication.APPLICATION_SHARED_PREFERNCES.getString(
								"UUID_VALUE", ""));
				// In saving mode this sends the id of the row written in onActivityCreated;
				// otherwise the id given to the constructor.
				if(saveDataOrNot){
					new_obj.put("local_id", MyApplication.RESULT_ROW_AUTO_ID);
				} else {
					new_obj.put("local_id", mLocal_ID_for_result);
				}
				new_obj.put("comments", mFeedback_et.getText().toString());
				new_obj.put("v", "v2");

			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			Log.d("Durex", "new_obj : " + new_obj.toString());
			final FragmentActivity activity = getActivity(); // getActivity() is null once the user has left
			new Thread(new Runnable() {
				@Override
				public void run() {
					Network.getInstance();
					if (Network.isNetworkAvailable(activity)) {
						try {
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mPostResultQuestionsProgressDialog.show();
								}
							});
							Server_Response = Network
									.executeHttpPostWithBodyParam(
											MyConstants.POST_RESULT_QUESTIONS_URL,
											new_obj.toString());

							Log.d("Durex", "Post result question Responce code :"
									+ Server_Response[0]);
							Log.d("Durex",
									"Post result question Responce "
											+ " message :" + Server_Response[1]);
							// Only "200" and "500" get their own handling. Any other code skips
							// both branches, and only the closing callback below unblocks the UI
							// and re-enables submit.
							if (Server_Response[0].equals("200")) {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mPostResultQuestionsProgressDialog
												.dismiss();
										mBlockUI_Listener.onUnBlockListeners();
										// On success, the OK button of this confirmation logs the
										// analytics event and clears the back stack.
										new AlertDialog.Builder(activity)
												.setMessage(
														activity
																.getResources()
																.getString(
																		R.string.results_submitted_alert))
												.setPositiveButton(
														"OK",
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int which) {

																HashMap<String, String> parameters = new HashMap<String, String>();
																parameters.put(
																		"Action",
																		"Optional questions > Submit");
																FlurryAgent
																		.logEvent(
																				"Themes",
																				parameters);

																FragmentManager fm = activity
																		.getSupportFragmentManager();
																// popBackStack only queues the pop, so the entry
																// count stays fixed during this loop and one pop is
																// queued per entry. The stack is empty once they
																// run, and the log can still read entries that have
																// not yet been removed.
																for (int i = 0; i < fm
																		.getBackStackEntryCount(); i++) {
																	fm.popBackStack();
																	Log.d("Durex",
																			"Removed fragment : "
																					+ fm.getBackStackEntryAt(i));
																}
															}

														}).show();
									}
								});
							} else if (Server_Response[0].equals("500")) {
								// A 500 reply re-enables submit and shows the connection alert so
								// the user can try again.
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mBlockUI_Listener.onUnBlockListeners();
										mSubmit_btn.setEnabled(true);
										MyApplication.showAlert(
												activity,
												activity.getResources()
														.getString(
																R.string.invalid_connection));
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mBlockUI_Listener.onUnBlockListeners();
									mSubmit_btn.setEnabled(true);
									MyApplication.showAlert(
											activity,
											activity.getResources().getString(
													R.string.invalid_connection));
								}
							});
						}
						// This also runs after success, so submit is enabled again while the
						// confirmation dialog is showing.
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mBlockUI_Listener.onUnBlockListeners();
								mSubmit_btn.setEnabled(true);
								mPostResultQuestionsProgressDialog.dismiss();
							}
						});
					} else {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mBlockUI_Listener.onUnBlockListeners();
								mSubmit_btn.setEnabled(true);
								MyApplication.showAlert(
										activity,
										activity.getResources().getString(
												R.string.invalid_connection));
							}
						});
					}
				}
			}).start();
		} else {
			Log.d("Durex", "ISSHaring Off on submit question");
		}
	}

	/**
	 * Maps the stored eye colour to an index "0" to "5" by case-insensitive comparison with the
	 * current locale's names, so a value only matches when it equals one of them. Null or no match
	 * gives "".
	 */
	private String getEyeColorID(String str) {
		String index = "";
		if (str == null) {
			index = "";
		} else {
			if (str.equalsIgnoreCase(getResources()
					.getString(R.string.Blue))) {
				index = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Hazel))) {
				index = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Brown))) {
				index = "2";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Green))) {
				index = "3";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Grey))) {
				index = "4";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Each_eye_different))) {
				index = "5";
			}
		}
		return index;
	}

	/**
	 * Same scheme for hair colour, with indices "0" for Blonde through "7" for Bald. Grey uses the
	 * same R.string.Grey text as the eye-colour list.
	 */
	private String getHairColorID(String str) {
		String index = "";
		if (str == null) {
			index = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(
					R.string.Blonde))) {
				index = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Light_brown))) {
				index = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Dark_brown))) {
				index = "2";
			} else if (str.equalsIgnoreCase(getResources().getString(
			R.string.Red))) {
				index = "3";
			} else if (str.equalsIgnoreCase(getResources().getString(
			R.string.Black))) {
				index = "4";
			}else if (str.equalsIgnoreCase(getResources().getString(
			R.string.Grey))) {
				index = "5";
			}else if (str.equalsIgnoreCase(getResources().getString(
			R.string.White))) {
				index = "6";
			}else if (str.equalsIgnoreCase(getResources().getString(
			R.string.Bald))) {
				index = "7";
			}
		}
		return index;
	}

	/**
	 * Same scheme for profession, with 101 entries from Academic "0" to Other "100". Indices
	 * follow the order of the tests, not the alphabet; for example Cleaner is "20" and
	 * Civil_engineer "21".
	 */
	private String getProffessionID(String str) {
		String index = "";
		if (str == null) {
			index = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.Academic))) {
				index = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Accountant))) {
				index = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Actor))) {
				index = "2";
			}  else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Actuary))) {
				index = "3";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Agricultural_and_food_scientist))) {
				index = "4";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Anthropologist))) {
				index = "5";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Architect))) {
				index = "6";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Artist))) {
				index = "7";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Astronomer))) {
				index = "8";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Automotive_mechanic))) {
				index = "9";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Baker))) {
				index = "10";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Bookkeeping_clerk))) {
				index = "11";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Bricklayer))) {
				index = "12";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Budget_analyst))) {
				index = "13";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Builder))) {
				index = "14";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Butcher))) {
				index = "15";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Carpenter))) {
				index = "16";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Che))) {
				index = "17";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Chemist))) {
				index = "18";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Childcare_worker))) {
				index = "19";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Cleaner))) {
				index = "20";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Civil_engineer))) {
				index = "21";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Civil_servant))) {
				index = "22";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Coach))) {
				index = "23";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Computer_hardware_engineer))) {
				index = "24";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Computer_support_specialist))) {
				index = "25";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Cost_estimator))) {
				index = "26";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Court_reporter))) {
				index = "27";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Dancer))) {
				index = "28";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Database_administrator))) {
				index = "29";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Dentist))) {
				index = "30";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Designer))) {
				index = "31";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Desktop_publisher))) {
				index = "32";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Drafter))) {
				index = "33";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Driver))) {
				index = "34";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Economist))) {
				index = "35";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Editor))) {
				index = "36";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Educator))) {
				index = "37";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Electrical_engineer))) {
				index = "38";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Electrician))) {
				index = "39";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Environmental_scientist))) {
				index = "40";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Estate_agent))) {
				index = "41";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Farmer))) {
				index = "42";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Financial_analyst))) {
				index = "43";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Firefighter))) {
				index = "44";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Fitness_trainer))) {
				index = "45";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Fisherman))) {
				index = "46";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Florist))) {
				index = "47";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Hairdresser))) {
				index = "48";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Historian))) {
				index = "49";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Human_resources_assistant))) {
				index = "50";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Journalist))) {
				index = "51";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Judge))) {
				index = "52";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Landscape_architect))) {
				index = "53";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Lawyer))) {
				index = "54";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Lecturer))) {
				index = "55";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Librarian))) {
				index = "56";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Lifeguard))) {
				index = "57";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Loan_officer))) {
				index = "58";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Mathematician))) {
				index = "59";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Mechanic))) {
				index = "60";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Microbiologis))) {
				index = "61";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Musician))) {
				index = "62";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Nurse))) {
				index = "63";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Optician))) {
				index = "64";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Paralegal))) {
				index = "65";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Personal_assistant))) {
				index = "66";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Pharmacist))) {
				index = "67";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Photographer))) {
				index = "68";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Physician))) {
				index = "69";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Physicist))) {
				index = "70";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Pilot))) {
				index = "71";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Plumber))) {
				index = "72";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Police_officer))) {
				index = "73";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Politician))) {
				index = "74";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Postman))) {
				index = "75";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Professional_athlete))) {
				index = "76";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Psychologist))) {
				index = "77";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Real_estate_agent))) {
				index = "78";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Recreational_therapist))) {
				index = "79";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Referee))) {
				index = "80";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Registered_nurse))) {
				index = "81";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Reporter))) {
				index = "82";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Secretary))) {
				index = "83";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Scientist))) {
				index = "84";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Shop_assistant))) {
				index = "85";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Social_worker))) {
				index = "86";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Software_developer))) {
				index = "87";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Statistician))) {
				index = "88";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Surveyor))) {
				index = "89";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Systems_analyst))) {
				index = "90";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Teacher))) {
				index = "91";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Translator))) {
				index = "92";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Urban_planner))) {
				index = "93";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Veterinarian))) {
				index = "94";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Waitress))) {
				index = "95";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Web_developer))) {
				index = "96";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Writer))) {
				index = "97";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Yoga_teacher))) {
				index = "98";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Zoologist))) {
				index = "99";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Other))) {
				index = "100";
			}
		}
		return index;
	}

	/**
	 * Same scheme for favourite animal: Dog "0" through Snake "7", and Other_animal "8".
	 */
	private String getFavouriteAnimalID(String str) {
		String index = "";
		if (str == null) {
			index = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(R.string.Dog))) {
				index = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Cat))) {
				index = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Rabbit))) {
				index = "2";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Horse))) {
				index = "3";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Bird))) {
				index = "4";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Goldfish))) {
				index = "5";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Mouse))) {
				index = "6";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Snake))) {
				index = "7";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.Other_animal))) {
				index = "8";
			}
		}
		return index;
	}

	/**
	 * Same scheme for relationship length, "0" to "5" in the order six_month, three_years,
	 * six_years, six_above, twelve_above, twenty_above.
	 */
	private String getRelationshipLengthID(String str) {
		String index = "";
		if (str == null) {
			index = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(
					R.string.six_month))) {
				index = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.three_years))) {
				index = "1";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.six_years))) {
				index = "2";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.six_above))) {
				index = "3";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.twelve_above))) {
				index = "4";
			}else if (str.equalsIgnoreCase(getResources().getString(
					R.string.twenty_above))) {
				index = "5";
			}
		}
		return index;
	}

	/**
	 * Yes maps to "0" and no to "1"; anything else, or null, gives "".
	 */
	private String getMarriedID(String str) {
		String index = "";
		if (str == null) {
			index = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(
					R.string.lbl_yes))) {
				index = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.lbl_no))) {
				index = "1";
			} 
		}
		return index;
	}

	/**
	 * Children use the same yes "0" / no "1" codes as married.
	 */
	private String getChildernID(String str) {
		String index = "";
		if (str == null) {
			index = "";
		} else {
			if (str.equalsIgnoreCase(getResources().getString(
					R.string.lbl_yes))) {
				index = "0";
			} else if (str.equalsIgnoreCase(getResources().getString(
					R.string.lbl_no))) {
				index = "1";
			} 
		}
		return index;
	}
	/**
	 * Converts a stored fitness level "1" to "7" into the reversed index "6" to "0", so "7"
	 * becomes "0" and "1" becomes "6". Any other value, including null, gives "".
	 */
	private String getFitnessLevelListIndexForFitnesslevelNumericValue(String str) {
		String index = "";
		if (str == null) {
			index = "";
		} else {
			if (str.equalsIgnoreCase("7")) {
				index = "0";
			} else if (str.equalsIgnoreCase("6")) {
				index = "1";
			} else if (str.equalsIgnoreCase("5")) {
				index = "2";
			} else if (str.equalsIgnoreCase("4")) {
				index = "3";
			} else if (str.equalsIgnoreCase("3")) {
				index = "4";
			}else if (str.equalsIgnoreCase("2")) {
				index = "5";
			}else if (str.equalsIgnoreCase("1")) {
				index = "6";
			} 
		}
		return index;
	}
}
