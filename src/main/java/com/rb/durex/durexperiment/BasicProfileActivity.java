/*
 * Collects a user's gender, date of birth, fitness level, sex-life rating and home country through
 * single-choice and date-picker dialogs, checks the birth date against a minimum age chosen by
 * country, and stores the answers through BasicProfileTable. Each dialog writes its choice into an
 * index field and into a value TextView. Later validation and the conversion helpers read that
 * TextView text back and match it against the same string resources, so the text on screen is what
 * gets saved. Both buttons run the same checks and the same save, and differ only in the screen
 * that opens next. A "KILL_PREVIOUS_ACTIVITIES" broadcast finishes the activity; its receiver is
 * registered in onCreate and removed in onDestroy.
 */
package com.rb.durex.durexperiment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.activities.RegisterStepOneActivity;
import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Validation;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

/**
 * Controller class for getting the user basic info
 * and then saving it for further use.
 *
 */

@SuppressLint("NewApi")
public class BasicProfileActivity extends Activity implements OnClickListener {

	
	// variables for views
	
	private TextView mHeading_tv,
			 mPersonal_Info_tv,
			 mGender_heading_tv,
			 mGender_value_tv,
			 mWhereFrom_heading_tv,
			 mWhereFrom_value_tv,
			 mDOB_heading_tv,
			 mDOB_value_tv,
			 mFitnessLevel_heading_tv,
			 mFitnessLevel_value_tv,
			 mSexLifeRating_heading_tv,
			 mSexLifeRating_value_tv;

	/**
	 * Both buttons share onClick and are told apart by view id there.
	 */
	private Button mCompleteProfile_btn, mStartUseAppNow_btn;
	
	
	// User selected values is saved in these variables
	
	private int selected_Gender = -1,
			    selected_Fitness_level = -1,
			    selected_Sex_life_rating = -1,
			    selected_Where_from = -1;
	
	/**
	 * Position of the chosen country in the fixed, unsorted country list built in
	 * onWhereYouFromClick, which is what gets saved. Like the selected_ fields above, -1 means
	 * nothing chosen yet, and in setSingleChoiceItems -1 means no row starts checked.
	 */
	private int selected_Country_index_to_save_inDAtabse = -1;
	
	/**
	 * Shared Validation instance whose isEmpty gates every save and the age check.
	 */
	private Validation mValidation;
	
	/**
	 * Today's date captured once in setUpViews, with month 0-based as Calendar gives it. It seeds
	 * the date picker and is the upper bound in onDateSet, so it stays fixed while the activity is
	 * alive.
	 */
	private int day, month, year;
	
	private Calendar calendar;
	
	/**
	 * Request code passed to showDialog and matched in onCreateDialog; any other id gets null
	 * there.
	 */
	static final int DATE_DIALOG_ID = 999;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Removing Title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// The layout must be set before setUpViews, because every findViewById there looks in this
		// layout.
		setContentView(R.layout.basic_profile_activity);
		
		
		setUpViews();
		
		// Lets another screen close this one by broadcasting "KILL_PREVIOUS_ACTIVITIES", for
		// example once the profile flow has moved on.
		IntentFilter filter = new IntentFilter();
		
		filter.addAction("KILL_PREVIOUS_ACTIVITIES");
		
