/*
 * First step of a guide shown as a bottom-anchored popup. The user picks between two flows with a
 * toggle, and the popup passes the theme name, experiment name, experiment ID and optional flag it
 * received on to the next step. Next opens the Three popup tagged "Manual" when the toggle is
 * checked, or the Two popup tagged "Automatic" when it is not. The cross instead broadcasts the
 * matching flow action and closes. All three popups share the ENTER_PIN_POPUP preference: stopping
 * sets it, resuming with it set starts ResumedPopUpEnterPin, and navigation clicks, back and
 * destroy clear it.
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
import android.widget.ToggleButton;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.activities.ResumedPopUpEnterPin;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.MyConstants;

public class AppGuide_PopUp_One_Activity extends Activity  implements View.OnClickListener {
    private ToggleButton mManual_automatic_button;
    private ImageView mCross_IV;
    private Button mNext_IV;
    private int xmargin;
    private int ymargin;
    private TextView heartrate_Tv_1,heartMonitor,mHeading_tv;
    private TextView mFlash_Heading_tv,mApp_Des_tv;
    private int screenHeight,Screenwidth;

    /**
     * Copied from the launching intent's extras in setUpViews and forwarded unchanged in every
     * outgoing intent and broadcast.
     */
    private String mTheme_Name, mExperiment_Name, mExperiment_ID;
    /**
     * Read with getBoolean, so it is false when the extra is absent.
     */
    private boolean isOptional;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature only takes effect before content is set, so the window setup must
        // run ahead of setContentView.
        setUpDialogProperties();

        setContentView(R.layout.alert_pop_1);


        setUpViews();
    }

    private void setUpDialogProperties() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Pins the popup to the bottom edge, centred horizontally, over a transparent background
        // so only the layout's own shapes show.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        getWindow().setAttributes(lp);
    }

    private void setUpViews() {
        mCross_IV = (ImageView) findViewById(R.id.app_guid_cross);
        mNext_IV = (Button) findViewById(R.id.nextbtn_appguide);
        mHeading_tv = (TextView) findViewById(R.id.app_guideTV);
        mFlash_Heading_tv = (TextView)findViewById(R.id.phoneFlash_TV);
        mApp_Des_tv = (TextView)findViewById(R.id.appGuide_desc_TV);
        heartMonitor = (TextView) findViewById(R.id.haert_monitor);
        heartrate_Tv_1 = (TextView) findViewById(R.id.heartrate_Tv_1);
        mManual_automatic_button = (ToggleButton) findViewById(R.id.toggleBtn);
        mManual_automatic_button.setOnClickListener(this);
        mManual_automatic_button.setTypeface(MyApplication.Helvetica_Med);
        heartMonitor.setTypeface(MyApplication.Helvetica_Med);
        mFlash_Heading_tv.setTypeface(MyApplication.Helvetica_Bold);
        mApp_Des_tv.setTypeface(MyApplication.HelveticaNeueLt);
        mHeading_tv.setTypeface(MyApplication.Helvetica_Bold);
        heartrate_Tv_1.setTypeface(MyApplication.HelveticaNeueLt);
        mCross_IV.setOnClickListener(this);
        mNext_IV.setOnClickListener(this);

        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // these calls throw. A missing string key comes back as null and is forwarded as null.
        mTheme_Name = getIntent().getExtras().getString("mTheme_Name");
        mExperiment_Name = getIntent().getExtras().getString("mExperiment_Name");
        mExperiment_ID = getIntent().getExtras().getString("mExperiment_ID");
        isOptional = getIntent().getExtras().getBoolean("isOptional");
    }

    /**
     * Returning true without calling super skips Activity's default handling, which finishes a
     * dialog-styled window on a tap outside it, so stray taps do not close the popup.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
         /*Consume touch event*/
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

            // The toggle has already flipped its own state before this listener runs. Its checked
            // value only matters later, when next or cross is pressed.
            case R.id.toggleBtn:
                if (mManual_automatic_button.isChecked()) {
                    mManual_automatic_button.setChecked(true);
                } else {
                    mManual_automatic_button.setChecked(false);
                }

                break;

            case R.id.nextbtn_appguide:

                // Cleared before starting the next popup because the new activity resumes before
                // this one stops. If the flag were still set from an earlier stop, the next
                // popup's onResume would open the PIN screen.
                MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();

                if (mManual_automatic_button.isChecked()) {

                    Intent intent = new Intent(this, AppGuide_PopUp_Three_Activity.class);
                    intent.putExtra("mTheme_Name", mTheme_Name);
                    intent.putExtra("mExperiment_Name", mExperiment_Name);
                    intent.putExtra("mExperiment_ID", mExperiment_ID);
                    // Two and Three read this Which value to decide which flow broadcast to send.
                    intent.putExtra("Which", "Manual");
                    intent.putExtra("isOptional",isOptional);
                    startActivity(intent);
                    // Finishing here means pressing back on the next step does not return to this
                    // popup.
                    finish();


                } else {
                    Intent intent = new Intent(this, AppGuide_PopUp_Two_Activity.class);
                    intent.putExtra("mTheme_Name", mTheme_Name);
                    intent.putExtra("mExperiment_Name", mExperiment_Name);
                    intent.putExtra("mExperiment_ID", mExperiment_ID);
                    intent.putExtra("Which", "Automatic");
                    intent.putExtra("isOptional",isOptional);
                    startActivity(intent);
                    finish();

                }

                break;
            case R.id.app_guid_cross:

                MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();

                Log.d("Durex", "close dialog");
                if (mManual_automatic_button.isChecked()) {
                    // No further popup opens on this path. The broadcast carries the same four
                    // values so that its receiver can continue the chosen flow directly.
                    Intent br_Manual = new Intent(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_MANUAL_FLOW);
                    br_Manual.putExtra("mTheme_Name", mTheme_Name);
                    br_Manual.putExtra("mExperiment_Name", mExperiment_Name);
                    br_Manual.putExtra("mExperiment_ID", mExperiment_ID);
                    br_Manual.putExtra("isOptional", isOptional);
                    sendBroadcast(br_Manual);
                } else {
                    Intent br_Automatic = new Intent(MyConstants.BROADCAST_ACTION_FOR_APP_GUIDE_AUTOMATIC_FLOW);
                    br_Automatic.putExtra("mTheme_Name", mTheme_Name);
                    br_Automatic.putExtra("mExperiment_Name", mExperiment_Name);
                    br_Automatic.putExtra("mExperiment_ID", mExperiment_ID);
                    br_Automatic.putExtra("isOptional", isOptional);
                    sendBroadcast(br_Automatic);
                }

                finish();
                break;


        }
    }

    @Override
    protected void onDestroy() {
        // During finish this runs after onStop, so it undoes the true written there. The flag
        // survives only when the popup is stopped without being destroyed, for example when it is
        // sent to the background.
        MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();

        super.onDestroy();

    }

    @Override
    protected void onStop() {
        // commit writes synchronously, so the value is stored before the activity leaves the
        // foreground.
        MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",true).commit();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("Durex","onresume of appguid");

        // This is true only after an onStop that was not followed by onDestroy, so returning to a
        // backgrounded popup shows the PIN-entry screen on top. It defaults to false when the key
        // was never written.
        if (MyApplication.APPLICATION_SHARED_PREFERNCES.getBoolean("ENTER_PIN_POPUP",false)){
            Intent intent  = new Intent(this, ResumedPopUpEnterPin.class);
            startActivity(intent);
        }


    }

    @Override
    public void onBackPressed() {
        // Cleared before super finishes the activity, matching the clear done by the navigation
        // clicks.
        MyApplication.APPLICATION_SHARED_PREFERNCES.edit().putBoolean("ENTER_PIN_POPUP",false).commit();

        super.onBackPressed();
    }
}
