/*
 * Shows the detail screen for one experiment, with an overview tab and a prepare tab, a
 * theme-specific image and a start button that leads to the next step. The constructor takes in
 * all of the experiment's data and logs an analytics event. onCreateView inflates the layout,
 * caches the views and sets their fonts. onActivityCreated then logs a theme event, makes both
 * tabs the same width once layout is done, wires the clicks and fills in the text and image.
 * onClick switches between the two panels, and on start reads the APP_GUIDE_INFO preference to
 * choose the guide popup or a heart-rate fragment.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.popups.AppGuide_PopUp_One_Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The annotation silences lint about the constructor that takes arguments. All of this fragment's
 * state arrives through that constructor rather than through a Bundle.
 */
@SuppressLint("ValidFragment")
public class ExperimentDetailFragment extends Fragment implements View.OnClickListener{

	private static final String TAG = "ExperimentDetailFragment";
	
	private Context        mContext=null;
	private TextView       mOverview_expriment_Instructions_tv=null, mPrepare_expriment_preparation_tv=null, experiment_detail_heading;
	private RadioButton    mOverview_radio_btn=null, mPrepare_radio_btn=null;
	private RelativeLayout mOverview_Lin_Lay=null, mPrepare_Lin_Lay=null;
	private Button         mStart_btn=null;
	private TextView       mExperiment_instruction_heading=null, mExperiment_preparation_heading=null;	
	/**
	 * mTheme_Name holds a theme key such as FUN_AND_FOREPLAY or GRAND_FINALE, matched without
	 * regard to case. It must not be null, because setFlurryEventCall and setExperimentIcons both
	 * call equalsIgnoreCase on it.
	 */
	private String         mTheme_Name=null, mExperiment_Name=null, mExperiment_Description=null, mExperiment_ID=null;
	private boolean 	   isOptional=false;
	/**
	 * Only the values 1 to 3 select an image in setExperimentIcons. Any other value leaves the
	 * ImageView as the layout defined it.
	 */
	private int            mExperiment_Index=0;
	private ImageView 	mExperiment_IV;

	/**
	 * Stores the experiment's data and logs an "experience" event carrying the plain experiment
	 * name. This is separate from the theme-qualified "Themes" event that setFlurryEventCall sends
	 * later from onActivityCreated.
	 */
	@SuppressLint("ValidFragment")
	public ExperimentDetailFragment(Context mCon, String from, String experimentName, String experimentDescription, String experimentID, int experiemnt_index, boolean isOptional)  {
		this.mContext= mCon;
		this.mTheme_Name= from;
		this.mExperiment_Name= experimentName;
		this.mExperiment_Description= experimentDescription;
		this.mExperiment_Index= experiemnt_index;
		this.mExperiment_ID= experimentID;
		this.isOptional = isOptional;
		Log.d(TAG, "mTheme_Name : "+mTheme_Name);
		Log.d(TAG, "mExperiment_Name : "+mExperiment_Name);
		Log.d(TAG, "mExperiment_Description : "+mExperiment_Description);
		Log.d(TAG, "mExperiment_Index : "+mExperiment_Index);
		Log.d(TAG, "mExperiment_ID : "+mExperiment_ID);
		Log.d(TAG, "isOptional : "+isOptional);
		// The event is sent each time the fragment is constructed, even before it is attached or
		// shown.
		Map<String, String> articleParams = new HashMap<String, String>();
		articleParams.put("experience", mExperiment_Name);
		FlurryAgent.logEvent("experience", articleParams);
	}	
	
