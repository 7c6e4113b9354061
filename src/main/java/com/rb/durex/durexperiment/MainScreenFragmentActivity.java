/*
 * Hosts the app's main screen: five radio-button tabs over one content container, whose fragment
 * is swapped through the support FragmentManager, with the active tab's label coloured WHITE and
 * the rest gray3. The names of the back-stack entries are the state that onClick, onBackPressed,
 * onsave_profile_detail and the broadcast receiver read to decide how far to pop. These include
 * FRAGMET_NAME_MY_PROFILE, FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT and the two heart-rate tags. A
 * shared-preferences flag, ENTER_PIN_POPUP, is set whenever the window loses focus and is checked
 * on each resume to route to a PIN activity. Otherwise onResume uploads stored results not yet
 * marked submitted, one background thread per row, after profile answers are turned into numeric
 * codes by the lookup helpers.
 */
package com.rb.durex.durexperiment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.Settings;
import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.activities.ResumedPopUpEnterPin;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.fragments.AboutFragment;
import com.rb.durex.durexperiment.fragments.InfoFragment;
import com.rb.durex.durexperiment.fragments.IntroductionFragment;
import com.rb.durex.durexperiment.fragments.MyProfileFragment;
import com.rb.durex.durexperiment.fragments.ResultFragmet;
import com.rb.durex.durexperiment.fragments.ThemeFragment;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;
import com.rb.durex.durexperiment.general.Network;
import com.rb.durex.durexperiment.interfaces.OnBlockUiListeners;
import com.rb.durex.durexperiment.model.ResultModel;
import com.rb.durex.durexperiment.navigation.AutomaticHeartRateFragment;
import com.rb.durex.durexperiment.navigation.AutomaticHeartRate_For_InfoFragment;
import com.rb.durex.durexperiment.navigation.ExperimentsListInSelectedThemeFragment;
import com.rb.durex.durexperiment.navigation.ManualHeartRateFragment;
import com.rb.durex.durexperiment.navigation.ManualHeartRateFragment_For_InfoFragment;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MainScreenFragmentActivity extends FragmentActivity implements
		android.view.View.OnClickListener, MyProfileFragment.onSaveDetailPage,
		OnBlockUiListeners
{
	/**
	 * Tab buttons. setUpViews attaches this activity as their click listener, the introduction
	 * branch detaches it, and onIntroductionGetStartedButtonPressed attaches it again.
	 */
	private RadioButton				mTheme, mResults, mAbout, mMyProfile, mInfo_r_btn;
	/**
	 * Labels under the tabs. Every path that changes the content sets the active tab's label to
	 * WHITE and the other four to gray3.
	 */
	private TextView				mThemeTv, mResultTv, mAboutTv, mProfileTv, mInfoTv;
	/**
	 * The support FragmentManager, captured once in setUpViews. It is the same manager that
	 * getSupportFragmentManager returns elsewhere in this class.
	 */
	private FragmentManager			mFm;
	/**
	 * Reassigned to each new transaction. It is only meaningful until that transaction's commit.
	 */
	private FragmentTransaction		mFt;
	/**
	 * The cached tab fragments are created once in setUpViews and reused by every tab press, so
	 * the isAdded checks in onClick and onsave_profile_detail refer to these instances.
	 */
	private ThemeFragment			mThemeFragment;
	private ResultFragmet			mResultFragment;
	private AboutFragment			mAboutFragment;
	private MyProfileFragment		mMyProfileFragment;
	private InfoFragment 			mInfoFragment;
	/**
	 * Rows from the result table that are not yet marked submitted. The list is rebuilt on each
	 * upload pass in checkDataFromDatabaseAndSendOnServer.
	 */
	private ArrayList<ResultModel>	result_model_array;
	/**
	 * Parameter list for one row's upload. It is reassigned for each row, and each thread receives
	 * its own list through a final local copy of the reference.
	 */
	private ArrayList<NameValuePair> mParams_OF_Post_Result_Webservice;
	private String[]				Server_Response;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The log calls in this class all use the same tag, so the lifecycle order shows up
		// together in logcat.
		super.onCreate(savedInstanceState);
		Log.d("Durex", "oncreate");
		
		// Window features must be requested before setContentView; the platform throws if a
		// feature is requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_screen_fragment_activity);
		
		// Must follow setContentView, because setUpViews looks up the tab views by id in the
		// inflated layout.
		setUpViews();
		
		// The receiver is registered here and unregistered in onDestroy, so it lives exactly as
		// long as this activity instance.
		registerPopUpsBroadcast();
		
		// Sent after this activity's own receiver is registered, but that receiver's filter has no
		// "KILL_PREVIOUS_ACTIVITIES" action. Only other receivers listening for that action react
		// to it.
		killPreviousActivities();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
	}
	@Override
	protected void onStart()
	{
		// Opens an analytics session that onStop closes with onEndSession, so the two calls stay
		// paired per visible period.
		super.onStart();
    	//Starting Flurry analytics
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// Asks the Facebook SDK to report an install asynchronously on every resume, before the
		// PIN check runs.
		Settings.publishInstallAsync(MainScreenFragmentActivity.this, "YOUR_FACEBOOK_APP_ID");

		// Each resume takes exactly one of two paths. If ENTER_PIN_POPUP is set (absent reads as
		// false), the PIN activity starts and no upload runs; otherwise pending results are
		// uploaded. startActivity leaves this activity alive underneath; when a
		// BROADCAST_RESUMED_PO_FINISHED broadcast arrives, the receiver clears the flag and
		// finishes this activity.
		Log.d("Durex", "onresume");
		//Check the flag for Enter PIn screen, if its already shown, then go to the Enter PIN screen, else proceed the app.
		if(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("ENTER_PIN_POPUP", false))
		{
			//App is resumed, so go to the ENTER PIN screen AGAIN!
			Intent intent = new Intent(this,ResumedPopUpEnterPin.class);
			startActivity(intent);
			
		}else
		{
			//Normal condition.. proceed the app
			
			checkDataFromDatabaseAndSendOnServer();
		}
		

	}
		
	@Override
	protected void onDestroy()
	{
		// ENTER_PIN_POPUP is cleared here so that a new instance of this activity does not open
		// straight onto the PIN screen in its first onResume.
		super.onDestroy();
		//Clear the flag to show the enter pin popup
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
		// Mirrors the registerReceiver call in onCreate; the receiver must not outlive the
		// activity.
		unregisterReceiver(broadcast_Popup);
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		// Ends the analytics session begun in onStart.
		Log.d("Durex", "onstop");
		//Ending Flurry analytics
		FlurryAgent.onEndSession(this);
	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		
		// Any loss of window focus sets the flag, including when another window takes focus while
		// the app is still visible. commit writes synchronously, so the value is stored before the
		// next onResume reads it.
		if(!hasFocus)
		{
			//If window loses focus... means the app is going to loose it.. so show the enter pin popup
			Log.d("Durex", "onWindowFocusChanged");
			
			//Set the Flag , so please show the popup
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", true).commit();
		}
	}
	
	private void killPreviousActivities()
	{
		Intent intent = new Intent("KILL_PREVIOUS_ACTIVITIES");
		sendBroadcast(intent);
	}
	private void registerPopUpsBroadcast()
	{
		// The first four actions come from MyConstants and the last is a literal, which must match
		// the sender's action string exactly.
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_AUTOMATIC_FLOW);
		filter.addAction(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_MANUAL_FLOW);
		filter.addAction(MyConstants.BROADCAST_ACTION_FOR_INFO_AUTOMATIC);
		filter.addAction(MyConstants.BROADCAST_ACTION_FOR_INFO_MANUAL);
		filter.addAction("BROADCAST_RESUMED_PO_FINISHED");
		registerReceiver(broadcast_Popup, filter);
	}
	/**
	 * Routes on the intent action. The four navigation actions replace the content and push a
	 * back-stack entry whose name equals the fragment tag. commitAllowingStateLoss is used because
	 * a broadcast can arrive after the activity's state was saved, when a plain commit would throw
	 * IllegalStateException.
	 */
	private BroadcastReceiver broadcast_Popup = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Automatic guide flow: reads the theme, experiment and optional flag, opens the
			// automatic heart-rate fragment, then stores APP_GUIDE_INFO as "Automatic" after the
			// transaction is queued.
			if(intent.getAction().equals(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_AUTOMATIC_FLOW))
			{
				Log.d("Durex","BROADCAST_ACTION_FOR_APP_GUIDE_AUTOMATIC_FLOW");
				// The intent must carry extras. getExtras returns null when there are none, and
				// the getString calls here would then throw NullPointerException.
				String theme_name = intent.getExtras().getString("mTheme_Name");
				String experiment_name = intent.getExtras().getString("mExperiment_Name");
				String experiment_id = intent.getExtras().getString("mExperiment_ID");
				boolean isoptional = intent.getExtras().getBoolean("isOptional");
				
				Log.d("Durex","theme_name : "+theme_name);
				Log.d("Durex","experiment_name : "+experiment_name);
				Log.d("Durex","experiment_id : "+experiment_id);
				Log.d("Durex","isoptional : "+isoptional);
				
				// The back-stack name FRAGMET_NAME_AUTOMATIC_HEART_RATE is one of the two names
				// that onClick and onsave_profile_detail test just below the profile entry.
				// Renaming it here means changing those checks too.
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.MainScreenFragmentActivity_fragment_content,new AutomaticHeartRateFragment(theme_name, experiment_name, experiment_id, isoptional),"FRAGMET_NAME_AUTOMATIC_HEART_RATE").addToBackStack("FRAGMET_NAME_AUTOMATIC_HEART_RATE").commitAllowingStateLoss();
				
				//Set the "From App Guide Flow" Flag
				MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("APP_GUIDE_INFO", "Automatic").commit();
			}
			else if(intent.getAction().equals(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_MANUAL_FLOW))
			{
				// Manual guide flow: same extras as the automatic branch, but it opens the manual
				// fragment and stores APP_GUIDE_INFO as "Manual".
				Log.d("Durex","BROADCAST_ACTION_FOR_APP_GUIDE_MANUAL_FLOW");
				String theme_name = intent.getExtras().getString("mTheme_Name");
				String experiment_name = intent.getExtras().getString("mExperiment_Name");
				String experiment_id = intent.getExtras().getString("mExperiment_ID");
				boolean isoptional = intent.getExtras().getBoolean("isOptional");
				
				Log.d("Durex","theme_name : "+theme_name);
				Log.d("Durex","experiment_name : "+experiment_name);
				Log.d("Durex","experiment_id : "+experiment_id);
				Log.d("Durex","isoptional : "+isoptional);
				
				// FRAGMET_NAME_GET_READY_CHRONOMETER is the second heart-rate name those pop
				// checks look for, so it must stay in step with them.
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.MainScreenFragmentActivity_fragment_content,new ManualHeartRateFragment(theme_name, experiment_name, experiment_id, isoptional),"FRAGMET_NAME_GET_READY_CHRONOMETER").addToBackStack("FRAGMET_NAME_GET_READY_CHRONOMETER").commitAllowingStateLoss();
				
				//Set the "From App Guide Flow" Flag
				MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putString("APP_GUIDE_INFO", "Manual").commit();

			}else if(intent.getAction().equals(MyConstants.BROADCAST_ACTION_FOR_INFO_AUTOMATIC))
			{
				// The info variants take no extras and write no preference; they only push their
				// own named entry.
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.MainScreenFragmentActivity_fragment_content,new AutomaticHeartRate_For_InfoFragment(),"FRAGMET_NAME_AUTOMATIC_HEART_RATE_FOR_INFO_FRAGMENT").addToBackStack("FRAGMET_NAME_AUTOMATIC_HEART_RATE_FOR_INFO_FRAGMENT").commitAllowingStateLoss();
			}
			else if(intent.getAction().equals(MyConstants.BROADCAST_ACTION_FOR_INFO_MANUAL))
			{
				getSupportFragmentManager().beginTransaction()
				.replace(R.id.MainScreenFragmentActivity_fragment_content,new ManualHeartRateFragment_For_InfoFragment(),"FRAGMET_NAME_MANUAL_HEART_RATE_FOR_INFO_FRAGMENT").addToBackStack("FRAGMET_NAME_MANUAL_HEART_RATE_FOR_INFO_FRAGMENT").commitAllowingStateLoss();
			}
			else if(intent.getAction().equals("BROADCAST_RESUMED_PO_FINISHED"))
			{
				// Clearing the flag first keeps a later onResume from relaunching the PIN screen;
				// then this activity finishes.
				MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();

				//Stop here
				finish();
			}
		}
	};
	
	@Override
	public void onBackPressed()
    {
		// Two static flags in MyApplication pick the behaviour. The rating flag is tested first,
		// so it wins when both are set.
		if(MyApplication.isRateUserExperienceFragment_isShown)
		{
			Log.d("Durex","RateUserExperienceFragment BAck pressed");
			FragmentManager fm = getSupportFragmentManager();
			// popBackStack only queues a pop, so the count in the loop condition does not drop
			// while looping and getBackStackEntryAt(i) stays valid for logging. With 3 entries, 3
			// pops are queued and the stack is empty once they run.
			for(int i=0;i<fm.getBackStackEntryCount();i++)
			{
				fm.popBackStack();
				Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i));
			}
			
			// Queued transactions run in order, so this replace runs after the pops. It rebuilds
			// the list for the theme stored in MyApplication and pushes
			// FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT, the bottom-entry name that onClick and
			// onsave_profile_detail test.
			getSupportFragmentManager().beginTransaction()
			.replace(R.id.MainScreenFragmentActivity_fragment_content,new ExperimentsListInSelectedThemeFragment(MainScreenFragmentActivity.this,MyApplication.RateUserExperienceFragment_Which_Theme_experiments_shown),"FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT")
			.addToBackStack("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT")
			.commit();
			
			// The flag is reset so that the next back press takes one of the other paths.
			MyApplication.isRateUserExperienceFragment_isShown = false;
		}
		else if(MyApplication.is_Profile_fragment_shown)
		{
			Log.d("Durex","is_Profile_fragment_shown BAck pressed");
			MyApplication.is_Profile_fragment_shown=false;
			// While the profile is showing, back closes the whole activity instead of popping the
			// profile entry.
			finish();
		}
		else
		{
			// Default handling pops the top back-stack entry, or finishes the activity when the
			// stack is empty.
			super.onBackPressed();
		}

    }
	@SuppressLint("NewApi")
	private void setUpViews()
	{
		// These ids must exist in main_screen_fragment_activity, which onCreate set as the content
		// before calling this.
		mTheme = (RadioButton) findViewById(R.id.MainScreenFragmentActivity_theme_rbtn);
		mResults = (RadioButton) findViewById(R.id.MainScreenFragmentActivity_Results_rbtn);
		mAbout = (RadioButton) findViewById(R.id.MainScreenFragmentActivity_About_rbtn);
		mThemeTv = (TextView) findViewById(R.id.themeTV);
		mResultTv = (TextView) findViewById(R.id.result_tv);
		mAboutTv = (TextView) findViewById(R.id.about_tv);
		mProfileTv = (TextView) findViewById(R.id.profile_tv);
		mInfoTv = (TextView) findViewById(R.id.info_tv);
		mMyProfile = (RadioButton) findViewById(R.id.MainScreenFragmentActivity_MyProfile_rbtn);
		mInfo_r_btn = (RadioButton) findViewById(R.id.MainScreenFragmentActivity_info_rbtn);
		mTheme.setOnClickListener(this);
		mResults.setOnClickListener(this);
		mAbout.setOnClickListener(this);
		mMyProfile.setOnClickListener(this);
		mInfo_r_btn.setOnClickListener(this);
		mThemeTv.setTypeface(MyApplication.Helvetica_Med);
		mResultTv.setTypeface(MyApplication.Helvetica_Med);
		mAboutTv.setTypeface(MyApplication.Helvetica_Med);
		mProfileTv.setTypeface(MyApplication.Helvetica_Med);
		mInfoTv.setTypeface(MyApplication.Helvetica_Med);

		// These instances are created once here and reused by onClick and onsave_profile_detail,
		// so each tab always shows the same fragment object.
		mFm = getSupportFragmentManager();
		mThemeFragment = new ThemeFragment();
		mResultFragment = new ResultFragmet();
		mAboutFragment = new AboutFragment();
		mMyProfileFragment = new MyProfileFragment();
		mInfoFragment = new InfoFragment();
		// SHOW_INTRODUCTION defaults to true, so the introduction appears when the key is absent;
		// only onIntroductionGetStartedButtonPressed writes false.
		if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean(MyConstants.SHOW_INTRODUCTION, true))
		{
			//Add the introduction fragment
			mFt = mFm.beginTransaction();
			// Uses add with no back-stack entry because the container is empty at this point; back
			// from here falls through to the default handling.
			mFt.add(R.id.MainScreenFragmentActivity_fragment_content,
					new IntroductionFragment(),"FRAGMET_NAME_INTRODUCTION");
			mFt.commit();
			//Swap the tab backgrounds, disable clickability
			mTheme.setOnClickListener(null);
			// Each tab loses its listener and gets a plain tab_*_icon drawable in place of its
			// *_selector drawable, so the tabs ignore taps during the introduction until both are
			// restored.
			mTheme.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_theme_icon));
			
			mResults.setOnClickListener(null);
			mResults.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_result_icon));

			mAbout.setOnClickListener(null);
			mAbout.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_about_icon));

			mMyProfile.setOnClickListener(null);
			mMyProfile.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_profile_icon));

			mInfo_r_btn.setOnClickListener(null);
			mInfo_r_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_info_icon));

		} else
		{
			//Show the Theme fragment
			mFt = mFm.beginTransaction();
			// Adds a new ThemeFragment rather than the cached mThemeFragment.
			// mThemeFragment.isAdded() therefore stays false until a tab press or the save
			// callback places that cached instance.
			mFt.add(R.id.MainScreenFragmentActivity_fragment_content,
					new ThemeFragment(),"FRAGMET_NAME_THEME");
			mFt.commit();
			// Marks the Theme tab as selected and gives it the white label, matching the fragment
			// just added.
			mTheme.setChecked(true);
			mThemeTv.setTextColor(getResources().getColor(
					R.color.WHITE));
			mAboutTv.setTextColor(getResources().getColor(
					R.color.gray3));
			mResultTv.setTextColor(getResources().getColor(
					R.color.gray3));
			mProfileTv.setTextColor(getResources().getColor(
					R.color.gray3));
			mInfoTv.setTextColor(getResources().getColor(
					R.color.gray3));

		}
	}
	/**
	 * Takes a View like a click handler; the view itself is unused. Writing SHOW_INTRODUCTION
	 * false first means later launches take the Theme branch of setUpViews.
	 */
	public void onIntroductionGetStartedButtonPressed(View v)
	{
		//Set the flag that introduction has been already shown
		MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean(MyConstants.SHOW_INTRODUCTION, false).commit();
		
		//Show the buttons again, Enable clicking
		mTheme.setOnClickListener(this);
		// Restores the selector drawables and listeners that the introduction branch of setUpViews
		// removed.
		mTheme.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.theme_icon_selector));
		mResults.setOnClickListener(this);
		mResults.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.result_icon_selector));
		mAbout.setOnClickListener(this);
		mAbout.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.about_icon_selector));
		mMyProfile.setOnClickListener(this);
		mMyProfile.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.profile_icon_selector));
		mInfo_r_btn.setOnClickListener(this);
		mInfo_r_btn.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.info_icon_selector));

		//Now, Show the Theme fragment
		mFt = mFm.beginTransaction();
		// Replaces the introduction with the cached theme fragment without a back-stack entry, so
		// the stack stays empty.
		mFt.replace(R.id.MainScreenFragmentActivity_fragment_content, mThemeFragment, "FRAGMET_NAME_THEME");
		mThemeTv.setTextColor(getResources().getColor(R.color.WHITE));
		mAboutTv.setTextColor(getResources().getColor(R.color.gray3));
		mResultTv.setTextColor(getResources().getColor(R.color.gray3));
		mProfileTv.setTextColor(getResources().getColor(R.color.gray3));
		mInfoTv.setTextColor(getResources().getColor(R.color.gray3));
		mFt.commit();
		mTheme.setChecked(true);
	}
	@Override
	public void onClick(View v)
	{
		//Hide the keyboard
		final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the soft keyboard on every tab press. mTheme's window token is used because all
		// the tabs share this activity's window.
		imm.hideSoftInputFromWindow(mTheme.getWindowToken(),
				InputMethodManager.RESULT_UNCHANGED_SHOWN);

		FragmentManager fm = getSupportFragmentManager();
		// Each case ends with its own tab checked and its label white. Results, About and Info
		// always empty the stack; Theme and MyProfile depend on what is on it.
		switch (v.getId())
		{

		case R.id.MainScreenFragmentActivity_theme_rbtn:
			//		Check the backstack size if the size is is <=2 then it means that user is not seeing the profile page 
			if(fm.getBackStackEntryCount()<=2)
			{
				//		Clear the backstack
				fm = getSupportFragmentManager();
				// The same queued-pop loop as in onBackPressed: one pop per entry, and the entries
				// stay readable while looping.
				for(int i=0;i<fm.getBackStackEntryCount();i++)
				{
					fm.popBackStack();
					Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i).getName());
				}
				mFt = mFm.beginTransaction();
				mFt.replace(R.id.MainScreenFragmentActivity_fragment_content, mThemeFragment, "FRAGMET_NAME_THEME");
				mFt.commit();
			}
			else
			{
				// Reached only with three or more entries. Pattern: the list sits at the bottom
				// and the profile on top. Example: [EXPERIMENT_LIST, AUTOMATIC_HEART_RATE,
				// MY_PROFILE] pops the profile; entry count-2 is AUTOMATIC_HEART_RATE, so if
				// PULSE_READING_METHOD_CHANGED is true a second pop leaves EXPERIMENT_LIST.
				if(fm.getBackStackEntryAt(0).getName().equals("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT")&&fm.getBackStackEntryAt(fm.getBackStackEntryCount()-1).getName().equals("FRAGMET_NAME_MY_PROFILE"))
				{
					MyApplication.is_Profile_fragment_shown=false;
					// This pop is only queued, so the count still includes the profile entry and
					// count-2 indexes the entry directly beneath it.
					fm.popBackStack();
					if(fm.getBackStackEntryAt(fm.getBackStackEntryCount()-2).getName().equals("FRAGMET_NAME_AUTOMATIC_HEART_RATE") || fm.getBackStackEntryAt(fm.getBackStackEntryCount()-2).getName().equals("FRAGMET_NAME_GET_READY_CHRONOMETER"))
					{
						//An extra pop is needed if the pulse reading method has been changed
						if(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("PULSE_READING_METHOD_CHANGED",false))
						{
							fm.popBackStack();
							//Reset to false again
							MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("PULSE_READING_METHOD_CHANGED", false).commit();
						}
						
					}
				}
				else
				if(fm.getBackStackEntryAt(0).getName().equals("FRAGMET_NAME_MY_PROFILE")&&fm.getBackStackEntryAt(1).getName().equals("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT") && fm.getBackStackEntryAt(fm.getBackStackEntryCount()-1).getName().equals("FRAGMET_NAME_MY_PROFILE"))
				{
					MyApplication.is_Profile_fragment_shown=false;
					fm.popBackStack();
					if(fm.getBackStackEntryAt(fm.getBackStackEntryCount()-2).getName().equals("FRAGMET_NAME_AUTOMATIC_HEART_RATE") || fm.getBackStackEntryAt(fm.getBackStackEntryCount()-2).getName().equals("FRAGMET_NAME_GET_READY_CHRONOMETER"))
					{
						//An extra pop is needed if the pulse reading method has been changed
						if(MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("PULSE_READING_METHOD_CHANGED",false))
						{
							fm.popBackStack();
							//Reset to false again
							MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("PULSE_READING_METHOD_CHANGED", false).commit();
						}
						
					}
				}
				else
				{
					//		Clear the backstack
					fm = getSupportFragmentManager();
					// Any other stack of three or more is cleared completely and the cached theme
					// fragment is shown.
					for(int i=0;i<fm.getBackStackEntryCount();i++)
					{
						fm.popBackStack();
						Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i).getName());
					}
					mFt = mFm.beginTransaction();
					mFt.replace(R.id.MainScreenFragmentActivity_fragment_content, mThemeFragment, "FRAGMET_NAME_THEME");
					mFt.commit();
				}
			}

			mThemeTv.setTextColor(getResources().getColor(
					R.color.WHITE));
			mAboutTv.setTextColor(getResources().getColor(
					R.color.gray3));
			mResultTv.setTextColor(getResources().getColor(
					R.color.gray3));
			mProfileTv.setTextColor(getResources().getColor(
					R.color.gray3));
			mInfoTv.setTextColor(getResources().getColor(
					R.color.gray3));

			mTheme.setChecked(true);
			break;
		case R.id.MainScreenFragmentActivity_Results_rbtn:
			//	Clear the backstack
			for(int i=0;i<fm.getBackStackEntryCount();i++)
			{
				fm.popBackStack();
				Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i));
			}
			mFt = mFm.beginTransaction();
			mFt.replace(R.id.MainScreenFragmentActivity_fragment_content,
					mResultFragment,"FRAGMET_NAME_RESULT");
				mThemeTv.setTextColor(getResources().getColor(
						R.color.gray3));
				mAboutTv.setTextColor(getResources().getColor(
						R.color.gray3));
				mResultTv.setTextColor(getResources().getColor(
						R.color.WHITE));
				mProfileTv.setTextColor(getResources().getColor(
						R.color.gray3));
				mInfoTv.setTextColor(getResources().getColor(
						R.color.gray3));
				mFt.commit();
				mResults.setChecked(true);

			break;

		case R.id.MainScreenFragmentActivity_About_rbtn:
			//	Clear the backstack
			for(int i=0;i<fm.getBackStackEntryCount();i++)
			{
				fm.popBackStack();
				Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i));
			}
			mFt = mFm.beginTransaction();
			mFt.replace(R.id.MainScreenFragmentActivity_fragment_content, mAboutFragment,"FRAGMET_NAME_ABOUT");

			mThemeTv.setTextColor(getResources().getColor(R.color.gray3));
			mAboutTv.setTextColor(getResources().getColor(R.color.WHITE));
			mResultTv.setTextColor(getResources().getColor(R.color.gray3));
			mProfileTv.setTextColor(getResources().getColor(R.color.gray3));
			mInfoTv.setTextColor(getResources().getColor(R.color.gray3));
			mFt.commit();
			mAbout.setChecked(true);
			break;

		case R.id.MainScreenFragmentActivity_MyProfile_rbtn:
			mFt = mFm.beginTransaction();
			// If the profile is already in the container, it is only shown: no entry is pushed and
			// the labels are left unchanged.
			if (mMyProfileFragment.isAdded())
			{
				mFt.show(mMyProfileFragment);
				Log.d("Durex", "mMyProfileFragment is already added");
			} else
			{
				// The entry name FRAGMET_NAME_MY_PROFILE is the top-of-stack name that the Theme
				// tab and onsave_profile_detail look for.
				mFt.replace(R.id.MainScreenFragmentActivity_fragment_content,mMyProfileFragment,"FRAGMET_NAME_MY_PROFILE").addToBackStack("FRAGMET_NAME_MY_PROFILE");
				mThemeTv.setTextColor(getResources().getColor(R.color.gray3));
				mAboutTv.setTextColor(getResources().getColor(R.color.gray3));
				mResultTv.setTextColor(getResources().getColor(R.color.gray3));
				mProfileTv.setTextColor(getResources().getColor(R.color.WHITE));
				mInfoTv.setTextColor(getResources().getColor(R.color.gray3));
			}
			mFt.commit();
			mMyProfile.setChecked(true);
			break;
		case R.id.MainScreenFragmentActivity_info_rbtn:
			//	Clear the backstack
			for(int i=0;i<fm.getBackStackEntryCount();i++)
			{
				fm.popBackStack();
				Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i));
			}
			mFt = mFm.beginTransaction();
			mFt.replace(R.id.MainScreenFragmentActivity_fragment_content, mInfoFragment,"FRAGMET_NAME_INFO");

			mThemeTv.setTextColor(getResources().getColor(R.color.gray3));
			mAboutTv.setTextColor(getResources().getColor(R.color.gray3));
			mResultTv.setTextColor(getResources().getColor(R.color.gray3));
			mProfileTv.setTextColor(getResources().getColor(R.color.gray3));
			mInfoTv.setTextColor(getResources().getColor(R.color.WHITE));
			mFt.commit();
			mInfo_r_btn.setChecked(true);
			break;

		}
	}
	/**
	 * Called through MyProfileFragment.onSaveDetailPage after the profile is saved. Clearing
	 * is_Profile_fragment_shown stops onBackPressed from finishing the activity.
	 */
	@Override
	public void onsave_profile_detail()
	{
		MyApplication.is_Profile_fragment_shown=false;
		FragmentManager fm=getSupportFragmentManager();
		// This loop only logs each entry's name; it pops nothing.
		for(int i=0;i<fm.getBackStackEntryCount();i++)
		{
			Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i).getName());
		}
		// When the profile is the only entry, it is popped and the theme fragment is shown: show
		// if the cached instance is already added, replace otherwise.
		if(fm.getBackStackEntryCount()==1 && fm.getBackStackEntryAt(0).getName().equals("FRAGMET_NAME_MY_PROFILE"))
		{
			fm.popBackStack();
			mFt = mFm.beginTransaction();
			if (mThemeFragment.isAdded())
			{
				mFt.show(mThemeFragment);
				Log.d("Durex", "theme is already added");
			} else
			{
				mFt.replace(R.id.MainScreenFragmentActivity_fragment_content,mThemeFragment,"FRAGMET_NAME_THEME");
			}
			mFt.commit();
			mTheme.setChecked(true);
		}
		else
		if(!fm.getBackStackEntryAt(0).getName().equals("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT"))
		{
			// Needs at least one entry. Whether or not the bottom entry is
			// FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT, both inner branches clear the stack and
			// show the cached theme fragment.
			if(fm.getBackStackEntryAt(0).getName().equals("FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT"))
			{
				mTheme.setChecked(true);
				//				Clear the backstack
				for(int i=0;i<fm.getBackStackEntryCount();i++)
				{
					fm.popBackStack();
					Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i));
				}
				mFt = mFm.beginTransaction();
				if (mThemeFragment.isAdded())
				{
					mFt.show(mThemeFragment);
					Log.d("Durex", "theme is already added");
				} else
				{
					mFt.replace(R.id.MainScreenFragmentActivity_fragment_content,mThemeFragment,"FRAGMET_NAME_THEME");
				}
				mFt.commit();
			}
			else
			{
				mTheme.setChecked(true);
				//			Show for the Theme list
//				Clear the backstack
				fm = getSupportFragmentManager();
				for(int i=0;i<fm.getBackStackEntryCount();i++)
				{
					fm.popBackStack();
					Log.d("Durex","Removed fragment : "+fm.getBackStackEntryAt(i));
				}
				mFt = mFm.beginTransaction();
				if (mThemeFragment.isAdded())
				{
					mFt.show(mThemeFragment);
					Log.d("Durex", "theme is already added");
				} else
				{
					mFt.replace(R.id.MainScreenFragmentActivity_fragment_content,mThemeFragment,"FRAGMET_NAME_THEME");
				}
				mFt.commit();

			}

		}
		else
		{
			// Bottom entry is the experiment list, and at least two entries are needed here. The
			// profile pop is queued, so count-2 is the entry beneath it. A heart-rate entry there
			// is popped too, without the PULSE_READING_METHOD_CHANGED check that onClick applies.
			// Example: [EXPERIMENT_LIST, GET_READY_CHRONOMETER, MY_PROFILE] ends at
			// EXPERIMENT_LIST.
			fm.popBackStack();
			if(fm.getBackStackEntryAt(fm.getBackStackEntryCount()-2).getName().equals("FRAGMET_NAME_AUTOMATIC_HEART_RATE") || fm.getBackStackEntryAt(fm.getBackStackEntryCount()-2).getName().equals("FRAGMET_NAME_GET_READY_CHRONOMETER"))
			{
				fm.popBackStack();
			}
			mTheme.setChecked(true);
		}

		// Every path through this method leaves the Theme tab looking selected.
		mThemeTv.setTextColor(getResources().getColor(R.color.WHITE));
		mAboutTv.setTextColor(getResources().getColor(R.color.gray3));
		mResultTv.setTextColor(getResources().getColor(R.color.gray3));
		mProfileTv.setTextColor(getResources().getColor(R.color.gray3));
		mInfoTv.setTextColor(getResources().getColor(R.color.gray3));

	}
	/**
	 * Disables all five tabs, which keeps them from taking presses. There is no counting: one
	 * onUnBlockListeners call re-enables everything, however many blocks came before.
	 */
	@Override
	public void onBlockListeners()
	{
		Log.d("Durex", "Tabs Blocked ");
		mTheme.setEnabled(false);
		mResults.setEnabled(false);
		mMyProfile.setEnabled(false);
		mAbout.setEnabled(false);
		mInfo_r_btn.setEnabled(false);

	}
	@Override
	public void onUnBlockListeners()
	{
		// Re-enables the same five tabs that onBlockListeners disabled.
		Log.d("Durex", "Tabs UnBlocked ");
		mTheme.setEnabled(true);
		mResults.setEnabled(true);
		mMyProfile.setEnabled(true);
		mAbout.setEnabled(true);
		mInfo_r_btn.setEnabled(true);

	}
	/**
	 * Runs on the UI thread from onResume. The database read happens here before any thread
	 * starts; only the HTTP posts and the follow-up updates run in background threads.
	 */
	private void checkDataFromDatabaseAndSendOnServer() 
	{
			//Check  for the network connectivity and the sharing flag, otherwise..do nothing
			if(Network.isNetworkAvailable(MainScreenFragmentActivity.this)&& MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("IS_SHARING_ENABLED",true))
			{
				// Assigned before the read, so if the read throws SQLException the list stays
				// empty and no upload starts.
				result_model_array = new ArrayList<ResultModel>();
				//Get the data which has not been submited from Database
				ResultTable result = new ResultTable(MainScreenFragmentActivity.this);
				try {
					// close runs even after an SQLException, because the catch only prints the
					// trace.
					result.open();
					result_model_array = result.getResultsThatAreNotSubmitted();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				result.close();
				for (int i = 0; i < result_model_array.size(); i++) 
				{
					
					mParams_OF_Post_Result_Webservice = new ArrayList<NameValuePair>();
					
					mParams_OF_Post_Result_Webservice = new ArrayList<NameValuePair>();
					// The uuid falls back to "" when UUID_VALUE has never been stored.
					mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("uuid", MyApplication.APPLICATION_SHARED_PREFERNCES.getString("UUID_VALUE","")));//UUID value
					mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("username", result_model_array.get(i).getUserName()));
					// The password is sent as a lowercase hex MD5 string; a null or empty password
					// is sent as "".
					mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("password", md5(result_model_array.get(i).getPassword())));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("gender", result_model_array.get(i).getGender()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("dob", result_model_array.get(i).getDob()));
			        // Stored fitness levels 1 to 7 are sent as list indexes; see
			        // getFitnessLevelListIndexForFitnesslevelNumericValue.
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("fitness_level", getFitnessLevelListIndexForFitnesslevelNumericValue(result_model_array.get(i).getFitness_level())));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("sex_life_rating", result_model_array.get(i).getSex_life_rating()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("country", result_model_array.get(i).getWhere_you_from()));
			        //Additional Fields
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("height", result_model_array.get(i).getHeight()));
			        // Each lookup sends "" when the stored answer is null or matches none of its
			        // resource strings.
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("eye_color", getEyeColorID(result_model_array.get(i).getEye_color())));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("hair_color", getHairColorID(result_model_array.get(i).getHair_color())));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("profession", getProffessionID(result_model_array.get(i).getProfession())));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("favorite_animal", getFavouriteAnimalID(result_model_array.get(i).getFavorite_animal())));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("length_of_relationship", getRelationshipLengthID(result_model_array.get(i).getRelationship_Length())));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("married", getMarriedID(result_model_array.get(i).getMarried())));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("children", getChildernID(result_model_array.get(i).getChildren())));
			        // local_id carries the row's auto id, the same value used to mark the row
			        // submitted after a 200 response.
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("local_id", result_model_array.get(i).getAutoId()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("theme", result_model_array.get(i).getThemeId()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("experiment", result_model_array.get(i).getExp_id()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("rating",result_model_array.get(i).getRating()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("hr_min",result_model_array.get(i).getHr_min()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("allowance",result_model_array.get(i).getAllowance()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("heart_rate",result_model_array.get(i).getHeart_rate()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("percentage_heart_rate",result_model_array.get(i).getPercentage_heart_rate()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("bpm",result_model_array.get(i).getBpm()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("zone",result_model_array.get(i).getUserZone()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("taken_on",result_model_array.get(i).getDate_created()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("platform", "android"));
			        // The slider value is the rating multiplied by 18.181818. A rating of "2"
			        // gives about 36.36 and "5.5" gives about 100. A null or non-numeric rating
			        // throws outside any try here and stops the loop.
			        float f = (Float.parseFloat(result_model_array.get(i).getRating())*18.181818f);
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("percentage_slider",
			                String.valueOf(f)));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("whereFrom", "Background"));  // Its Always Background!
			        
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("isOptional",result_model_array.get(i).getIsOptional()));
			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("isManual",result_model_array.get(i).getIsManual()));

			        mParams_OF_Post_Result_Webservice.add(new BasicNameValuePair("v", "v2"));

			        //Each thread posts its own parameter list
			        final ArrayList<NameValuePair> postParams = mParams_OF_Post_Result_Webservice;
			        // Final locals pin this row's list and id. Without them, a thread could read
			        // the field after a later iteration had reassigned it and post another row's
			        // data.
			        final String postedAutoId = result_model_array.get(i).getAutoId();

			        //Send all the data to server
					new Thread(new Runnable() 
					{
						@Override
						public void run() 
						{
							// Network availability is checked again inside the thread, so nothing
							// is posted if the connection dropped after the check made before the
							// loop.
							Network.getInstance();
							if(Network.isNetworkAvailable(MainScreenFragmentActivity.this))
							{
								try 
								{
									// This local array shadows the field of the same name. Element
									// 0 is logged as the response code and element 1 as the
									// message.
									String[] Server_Response = Network.executeHttpPost(MyConstants.POST_RESULTS_URL, postParams);	
									Log.d("Durex", "Post result Responce code :"+ Server_Response[0]);
									Log.d("Durex", "Post result Responce message :"+ Server_Response[1]);
									String responseString = Server_Response[0];
 									// Only the string "200" marks the row. Any other code or an
 									// exception leaves it unsubmitted, so the next resume that
 									// reaches the upload path posts it again.
 									if(responseString.equals("200"))
									{
										//Dont post the UI changes from here, this is some other thread
										//Mark the row of the entry in Table as submitted, once the server took it
										synchronized (result) {
											try {
												result.open();
												result.updateSubmitedValueForIndex(postedAutoId);
											} catch (SQLException e) {
												e.printStackTrace();
											}
											result.close();
										}
									}							
								} catch (Exception e) {
									// Any failure, including a network error, is only printed, and
									// the row keeps its unsubmitted state.
									e.printStackTrace();
								}							
							}
						}
					}).start();
				}
			}
			
	}
	/**
	 * Compares case-insensitively with the app's string resources, so a stored answer must equal
	 * the text of the current locale. Blue to Each_eye_different map to "0" to "5"; null or no
	 * match gives "".
	 */
	private String getEyeColorID(String eye_color) 
	{
		String result="";
		if(eye_color==null)
		{
			result="";
		}
		else 
			if(eye_color.equalsIgnoreCase(getResources().getString(R.string.Blue)))
		{
			result="0";
		} else if(eye_color.equalsIgnoreCase(getResources().getString(R.string.Hazel)))
		{
			result="1";
		} else if(eye_color.equalsIgnoreCase(getResources().getString(R.string.Brown)))
		{
			result="2";
		} else if(eye_color.equalsIgnoreCase(getResources().getString(R.string.Green)))
		{
			result="3";
		} else if(eye_color.equalsIgnoreCase(getResources().getString(R.string.Grey)))
		{
			result="4";
		} else if(eye_color.equalsIgnoreCase(getResources().getString(R.string.Each_eye_different)))
		{
			result="5";
		}
		return result;
	}
	/**
	 * Blonde to Bald map to "0" to "7". R.string.Grey is the same resource that the eye-colour
	 * lookup uses for its "4".
	 */
	private String getHairColorID(String hair_color) 
	{
		String result="";
		if(hair_color==null)
		{
			result="";
		}
		else 
			if(hair_color.equalsIgnoreCase(getResources().getString(R.string.Blonde)))
		{
			result="0";
		} else if(hair_color.equalsIgnoreCase(getResources().getString(R.string.Light_brown)))
		{
			result="1";
		} else if(hair_color.equalsIgnoreCase(getResources().getString(R.string.Dark_brown)))
		{
			result="2";
		} else if(hair_color.equalsIgnoreCase(getResources().getString(R.string.Red)))
		{
			result="3";
		} else if(hair_color.equalsIgnoreCase(getResources().getString(R.string.Black)))
		{
			result="4";
		} else if(hair_color.equalsIgnoreCase(getResources().getString(R.string.Grey)))
		{
			result="5";
		} else if(hair_color.equalsIgnoreCase(getResources().getString(R.string.White)))
		{
			result="6";
		} else if(hair_color.equalsIgnoreCase(getResources().getString(R.string.Bald)))
		{
			result="7";
		}
		return result;
	}
	/**
	 * Professions map in declaration order from "0" (Academic) to "99" (Zoologist), with Other as
	 * "100". Inserting a branch in the middle shifts every later code sent to the server.
	 */
	private String getProffessionID(String profession) 
	{
		String result="";
		if(profession==null)
		{
			result="";
		}
		else 
			if(profession.equalsIgnoreCase(getResources().getString(R.string.Academic)))
		{
			result="0";
		} else if(profession.equalsIgnoreCase(getResources().getString(R.string.Accountant)))
		{
			result="1";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Actor)))
		{
			result="2";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Actuary)))
		{
			result="3";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Agricultural_and_food_scientist)))
		{
			result="4";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Anthropologist)))
		{
			result="5";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Architect)))
		{
			result="6";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Artist)))
		{
			result="7";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Astronomer)))
		{
			result="8";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Automotive_mechanic)))
		{
			result="9";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Baker)))
		{
			result="10";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Bookkeeping_clerk)))
		{
			result="11";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Bricklayer)))
		{
			result="12";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Budget_analyst)))
		{
			result="13";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Builder)))
		{
			result="14";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Butcher)))
		{
			result="15";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Carpenter)))
		{
			result="16";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Che)))
		{
			result="17";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Chemist)))
		{
			result="18";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Childcare_worker)))
		{
			result="19";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Cleaner)))
		{
			result="20";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Civil_engineer)))
		{
			result="21";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Civil_servant)))
		{
			result="22";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Coach)))
		{
			result="23";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Computer_hardware_engineer)))
		{
			result="24";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Computer_support_specialist)))
		{
			result="25";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Cost_estimator)))
		{
			result="26";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Court_reporter)))
		{
			result="27";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Dancer)))
		{
			result="28";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Database_administrator)))
		{
			result="29";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Dentist)))
		{
			result="30";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Designer)))
		{
			result="31";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Desktop_publisher)))
		{
			result="32";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Drafter)))
		{
			result="33";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Driver)))
		{
			result="34";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Economist)))
		{
			result="35";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Editor)))
		{
			result="36";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Educator)))
		{
			result="37";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Electrical_engineer)))
		{
			result="38";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Electrician)))
		{
			result="39";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Environmental_scientist)))
		{
			result="40";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Estate_agent)))
		{
			result="41";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Farmer)))
		{
			result="42";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Financial_analyst)))
		{
			result="43";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Firefighter)))
		{
			result="44";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Fitness_trainer)))
		{
			result="45";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Fisherman)))
		{
			result="46";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Florist)))
		{
			result="47";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Hairdresser)))
		{
			result="48";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Historian)))
		{
			result="49";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Human_resources_assistant)))
		{
			result="50";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Journalist)))
		{
			result="51";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Judge)))
		{
			result="52";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Landscape_architect)))
		{
			result="53";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Lawyer)))
		{
			result="54";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Lecturer)))
		{
			result="55";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Librarian)))
		{
			result="56";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Lifeguard)))
		{
			result="57";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Loan_officer)))
		{
			result="58";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Mathematician)))
		{
			result="59";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Mechanic)))
		{
			result="60";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Microbiologis)))
		{
			result="61";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Musician)))
		{
			result="62";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Nurse)))
		{
			result="63";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Optician)))
		{
			result="64";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Paralegal)))
		{
			result="65";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Personal_assistant)))
		{
			result="66";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Pharmacist)))
		{
			result="67";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Photographer)))
		{
			result="68";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Physician)))
		{
			result="69";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Physicist)))
		{
			result="70";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Pilot)))
		{
			result="71";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Plumber)))
		{
			result="72";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Police_officer)))
		{
			result="73";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Politician)))
		{
			result="74";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Postman)))
		{
			result="75";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Professional_athlete)))
		{
			result="76";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Psychologist)))
		{
			result="77";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Real_estate_agent)))
		{
			result="78";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Recreational_therapist)))
		{
			result="79";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Referee)))
		{
			result="80";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Registered_nurse)))
		{
			result="81";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Reporter)))
		{
			result="82";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Secretary)))
		{
			result="83";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Scientist)))
		{
			result="84";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Shop_assistant)))
		{
			result="85";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Social_worker)))
		{
			result="86";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Software_developer)))
		{
			result="87";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Statistician)))
		{
			result="88";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Surveyor)))
		{
			result="89";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Systems_analyst)))
		{
			result="90";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Teacher)))
		{
			result="91";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Translator)))
		{
			result="92";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Urban_planner)))
		{
			result="93";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Veterinarian)))
		{
			result="94";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Waitress)))
		{
			result="95";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Web_developer)))
		{
			result="96";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Writer)))
		{
			result="97";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Yoga_teacher)))
		{
			result="98";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Zoologist)))
		{
			result="99";
		}
		else if(profession.equalsIgnoreCase(getResources().getString(R.string.Other)))
		{
			result="100";
		}
		return result;
	}
	/**
	 * Dog to Other_animal map to "0" to "8"; null or an unmatched value gives "".
	 */
	private String getFavouriteAnimalID(String favourite_animal) 
	{
		String result="";
		if(favourite_animal==null)
		{
			result="";
		}
		else 
			if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Dog)))
		{
			result="0";
		} else if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Cat)))
		{
			result="1";
		} else if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Rabbit)))
		{
			result="2";
		} else if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Horse)))
		{
			result="3";
		} else if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Bird)))
		{
			result="4";
		} else if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Goldfish)))
		{
			result="5";
		}
		else if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Mouse)))
		{
			result="6";
		}
		else if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Snake)))
		{
			result="7";
		}
		else if(favourite_animal.equalsIgnoreCase(getResources().getString(R.string.Other_animal)))
		{
			result="8";
		}
		return result;
	}
	/**
	 * The six length options map to "0" to "5" in declaration order; null or an unmatched value
	 * gives "".
	 */
	private String getRelationshipLengthID(String relationship_length) 
	{
		String result="";
		if(relationship_length==null)
		{
			result="";
		}
		else 
			if(relationship_length.equalsIgnoreCase(getResources().getString(R.string.six_month)))
		{
			result="0";
		} else if(relationship_length.equalsIgnoreCase(getResources().getString(R.string.three_years)))
		{
			result="1";
		} else if(relationship_length.equalsIgnoreCase(getResources().getString(R.string.six_years)))
		{
			result="2";
		} else if(relationship_length.equalsIgnoreCase(getResources().getString(R.string.six_above)))
		{
			result="3";
		} else if(relationship_length.equalsIgnoreCase(getResources().getString(R.string.twelve_above)))
		{
			result="4";
		} else if(relationship_length.equalsIgnoreCase(getResources().getString(R.string.twenty_above)))
		{
			result="5";
		} 
		return result;
	}
	/**
	 * lbl_yes maps to "0" and lbl_no to "1"; anything else, or null, gives "".
	 */
	private String getMarriedID(String married) 
	{
		String result="";
		if(married==null)
		{
			result="";
		}
		else 
			if(married.equalsIgnoreCase(getResources().getString(R.string.lbl_yes)))
		{
			result="0";
		} else if(married.equalsIgnoreCase(getResources().getString(R.string.lbl_no)))
		{
			result="1";
		}
		return result;
	}
	/**
	 * Same coding as getMarriedID: lbl_yes is "0" and lbl_no is "1".
	 */
	private String getChildernID(String children) 
	{
		String result="";
		if(children==null)
		{
			result="";
		}
		else 
			if(children.equalsIgnoreCase(getResources().getString(R.string.lbl_yes)))
		{
			result="0";
		} else if(children.equalsIgnoreCase(getResources().getString(R.string.lbl_no)))
		{
			result="1";
		}
		return result;
	}
	/**
	 * Returns "" for null or empty input without hashing, and "" if MD5 is unavailable; otherwise
	 * a 32-character lowercase hex string for the 16-byte digest.
	 */
	public String md5(String s) 
    {
		if (s == null || s.equals("")) 
		{
            return "";
        }
    	String MD5Hash ="";
        try 
        {
			// Create MD5 Hash
			MessageDigest digest = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset, so the bytes hashed for non-ASCII text
			// depend on that charset.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuffer MD5Hashh = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// The mask turns the signed byte into 0 to 255. Byte -1 becomes 255 and prints
				// "ff"; byte 10 prints "a" and is padded to "0a", which keeps every byte at two
				// characters.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				while (h.length() < 2)
					h = "0" + h;
				MD5Hashh.append(h);
			}
			return MD5Hashh.toString();
        	
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
    	 catch (NullPointerException e) {
				e.printStackTrace();
			}

        // Reached only after a caught exception, so the result is then "".
        return MD5Hash;
        
	}
	/**
	 * Maps fitness level n to index 7-n as a string: "7" gives "0", "5" gives "2", "1" gives "6".
	 * Null or any other value gives "".
	 */
	private String getFitnessLevelListIndexForFitnesslevelNumericValue(
			String fitnessLevel) {
		String result = "";
		if (fitnessLevel == null)
		{
			result = "";
		} else if (fitnessLevel.equalsIgnoreCase("7")) {
			result = "0";
		} else if (fitnessLevel.equalsIgnoreCase("6")) {
			result = "1";
		} else if (fitnessLevel.equalsIgnoreCase("5")) {
			result = "2";
		} else if (fitnessLevel.equalsIgnoreCase("4")) {
			result = "3";
		} else if (fitnessLevel.equalsIgnoreCase("3")) {
			result = "4";
		} else if (fitnessLevel.equalsIgnoreCase("2")) {
			result = "5";
		} else if (fitnessLevel.equalsIgnoreCase("1")) {
			result = "6";
		} 
		return result;
	}

}
