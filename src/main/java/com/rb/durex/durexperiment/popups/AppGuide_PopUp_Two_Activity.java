/*
 * Guide step reached from the first popup when its toggle is unchecked; it shows the automatic
 * heart-beat text. Dismiss and cross both broadcast one of two flow actions, chosen by whether the
 * Which extra matches "Automatic" ignoring case. Each broadcast carries the theme name, experiment
 * name, experiment ID and optional flag received at launch, after which the popup finishes. It
 * keeps the shared ENTER_PIN_POPUP convention: set on stop, checked on resume to start
 * ResumedPopUpEnterPin, and cleared by clicks, back and destroy.
 */
package com.rb.durex.durexperiment.popups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.activities.ResumedPopUpEnterPin;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;

public class AppGuide_PopUp_Two_Activity extends Activity implements  View.OnClickListener{

    private Button mDissmiss_btn;
    private TextView mHeading_tv,mDetail_tv,mAppGuide_PopUp_Two_Fragment_phoneFlash_TV;
    private ImageView mCross_IV;
    /**
     * Filled from the Which extra; the first popup sends "Automatic" when it opens this screen.
     */
    private String mWhich_Fragment_to_Show;
    private String mTheme_Name, mExperiment_Name, mExperiment_ID;
    private boolean isOptional;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features are requested before setContentView because they cannot be changed once
        // content is set.
        setUpDialogProperties();
        setContentView(R.layout.alert_pop_2);
        setupViews();
    }

    private void setUpDialogProperties() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Bottom gravity alone keeps the popup on the lower edge of the screen.
        lp.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(lp);
    }

    /**
     * Returning true here stops Activity from finishing the dialog-styled window when the user
     * taps outside it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
         /*Consume touch event*/
        return true;
    }

    private void setupViews(){
        mHeading_tv = (TextView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_app_guideTV);
        mCross_IV = (ImageView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_app_guid_cross);
        mDissmiss_btn = (Button) findViewById(R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide);
        mAppGuide_PopUp_Two_Fragment_phoneFlash_TV = (TextView)findViewById(R.id.AppGuide_PopUp_Two_Fragment_phoneFlash_TV) ;
        mCross_IV.setOnClickListener(this);
        mDissmiss_btn.setOnClickListener(this);
        mDetail_tv = (TextView) findViewById(R.id.AppGuide_PopUp_Two_Fragment_heartrate_Tv_1);
        // Replaces whatever text the layout defines with the automatic-flow message.
        mDetail_tv.setText(getResources().getString(R.string.YOU_MAKE_MY_HEART_BEAT_automatic));
        mHeading_tv.setTypeface(MyApplication.Helvetica_Bold);
        mAppGuide_PopUp_Two_Fragment_phoneFlash_TV.setTypeface(MyApplication.Helvetica_Bold);
        mDetail_tv.setTypeface(MyApplication.HelveticaNeueLt);
        mDissmiss_btn.setTypeface(MyApplication.Helvetica_Med);

        mTheme_Name = getIntent().getExtras().getString("mTheme_Name");
        mExperiment_Name = getIntent().getExtras().getString("mExperiment_Name");
        mExperiment_ID = getIntent().getExtras().getString("mExperiment_ID");
        // Must be non-null, since onClick calls equalsIgnoreCase on it without a check.
        mWhich_Fragment_to_Show = getIntent().getExtras().getString("Which");

        // Defaults to false when the launching intent omits the key.
        isOptional = getIntent().getExtras().getBoolean("isOptional");

    }

    @Override
    public void onClick(View v) {
        // Cleared first so that the activity revealed when this popup finishes reads false in its
        // own onResume, before this popup's onStop sets the flag again.
        MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();

        switch (v.getId()){
            case R.id.AppGuide_PopUp_Two_Fragment_nextbtn_appguide:
                // Only a case-insensitive "Automatic" takes this branch; null throws, and every
                // other value falls through to the manual broadcast.
                if (mWhich_Fragment_to_Show.equalsIgnoreCase("Automatic")) {
                    Intent br_Automatic = new Intent(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_AUTOMATIC_FLOW);
                    br_Automatic.putExtra("mTheme_Name", mTheme_Name);
                    br_Automatic.putExtra("mExperiment_Name", mExperiment_Name);
                    br_Automatic.putExtra("mExperiment_ID", mExperiment_ID);
                    br_Automatic.putExtra("isOptional",isOptional);

                    sendBroadcast(br_Automatic);
                } else {
                    Intent br_Manual = new Intent(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_MANUAL_FLOW);
                    br_Manual.putExtra("mTheme_Name", mTheme_Name);
                    br_Manual.putExtra("mExperiment_Name", mExperiment_Name);
                    br_Manual.putExtra("mExperiment_ID", mExperiment_ID);
                    br_Manual.putExtra("isOptional",isOptional);
                    sendBroadcast(br_Manual);
                }

                // finish runs onStop and then onDestroy, and the onDestroy write leaves the flag
                // false.
                finish();
                break;

            // The cross behaves exactly like dismiss, so either button ends the guide with the
            // same broadcast.
            case R.id.AppGuide_PopUp_Two_Fragment_app_guid_cross:
                if (mWhich_Fragment_to_Show.equalsIgnoreCase("Automatic")) {
                    Intent br_Automatic = new Intent(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_AUTOMATIC_FLOW);
                    br_Automatic.putExtra("mTheme_Name", mTheme_Name);
                    br_Automatic.putExtra("mExperiment_Name", mExperiment_Name);
                    br_Automatic.putExtra("mExperiment_ID", mExperiment_ID);
                    br_Automatic.putExtra("isOptional",isOptional);
                    sendBroadcast(br_Automatic);
                } else {
                    Intent br_Manual = new Intent(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_MANUAL_FLOW);
                    br_Manual.putExtra("mTheme_Name", mTheme_Name);
                    br_Manual.putExtra("mExperiment_Name", mExperiment_Name);
                    br_Manual.putExtra("mExperiment_ID", mExperiment_ID);
                    br_Manual.putExtra("isOptional",isOptional);
                    sendBroadcast(br_Manual);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("Durex","onresume of appguid");

        // True only if onStop ran without a following onDestroy, meaning the popup was
        // backgrounded and has now returned.
        if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("ENTER_PIN_POPUP",false)){
            Intent intent  = new Intent(this, ResumedPopUpEnterPin.class);
            startActivity(intent);
        }

    }

    @Override
    protected void onStop() {

        // Written synchronously with commit so the flag is stored before another screen can read
        // it.
        MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",true).commit();

        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Clearing the flag here keeps a back press from counting as a backgrounding that would
        // later require the PIN.
        MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Undoes the true written by onStop, so a popup that has fully closed leaves the flag
        // false.
        MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();
        super.onDestroy();
    }
}