		// Registered here and unregistered in onDestroy; the two calls must stay paired, or the
		// receiver leaks or unregistering throws.
		registerReceiver(br_kill_me_reciever, filter);
		
	}
	
	private BroadcastReceiver br_kill_me_reciever = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			// The filter admits only this action, so the check here is a second guard before
			// finishing.
			if(intent.getAction().equals("KILL_PREVIOUS_ACTIVITIES"))
			{
				BasicProfileActivity.this.finish();
			}
				
		}
	};

	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs the Facebook SDK install-publishing call on every resume, not only on the first
		// launch.
		Settings.publishInstallAsync(this, "YOUR_FACEBOOK_APP_ID");
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(br_kill_me_reciever);
		super.onDestroy();
	}

	/**
	 * 
	 * This method is doing an initialization task of views and also setting typeface to the views.
	 */
	private void setUpViews() {
		
		// Initialises views, button listeners and typefaces, and captures today's date. It runs
		// once from onCreate, after setContentView.
		mValidation = Validation.getInstance();
		
		mHeading_tv = (TextView) findViewById(R.id.BasicProfileActivity_heading);
		mPersonal_Info_tv = (TextView) findViewById(R.id.BasicProfileActivity_personal_info_txt);
		mGender_heading_tv = (TextView) findViewById(R.id.BasicProfileActivity_gender_tv);
		mGender_value_tv = (TextView) findViewById(R.id.BasicProfileActivity_gender_value_tv);
		mDOB_heading_tv = (TextView) findViewById(R.id.BasicProfileActivity_DOB_tv);
		mDOB_value_tv = (TextView) findViewById(R.id.BasicProfileActivity_DOB_value_tv);
		mFitnessLevel_heading_tv = (TextView) findViewById(R.id.BasicProfileActivity_fitness_level_tv);
		mFitnessLevel_value_tv = (TextView) findViewById(R.id.BasicProfileActivity_fitness_level_value_tv);
		mSexLifeRating_heading_tv = (TextView) findViewById(R.id.BasicProfileActivity_sex_life_tv);
		mSexLifeRating_value_tv = (TextView) findViewById(R.id.BasicProfileActivity_sex_life_value_tv);
		mWhereFrom_heading_tv =  (TextView) findViewById(R.id.BasicProfileActivity_where_from_tv);
		mWhereFrom_value_tv =  (TextView) findViewById(R.id.BasicProfileActivity_where_from_value_tv);
		
		
		mCompleteProfile_btn = (Button) findViewById(R.id.BasicProfileActivity_complete_profile_btn);
		mStartUseAppNow_btn = (Button) findViewById(R.id.BasicProfileActivity_start_use_app_btn);
		
		// Only the two buttons go through this class's onClick. The value rows reach onGenderClick
		// and the other on...Click methods by their View argument, which fits onClick handlers
		// declared in the layout.
		mCompleteProfile_btn.setOnClickListener(this);
		mStartUseAppNow_btn.setOnClickListener(this);
		
		// The heading and button typefaces come from static fields on MyApplication, which must be
		// loaded before this activity starts.
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		mPersonal_Info_tv.setTypeface(MyApplication.Helvetica_Med);
		mGender_heading_tv.setTypeface(MyApplication.Helvetica_Bold);
		mDOB_heading_tv.setTypeface(MyApplication.Helvetica_Bold);
		mFitnessLevel_heading_tv.setTypeface(MyApplication.Helvetica_Bold);
		mSexLifeRating_heading_tv.setTypeface(MyApplication.Helvetica_Bold);
		mWhereFrom_heading_tv.setTypeface(MyApplication.Helvetica_Bold);
		mCompleteProfile_btn.setTypeface(MyApplication.Helvetica_Med);
		mStartUseAppNow_btn.setTypeface(MyApplication.Helvetica_Med);
		
		// Month is 0-based, so in June month is 5. onDateSet compares against these same fields
		// and adds 1 only when displaying.
		calendar = Calendar.getInstance();
		
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
		
		
		Log.d("Durex", "mGender_value_tv.getText().toString() : "+mGender_value_tv.getText().toString());
		
	}
	
	public void onGenderClick(View v) 
	{
		
		// Shows a two-item Male/Female list. The stored index only pre-checks the row when the
		// dialog is reopened; the saved value comes from getGender, which compares the displayed
		// text.
		final CharSequence[] genderSelectionList = {getResources().getString(R.string.BasicProfileActivity_Male_txt),getResources().getString(R.string.BasicProfileActivity_female_txt)};
		
		AlertDialog.Builder genderSelectionListDailog = new AlertDialog.Builder(this);

		genderSelectionListDailog.setSingleChoiceItems(genderSelectionList, selected_Gender, new DialogInterface.OnClickListener() {
		    
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	Log.d("Durex", "which clicked : "+genderSelectionList[whichButton].toString());
		    	// Picking a row saves its index, shows its text and closes the dialog at once, so
		    	// no OK button is needed.
		    	selected_Gender = whichButton;
		    	
		    	mGender_value_tv.setText(genderSelectionList[whichButton]);
		    	
		        dialog.dismiss();
		    }
		}).show();

	}
	
	/**
	 * Opens the date picker through the activity's managed dialogs, which calls onCreateDialog
	 * with DATE_DIALOG_ID.
	 */
	public void onDOBClick(View v) 
	{
		showDialog(DATE_DIALOG_ID);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) 
	{
	  // Builds the date picker opened at today's date. Limits are not set on the picker itself;
	  // onDateSet enforces them instead.
	  switch (id) {
	  case DATE_DIALOG_ID:
	    // set date picker as current date
		// Here date picker is going to call with current date set in it,
		// but we need max date to be Current date and Min date should be Current date - 100 years,
		// For this, please refer onDateSet() method.
	    return new DatePickerDialog(this, datePickerListener, year, month, day);
	  }
	  return null;
	}



	/**
	 * Shows the picked date only if it lies between 100 years before today's year and today. A
	 * date outside that range is dropped silently and the previous text stays.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
	
		public void onDateSet(DatePicker view, int selectedYear,
			int selectedMonth, int selectedDay) 
		{
			
			Log.d("Durex", "selectedDay : "+selectedDay);
			Log.d("Durex", "selectedMonth : "+selectedMonth);
			Log.d("Durex", "selectedYear : "+selectedYear);
			Log.d("Durex", "day : "+day);
			Log.d("Durex", "month : "+month);
			Log.d("Durex", "year : "+year);
			
			// The checks fall through from year to month to day. A later month or day only fails
			// when all the larger parts match today. With today as day 15 of month index 5: day 20
			// of month index 5 this year fails, day 20 of month index 2 this year passes, and any
			// day last year passes.
			if((selectedYear <= year) && (selectedYear >= (year-100)))
			{
				
				if((selectedMonth <= month) || (selectedYear < year))
				{
					
					if((selectedDay <= day) || (selectedMonth < month) || (selectedYear < year))
				    {
						// Written as d/M/yyyy with a 1-based month, for example 3/7/ plus the
						// year. checkAgeConsent parses this text with the same pattern, so both
						// must change together.
						mDOB_value_tv.setText(new StringBuilder().append(selectedDay)
								.append("/").append(selectedMonth + 1).append("/").append(selectedYear));						
					}
				}
			}			
			
			
		}
	};
	
	
	/**
	 * Seven levels, Athlete first and Poor last. getFitnessID later maps the shown text to "7"
	 * down to "1", so this list and that mapping must name the same resources.
	 */
	public void onFitnessLevelClick(View v)
	{
		
		final CharSequence[] fitnessLevelSelectionList = {getResources().getString(R.string.Athlete),
				                                          getResources().getString(R.string.Excellent),
				                                          getResources().getString(R.string.Good),
				                                          getResources().getString(R.string.Above_Average),
				                                          getResources().getString(R.string.Average),
				                                          getResources().getString(R.string.Below_Average),
				                                          getResources().getString(R.string.Poor)
				                                          };
		
		AlertDialog.Builder fitnessLevelSelectionListDailog = new AlertDialog.Builder(this);

		fitnessLevelSelectionListDailog.setSingleChoiceItems(fitnessLevelSelectionList, selected_Fitness_level, new DialogInterface.OnClickListener() {
		    
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	Log.d("Durex", "which clicked : "+fitnessLevelSelectionList[whichButton].toString());
		    	// The index only pre-checks the row next time; the stored ID comes from the
		    	// displayed text.
		    	selected_Fitness_level = whichButton;
		    	mFitnessLevel_value_tv.setText(fitnessLevelSelectionList[whichButton]);
		        dialog.dismiss();
		    	
		    }
		}).show();

	}
	
	/**
	 * Seven ratings from extremely satisfied to extremely dissatisfied. getSexLifeRatingListIndex
	 * maps them to "0" to "6" in this same order.
	 */
	public void onSexLifeClick(View v)
	{
		
		Resources resources = getResources();

		final CharSequence[] sexLifeRatingSelectionList = {resources.getString(R.string.Extremely_satisfied),
                                                            resources.getString(R.string.very_satisfied),
                                                            resources.getString(R.string.somewhat_satisfied),
                                                            resources.getString(R.string.neither_satisfied),
                                                            resources.getString(R.string.somewhat_dissatisfied),
                                                            resources.getString(R.string.very_dissatisfied),
                                                            resources.getString(R.string.extremely_dissatisfied)};
		
		AlertDialog.Builder sexLifeRatingSelectionListDailog = new AlertDialog.Builder(this);

		sexLifeRatingSelectionListDailog.setSingleChoiceItems(sexLifeRatingSelectionList, selected_Sex_life_rating, new DialogInterface.OnClickListener() {
		    
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	Log.d("Durex", "which clicked : "+sexLifeRatingSelectionList[whichButton].toString());
		    	selected_Sex_life_rating = whichButton;
		    	mSexLifeRating_value_tv.setText(sexLifeRatingSelectionList[whichButton]);
		    	dialog.dismiss();
		    }
		}).show();

	}
	
	/**
	 * Builds the country list twice: once in a fixed order for the saved index, and once sorted
	 * for display. A pick is mapped back to the fixed order by its text.
	 */
	public void onWhereYouFromClick(View v)
	{
		
		Resources resources = getResources();
		
		// Fixed order used to derive the country index saved in the database
		final ArrayList<String> country_for_index = new ArrayList<String>();
		
		country_for_index.add(resources.getString(R.string.Australia));
		country_for_index.add(resources.getString(R.string.Bulgaria));
		country_for_index.add(resources.getString(R.string.Canada));
		country_for_index.add(resources.getString(R.string.China));
		country_for_index.add(resources.getString(R.string.Colombia));
		country_for_index.add(resources.getString(R.string.Czech));
		country_for_index.add(resources.getString(R.string.France));
		country_for_index.add(resources.getString(R.string.Greece));
		country_for_index.add(resources.getString(R.string.Hong_Kong));
		country_for_index.add(resources.getString(R.string.Hungary));
		country_for_index.add(resources.getString(R.string.India));
		country_for_index.add(resources.getString(R.string.Israel));
		country_for_index.add(resources.getString(R.string.Malaysia));
		country_for_index.add(resources.getString(R.string.Middle_East_Lebanon));
		country_for_index.add(resources.getString(R.string.Peru));
		country_for_index.add(resources.getString(R.string.Poland));
		country_for_index.add(resources.getString(R.string.Portugal));
		country_for_index.add(resources.getString(R.string.Romania));
		country_for_index.add(resources.getString(R.string.Russia));
		country_for_index.add(resources.getString(R.string.Scandinavia));
		country_for_index.add(resources.getString(R.string.Serbia));
		country_for_index.add(resources.getString(R.string.Singapore));
		country_for_index.add(resources.getString(R.string.South_Africa));
		country_for_index.add(resources.getString(R.string.Spain));
		country_for_index.add(resources.getString(R.string.Taiwan));
		country_for_index.add(resources.getString(R.string.Thailand));
		country_for_index.add(resources.getString(R.string.Turkey));
		country_for_index.add(resources.getString(R.string.UK));
		country_for_index.add(resources.getString(R.string.Venezuela));
		country_for_index.add(resources.getString(R.string.USA));
		country_for_index.add(resources.getString(R.string.Germany));
		
		
		// Holds the same resources as country_for_index, so every shown text has a match in
		// indexOf below.
		final ArrayList<String> country_for_display = new ArrayList<String>();
		
		country_for_display.add(resources.getString(R.string.Australia));
		country_for_display.add(resources.getString(R.string.Bulgaria));
        country_for_display.add(resources.getString(R.string.Canada));
        country_for_display.add(resources.getString(R.string.China));
        country_for_display.add(resources.getString(R.string.Colombia));
        country_for_display.add(resources.getString(R.string.Czech));
        country_for_display.add(resources.getString(R.string.France));
        country_for_display.add(resources.getString(R.string.Greece));
        country_for_display.add(resources.getString(R.string.Hong_Kong));
        country_for_display.add(resources.getString(R.string.Hungary));
        country_for_display.add(resources.getString(R.string.India));
        country_for_display.add(resources.getString(R.string.Israel));
        country_for_display.add(resources.getString(R.string.Malaysia));
        country_for_display.add(resources.getString(R.string.Middle_East_Lebanon));
        country_for_display.add(resources.getString(R.string.Peru));
        country_for_display.add(resources.getString(R.string.Poland));
        country_for_display.add(resources.getString(R.string.Portugal));
        country_for_display.add(resources.getString(R.string.Romania));
        country_for_display.add(resources.getString(R.string.Russia));
        country_for_display.add(resources.getString(R.string.Scandinavia));
        country_for_display.add(resources.getString(R.string.Serbia));
        country_for_display.add(resources.getString(R.string.Singapore));
        country_for_display.add(resources.getString(R.string.South_Africa));
        country_for_display.add(resources.getString(R.string.Spain));
        country_for_display.add(resources.getString(R.string.Taiwan));
        country_for_display.add(resources.getString(R.string.Thailand));
        country_for_display.add(resources.getString(R.string.Turkey));
        country_for_display.add(resources.getString(R.string.UK));
        country_for_display.add(resources.getString(R.string.Venezuela));
        country_for_display.add(resources.getString(R.string.USA));
        country_for_display.add(resources.getString(R.string.Germany));
		
				
		// Sorts by natural String order of the resource texts, so a row's position in the dialog
		// can differ from its position in the fixed list.
		Collections.sort(country_for_display);
		
		final CharSequence[] countryLanguageSelectionList = country_for_display.toArray(new CharSequence[country_for_display.size()]);
		
		Log.d("Durex", "countryLanguageSelectionList.length : "+countryLanguageSelectionList.length);
		
		AlertDialog.Builder whereYouFromSelectionListDailog = new AlertDialog.Builder(this);

		// selected_Where_from is a position in the sorted list, so it only pre-checks the right
		// row while the sort order matches that of the last time the dialog opened.
		whereYouFromSelectionListDailog.setSingleChoiceItems(countryLanguageSelectionList, selected_Where_from, new DialogInterface.OnClickListener() {
		    
		    public void onClick(DialogInterface dialog, int whichButton) {
		    	Log.d("Durex", "which clicked : "+countryLanguageSelectionList[whichButton].toString());
		    	// This sorted-list position is also published on MyApplication for other screens,
		    	// apart from the fixed-order index that is saved.
		    	selected_Where_from = whichButton;
		    	
		    	//Ignore  Register from first time login page selected country index
		    	MyApplication.COUNTRY_INDEX_FOR_REGISTER_TS_AND_CS = selected_Where_from;
		    	mWhereFrom_value_tv.setText(countryLanguageSelectionList[whichButton]);
		    	// Converts the pick back to its fixed-order position. If the sorted dialog shows
		    	// some country at row 3, the saved value is wherever that same text sits in
		    	// country_for_index, not 3.
		    	selected_Country_index_to_save_inDAtabse = country_for_index.indexOf(countryLanguageSelectionList[whichButton]);
		    	dialog.dismiss();
		    }
		}).show();

	}
	
	
	
	/**
	 * Returns true only when the country text matches one of the listed countries and the age from
	 * getYear reaches that country's minimum. A country with no branch returns false. The onClick
	 * paths only call this after the date and country have each been checked as non-empty.
	 */
	public boolean checkAgeConsent()
	{
		
		Resources resources = getResources();
		
		boolean flag = false;
		
		// Returns false straight away only when both the date and the country text are empty.
		if(mValidation.isEmpty(mDOB_value_tv.getText().toString()) && mValidation.isEmpty(mWhereFrom_value_tv.getText().toString()))
		{
			return flag;
		}
		else
		{
			
			// Parses the d/M/yyyy text written by onDateSet. This overload of
			// SimpleDateFormat.parse returns null rather than throwing when the text does not
			// match.
			Date dob = new SimpleDateFormat("d/M/yyyy").parse(mDOB_value_tv.getText().toString(), new java.text.ParsePosition(0));
			// Ages are measured up to this moment, so a user one day short of the minimum passes
			// the check the next day.
			Date now = new Date();
			
			// Countries are matched by case-insensitive comparison with the resource text. This
			// means the displayed text, and not an index, decides the limit, and each branch's
			// resource must be the one the dialog showed.
			if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Middle_East_Lebanon)))
			{
				// Age here counts whole years, so someone born 31/12/2006 counts as 18 from
				// 31/12/2024.
				if((this.getYear(dob, now)) >= 18)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Australia)))
			{
				// Ages here range from 13 (Spain) to 18 (Lebanon, India, Turkey, USA). A branch
				// whose check fails falls through to the final return false.
				if((this.getYear(dob, now)) >= 14)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Canada)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.China)))
			{
				if((this.getYear(dob, now)) >= 14)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.France)))
			{
				if((this.getYear(dob, now)) >= 15)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Hong_Kong)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Taiwan)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.India)))
			{
				if((this.getYear(dob, now)) >= 18)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Israel)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Malaysia)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Singapore)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Poland)))
			{
				if((this.getYear(dob, now)) >= 15)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Portugal)))
			{
				if((this.getYear(dob, now)) >= 14)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Russia)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Scandinavia)))
			{
				if((this.getYear(dob, now)) >= 15)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.South_Africa)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Spain)))
			{
				if((this.getYear(dob, now)) >= 13)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Thailand)))
			{
				if((this.getYear(dob, now)) >= 15)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Turkey)))
			{
				if((this.getYear(dob, now)) >= 18)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.UK)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Hungary)))
			{
				if((this.getYear(dob, now)) >= 14)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Czech)))
			{
				if((this.getYear(dob, now)) >= 15)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Bulgaria)))
			{
				if((this.getYear(dob, now)) >= 14)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Greece)))
			{
				if((this.getYear(dob, now)) >= 15)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Romania)))
			{
				if((this.getYear(dob, now)) >= 15)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Serbia)))
			{
				if((this.getYear(dob, now)) >= 14)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Colombia)))
			{
				if((this.getYear(dob, now)) >= 14)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Peru)))
			{
				if((this.getYear(dob, now)) >= 14)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Venezuela)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.USA)))
			{
				if((this.getYear(dob, now)) >= 18)
				{
					flag = true;
					return flag;
				}
			}
			else if(mWhereFrom_value_tv.getText().toString().equalsIgnoreCase(resources.getString(R.string.Germany)))
			{
				if((this.getYear(dob, now)) >= 16)
				{
					flag = true;
					return flag;
				}
			}
			
			
		}
		
		return flag;
	}
	
	/**
	 * Returns the age on date2 of someone born on date1: the difference between the calendar
	 * years, less one while date2 falls before the birthday in its year.
	 */
	public int getYear(Date date1, Date date2) 
	{
		

		int date1_year , date2_year;
		
		// Works on formatted strings rather than Calendar fields. The years are parsed as
		// integers, and the birthday test compares zero-padded month-day strings.
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy");
		
		date1_year = Integer.parseInt(simpleDateformat.format(date1));
		
		int res;

		date2_year = Integer.parseInt(simpleDateformat.format(date2));

		// Gives the plain year difference. For a birth in year Y and a date in year Y+20, res is
		// 20 before the adjustment below.
		res = date2_year - date1_year;

		// "MMdd" is zero-padded, so string order matches calendar order. If the birthday is "0620"
		// and date2 is "0615", "0615" sorts first and res drops to 19. On the birthday itself the
		// strings are equal and no year is subtracted.
		if(new SimpleDateFormat("MMdd").format(date2).compareTo(new SimpleDateFormat("MMdd").format(date1)) < 0)
		{
			res--;
		}

		
		return res;

		
	}

	@Override
	public void onClick(View v) 
	{
		
		
		// Both buttons run the same checks in the same order, and differ only in what happens
		// after the save.
		switch(v.getId())
		{
		
		
		
		case R.id.BasicProfileActivity_start_use_app_btn:
			// When every field is empty, a single general alert is shown instead of the first
			// field-specific one.
			if(mValidation.isEmpty(mGender_value_tv.getText().toString()) && mValidation.isEmpty(mDOB_value_tv.getText().toString()) && mValidation.isEmpty(mFitnessLevel_value_tv.getText().toString())
					&& mValidation.isEmpty(mSexLifeRating_value_tv.getText().toString()) && mValidation.isEmpty(mWhereFrom_value_tv.getText().toString()))
			{
				MyApplication.showAlert(this, getResources().getString(R.string.profile_fill_all_fields_alert));
			}
			else
			{
				// Otherwise only the first empty field is reported, in the order gender, date of
				// birth, fitness, sex life, country. The age check runs only after all five are
				// filled.
				if(mValidation.isEmpty(mGender_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.gender_empty));
				}
				else if(mValidation.isEmpty(mDOB_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.dob_empty));
				}
				else if(mValidation.isEmpty(mFitnessLevel_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.fitness_empty));
				}
				else if(mValidation.isEmpty(mSexLifeRating_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.SexLifeRating_empty));
				}
				else if(mValidation.isEmpty(mWhereFrom_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.WhereFrom_empty));
				}
				else if(!checkAgeConsent())
				{
					MyApplication.showAlert(this, getResources().getString(R.string.age_less_than_limit));
				}
				else
				{
					// The "profile_id" flag is committed before the database write, so it is set
					// even if opening the table fails below.
					MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("profile_id", true).commit();
					
					BasicProfileTable profile_save = new BasicProfileTable(this);					
					try {
						// An SQLException here is only printed. saveData and close still run on
						// the same object.
						profile_save.open();
					} catch (SQLException e) {
						
						e.printStackTrace();
					}
					
					// The values saved are "M" or "F", the date text as shown, a fitness ID from
					// "7" to "1", a rating from "0" to "6", and the fixed-order country index as a
					// string.
					profile_save.saveData(getGender(), mDOB_value_tv.getText().toString(), getFitnessID(), getSexLifeRatingListIndex(), selected_Country_index_to_save_inDAtabse+"");
	
					profile_save.close();
					
					// Only this button sets SHOW_INTRODUCTION, and it then opens the main screen.
					// This activity is not finished here, so it stays in the back stack unless the
					// kill broadcast arrives.
					MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean(MyConstants.SHOW_INTRODUCTION, true).commit();
					
					Intent intent = new Intent(this, MainScreenFragmentActivity.class);
					startActivity(intent);
				}
			}

			
			break;
			
		// Runs the same validation and save as the start button, then continues into
		// RegisterStepOneActivity instead, without setting SHOW_INTRODUCTION.
		case R.id.BasicProfileActivity_complete_profile_btn:
			
			if(mValidation.isEmpty(mGender_value_tv.getText().toString()) && mValidation.isEmpty(mDOB_value_tv.getText().toString()) && mValidation.isEmpty(mFitnessLevel_value_tv.getText().toString())
					&& mValidation.isEmpty(mSexLifeRating_value_tv.getText().toString()) && mValidation.isEmpty(mWhereFrom_value_tv.getText().toString()))
			{
				MyApplication.showAlert(this, getResources().getString(R.string.profile_fill_all_fields_alert));
			}
			else
			{
				if(mValidation.isEmpty(mGender_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.gender_empty));
				}
				else if(mValidation.isEmpty(mDOB_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.dob_empty));
				}
				else if(mValidation.isEmpty(mFitnessLevel_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.fitness_empty));
				}
				else if(mValidation.isEmpty(mSexLifeRating_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.SexLifeRating_empty));
				}
				else if(mValidation.isEmpty(mWhereFrom_value_tv.getText().toString()))
				{
					MyApplication.showAlert(this, getResources().getString(R.string.WhereFrom_empty));
				}
				else if(!checkAgeConsent())
				{
					MyApplication.showAlert(this, getResources().getString(R.string.age_less_than_limit));
				}
				else
				{
					// The save and flag logic repeat the block above. Any change to the stored
					// fields must be made in both places.
					MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("profile_id", true).commit();
					
					BasicProfileTable profile_save = new BasicProfileTable(this);					
					try {
						profile_save.open();
					} catch (SQLException e) {
						
						e.printStackTrace();
					}
					
					profile_save.saveData(getGender(), mDOB_value_tv.getText().toString(), getFitnessID(), getSexLifeRatingListIndex(), selected_Country_index_to_save_inDAtabse+"");
	
					profile_save.close();
					
					startActivity(new Intent(this, RegisterStepOneActivity.class));
				}
			}

			break;
			
		}
		
	}
	
	
	private String getGender()
	{
		// Any text other than the Male resource string, including a different case, is saved as
		// "F".
		return ((mGender_value_tv.getText().toString().equals(getResources().getString(R.string.BasicProfileActivity_Male_txt))) ? "M" : "F");
	}
	
	private String getFitnessID()
	{
		// Returns null when the text matches none of the seven levels. Only the five-field check
		// in onClick prevents that case.
		String fitness = null;
		
		// Matching is case-sensitive with equals, unlike the case-insensitive matching in
		// getSexLifeRatingListIndex and checkAgeConsent.
		if(mFitnessLevel_value_tv.getText().toString().equals(getResources().getString(R.string.Athlete)))
		{
			fitness = "7";
		}
		else if(mFitnessLevel_value_tv.getText().toString().equals(getResources().getString(R.string.Excellent)))
		{
			fitness = "6";
		}
		else if(mFitnessLevel_value_tv.getText().toString().equals(getResources().getString(R.string.Good)))
		{
			fitness = "5";
		}
		else if(mFitnessLevel_value_tv.getText().toString().equals(getResources().getString(R.string.Above_Average)))
		{
			fitness = "4";
		}
		else if(mFitnessLevel_value_tv.getText().toString().equals(getResources().getString(R.string.Average)))
		{
			fitness = "3";
		}
		else if(mFitnessLevel_value_tv.getText().toString().equals(getResources().getString(R.string.Below_Average)))
		{
			fitness = "2";
		}
		else if(mFitnessLevel_value_tv.getText().toString().equals(getResources().getString(R.string.Poor)))
		{
			fitness = "1";
		}
		
		return fitness;
	}
	
	private String getSexLifeRatingListIndex()
	{
		// Maps the displayed rating back to its position, "0" to "6", in the order onSexLifeClick
		// lists them; text with no match leaves null.
		String sex_life_rating = null;
		
		if(mSexLifeRating_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.Extremely_satisfied)))
		{
			sex_life_rating = "0";
		}
		else if(mSexLifeRating_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.very_satisfied)))
		{
			sex_life_rating = "1";
		}
		else if(mSexLifeRating_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.somewhat_satisfied)))
		{
			sex_life_rating = "2";
		}
		else if(mSexLifeRating_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.neither_satisfied)))
		{
			sex_life_rating = "3";
		}
		else if(mSexLifeRating_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.somewhat_dissatisfied)))
		{
			sex_life_rating = "4";
		}
		else if(mSexLifeRating_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.very_dissatisfied)))
		{
			sex_life_rating = "5";
		}
		else if(mSexLifeRating_value_tv.getText().toString().equalsIgnoreCase(getString(R.string.extremely_dissatisfied)))
		{
			sex_life_rating = "6";
		}
		
		return sex_life_rating;
	}
	

}