	/**
	 * Only finds the views and applies fonts here; text, listeners and the image are set in
	 * onActivityCreated, which relies on these fields being filled first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.experiment_detail, container, false);

		mOverview_expriment_Instructions_tv= (TextView)v.findViewById(R.id.ExperimentListingFragment_overview_tv_experiment_detail);
		mPrepare_expriment_preparation_tv= (TextView)v.findViewById(R.id.ExperimentListingFragment_prepare_tv_experiment_preparation);
		
		mOverview_radio_btn= (RadioButton)v.findViewById(R.id.ExperimentListingFragment_OverView_radio_btn);
		mPrepare_radio_btn= (RadioButton)v.findViewById(R.id.ExperimentListingFragment_prepare_radio_btn);		
		
		mOverview_Lin_Lay= (RelativeLayout)v.findViewById(R.id.ExperimentListingFragment_linear_layout_of_overview);
		mPrepare_Lin_Lay= (RelativeLayout)v.findViewById(R.id.ExperimentListingFragment_linear_layout_of_prepare);
		
		mStart_btn= (Button)v.findViewById(R.id.ExperimentListingFragment_start_btn);
		
		mExperiment_instruction_heading= (TextView)v.findViewById(R.id.ExperimentListingFragment_experiment_instruction_text);
		mExperiment_preparation_heading= (TextView)v.findViewById(R.id.ExperimentListingFragment_experiment_preparation_text);
		
		mExperiment_IV = (ImageView)v.findViewById(R.id.experimentImage);
		experiment_detail_heading = (TextView)v.findViewById(R.id.experiment_detail_heading);
		// The typefaces are static fields on MyApplication shared by the whole app, so this
		// fragment reads them instead of loading fonts itself.
		experiment_detail_heading.setTypeface(MyApplication.Helvetica_Med);
		
		mOverview_radio_btn.setTypeface(MyApplication.Helvetica_Med);
		mPrepare_radio_btn.setTypeface(MyApplication.Helvetica_Med);
		
		mOverview_expriment_Instructions_tv.setTypeface(MyApplication.HelveticaNeueLt);
		mPrepare_expriment_preparation_tv.setTypeface(MyApplication.HelveticaNeueLt);
		mExperiment_instruction_heading.setTypeface(MyApplication.Helvetica_Bold);
		mExperiment_preparation_heading.setTypeface(MyApplication.Helvetica_Bold);
		mStart_btn.setTypeface(MyApplication.Helvetica_Med);

		return v;
	}
	
	/**
	 * Turns the theme key and experiment name into a "Theme > Experiment" label for a "Themes"
	 * event. The name is compared with string resources, so it must match them in the current
	 * locale. For example, GRAND_FINALE with the Mirror_Image string gives "Grand Finale > Mirror
	 * Image". If the theme is known but the name matches none of its three, the event is still
	 * logged with an empty map. If the theme is unknown, nothing is logged.
	 */
	private void setFlurryEventCall(){
		if(mTheme_Name.equalsIgnoreCase("FUN_AND_FOREPLAY")){
			Map<String, String> articleParams = new HashMap<String, String>();
			if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Get_Steamy_in_the_Bathroom))){
				articleParams.put("experience", "Fun with foreplay > Get Steamy in the bathroom");				
			} else if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Sex_Up_your_Gameplay))){
				articleParams.put("experience", "Fun with foreplay > Spice Up your Gameplay");				
			} else if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Erotic_Body_Blueprint))){
				articleParams.put("experience", "Fun with foreplay > Erotic Body Blueprint");				
			}
			FlurryAgent.logEvent("Themes", articleParams);
		}else if(mTheme_Name.equalsIgnoreCase("HEIGHTING_SENSATION")){
			Map<String, String> articleParams = new HashMap<String, String>();
			if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Play_With_the_Volume))){
				articleParams.put("experience", "Heightening sensation > Play With the Volume");				
			} else if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Blindfolded_Sensations))){
				articleParams.put("experience", "Heightening sensation > Blindfolded Sensations");				
			}else if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Position_Perfection))){
				articleParams.put("experience", "Heightening sensation > Position Perfection");				
			}		
			FlurryAgent.logEvent("Themes", articleParams);
		}else if(mTheme_Name.equalsIgnoreCase("ADVENTUROUS_PLAY")){
			Map<String, String> articleParams = new HashMap<String, String>();
			if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Six_Minutes_of_Sweet_Sensation))){
				articleParams.put("experience", "Adventurous Play > Six Minutes of Sweet Sensation");				
			} else if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Lucky_Dip_Loving))){
				articleParams.put("experience", "Adventurous Play > Lucky Dip Loving");				
			}else if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Kinky_Cards))){
				articleParams.put("experience", "Adventurous Play > Kinky Cards");				
			}		
			FlurryAgent.logEvent("Themes", articleParams);
		}else if(mTheme_Name.equalsIgnoreCase("GRAND_FINALE")){
			Map<String, String> articleParams = new HashMap<String, String>();
			if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Double_the_Fun))){
				articleParams.put("experience", "Grand Finale > Double the Fun");				
			} else if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Sexual_Treasure_Hunt))){
				articleParams.put("experience", "Grand Finale > Treasure Hunt");				
			}else if(mExperiment_Name.equalsIgnoreCase(getResources().getString(R.string.Mirror_Image))){
				articleParams.put("experience", "Grand Finale > Mirror Image");				
			}		
			FlurryAgent.logEvent("Themes", articleParams);
		}
	}
	
	/**
	 * Runs after onCreateView, so every cached view exists. The activity is attached, so
	 * getResources works in the helpers called here.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setFlurryEventCall();
		// Widths read as zero before the first layout pass, so the tabs are made equal in a
		// one-time global layout listener.
		ViewTreeObserver viewTreeObserver = mOverview_radio_btn.getViewTreeObserver();
		if (viewTreeObserver.isAlive()) {
			viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@Override
				public void onGlobalLayout() {
					// Give both radio buttons the width of the wider one
					mOverview_radio_btn.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
					// The narrower button takes the wider one's width. For example, overview at
					// 180 px and prepare at 140 px sets prepare to 180. With equal widths, the
					// else branch just sets overview to its own width.
					if(mOverview_radio_btn.getWidth() > mPrepare_radio_btn.getWidth()){
						mPrepare_radio_btn
						.setWidth(mOverview_radio_btn.getWidth());
					}else{
						mOverview_radio_btn
						.setWidth(mPrepare_radio_btn.getWidth());
					}
					
					Log.d("Durex", "overview : "+mOverview_radio_btn.getWidth());
					Log.d("Durex", "prepare : "+mPrepare_radio_btn.getWidth());
				}
			});
		}
		Activity activity = getActivity();
		// Listeners and the default tab are set only while an activity is present. The image and
		// preparation text below are set either way.
		if (activity != null) {			
			mOverview_radio_btn.setOnClickListener(this);
			mPrepare_radio_btn.setOnClickListener(this);						
			
			mStart_btn.setOnClickListener(this);
					
            // The screen starts on the overview tab: its panel is shown and the prepare panel is
            // removed from layout.
            mOverview_radio_btn.setChecked(true);
            mOverview_Lin_Lay.setVisibility(View.VISIBLE);
            mPrepare_Lin_Lay.setVisibility(View.GONE);
            // The two trailing newlines add blank space after the description inside its panel.
            mOverview_expriment_Instructions_tv.setText(mExperiment_Description +"\n\n");
        }
		setExperimentImageAndExperimentPreparationText();		
	}
	
    private void setExperimentImageAndExperimentPreparationText() {
       	 	// The preparation text is the same resource for every experiment, whatever the theme
       	 	// or index.
       	 	mPrepare_expriment_preparation_tv.setText(getResources().getString(R.string.get_ready_exp_1_1));
   	 	setExperimentIcons(mExperiment_IV, mExperiment_Index);
   	 	
	}
    
	/**
	 * Handles clicks by view ID for the two tab buttons and the start button. The experiment image
	 * is visible only while the overview panel is shown.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		
		case R.id.ExperimentListingFragment_OverView_radio_btn:			
			mOverview_radio_btn.setChecked(true);			
			mOverview_Lin_Lay.setVisibility(View.VISIBLE);
            mPrepare_Lin_Lay.setVisibility(View.GONE);
			mExperiment_IV.setVisibility(View.VISIBLE);
			break;

		case R.id.ExperimentListingFragment_prepare_radio_btn:			
			mPrepare_radio_btn.setChecked(true);
			mOverview_Lin_Lay.setVisibility(View.GONE);
            mPrepare_Lin_Lay.setVisibility(View.VISIBLE);	
			mExperiment_IV.setVisibility(View.GONE);	
			break;
				
		case R.id.ExperimentListingFragment_start_btn:	

			// Logs the start press as a "Themes" event before any navigation.
			Map<String, String> articleParams = new HashMap<String, String>();
			articleParams.put("Action", "Take rating now button");
			FlurryAgent.logEvent("Themes", articleParams);
			
			// Clears the ENTER_PIN_POPUP flag with a synchronous commit, so it is already saved
			// when the next screen reads preferences.
			MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP", false).commit();
			// If APP_GUIDE_INFO is empty, no mode has been chosen yet, so the guide popup activity
			// opens with the four experiment values. "Automatic" or "Manual", in any case, goes to
			// the matching heart-rate fragment. For any other value, the press only logs the event
			// and clears the flag.
			if(MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", "").equals("")){
				Intent guideIntent = new Intent(getActivity(), AppGuide_PopUp_One_Activity.class);
				guideIntent.putExtra("mTheme_Name", mTheme_Name);
				guideIntent.putExtra("mExperiment_Name", mExperiment_Name);				
				guideIntent.putExtra("mExperiment_ID", mExperiment_ID);
				guideIntent.putExtra("isOptional", isOptional);
				getActivity().startActivity(guideIntent);
			} else if(MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", "").equalsIgnoreCase("Automatic")){
				// Replaces the main content area and adds the change to the back stack, so Back
				// returns to this detail screen. commitAllowingStateLoss lets the transaction run
				// even after the activity has saved its state.
				getActivity().getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.MainScreenFragmentActivity_fragment_content,
						new AutomaticHeartRateFragment(mTheme_Name, mExperiment_Name, mExperiment_ID, isOptional), "FRAGMET_NAME_AUTOMATIC_HEART_RATE")
				.addToBackStack("FRAGMET_NAME_AUTOMATIC_HEART_RATE")
				.commitAllowingStateLoss();
				
			} else if(MyApplication.APPLICATION_SHARED_PREFERNCES.getString("APP_GUIDE_INFO", "").equalsIgnoreCase("Manual")){
				// Same as the automatic branch, but with the manual fragment and its own tag,
				// which is also used as the back-stack name.
				getActivity().getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.MainScreenFragmentActivity_fragment_content,
						new ManualHeartRateFragment(mTheme_Name, mExperiment_Name, mExperiment_ID, isOptional), "FRAGMET_NAME_GET_READY_CHRONOMETER")
				.addToBackStack("FRAGMET_NAME_GET_READY_CHRONOMETER")
				.commitAllowingStateLoss();
			}						
			break;		
			
		default:
			break;
		}
	}
	
	/**
	 * Picks a drawable from the theme key, the optional flag and the position. Non-optional
	 * experiments get a separate image for each of positions 1 to 3. For example, ADVENTUROUS_PLAY
	 * at position 2 gives adventurous_play_two. An unknown theme or a position outside 1 to 3
	 * leaves the ImageView unchanged.
	 */
	public void setExperimentIcons(ImageView logo, int position) {
		Log.d("Durex", "position : "+position);
		if(mTheme_Name.equalsIgnoreCase("FUN_AND_FOREPLAY")){
			if(!isOptional){
				switch (position) {
				
				case 1:
					logo.setImageResource(R.drawable.fun_with_foreplay_one);			
					break;
					
				case 2:
					logo.setImageResource(R.drawable.fun_with_foreplay_two);			
					break;
					
				case 3:
					logo.setImageResource(R.drawable.fun_with_foreplay_three);			
					break;
				
				default:				
					break;
				}
			} else{
				// Optional experiments in a theme share one image, so positions 1 to 3 all set the
				// same drawable.
				switch (position) {
				
				case 1:
					logo.setImageResource(R.drawable.fun_forplay_optional_experiment_img);			
					break;
					
				case 2:
					logo.setImageResource(R.drawable.fun_forplay_optional_experiment_img);			
					break;
					
				case 3:
					logo.setImageResource(R.drawable.fun_forplay_optional_experiment_img);			
					break;
				
				default:				
					break;
				}
			}
		}else if(mTheme_Name.equalsIgnoreCase("HEIGHTING_SENSATION")){
			if(!isOptional){
				switch (position) {
				
				case 1:
					logo.setImageResource(R.drawable.heightening_sensation_one);			
					break;
					
				case 2:
					logo.setImageResource(R.drawable.heightening_sensation_two);			
					break;
					
				case 3:
					logo.setImageResource(R.drawable.heightening_sensation_three);			
					break;
				
				default:				
					break;
				}
			} else{
				// Same pattern for the optional experiments of this theme: one shared image for
				// every valid position.
				switch (position) {
				
				case 1:
					logo.setImageResource(R.drawable.height_sensation_optional_experiment_img);			
					break;
					
				case 2:
					logo.setImageResource(R.drawable.height_sensation_optional_experiment_img);			
					break;
					
				case 3:
					logo.setImageResource(R.drawable.height_sensation_optional_experiment_img);			
					break;
				
				default:				
					break;
				}
			}
		}else if(mTheme_Name.equalsIgnoreCase("ADVENTUROUS_PLAY")){
			if(!isOptional){
				switch (position) {
				
				case 1:
					logo.setImageResource(R.drawable.adventurous_play_one);			
					break;
					
				case 2:
					logo.setImageResource(R.drawable.adventurous_play_two);			
					break;
					
				case 3:
					logo.setImageResource(R.drawable.adventurous_play_three);			
					break;
				
				default:				
					break;
				}
			} else{
				// Same pattern for the optional experiments of this theme: one shared image for
				// every valid position.
				switch (position) {
				
				case 1:
					logo.setImageResource(R.drawable.adventurous_optional_experiment_img);			
					break;
					
				case 2:
					logo.setImageResource(R.drawable.adventurous_optional_experiment_img);			
					break;
					
				case 3:
					logo.setImageResource(R.drawable.adventurous_optional_experiment_img);			
					break;
				
				default:				
					break;
				}
			}
		}else if(mTheme_Name.equalsIgnoreCase("GRAND_FINALE")){
			if(!isOptional){
				switch (position) {
				
				case 1:
					logo.setImageResource(R.drawable.grand_finale_one);			
					break;
					
				case 2:
					logo.setImageResource(R.drawable.grand_finale_two);			
					break;
					
				case 3:
					logo.setImageResource(R.drawable.grand_finale_three);			
					break;
				
				default:				
					break;
				}
			} else{
				// Same pattern for the optional experiments of this theme: one shared image for
				// every valid position.
				switch (position) {
				
				case 1:
					logo.setImageResource(R.drawable.grand_finale_optional_experiment_img);			
					break;
					
				case 2:
					logo.setImageResource(R.drawable.grand_finale_optional_experiment_img);			
					break;
					
				case 3:
					logo.setImageResource(R.drawable.grand_finale_optional_experiment_img);			
					break;
				
				default:				
					break;
				}
			}
		}
	}
	
}
