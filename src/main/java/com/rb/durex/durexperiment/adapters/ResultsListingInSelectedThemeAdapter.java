/*
 * Binds a list of saved experiment results to rows that each show a title, a scrollable
 * description and an icon, all chosen from the row's theme id, experiment id and optional flag.
 * getView reads each ResultModel from mData by index and fills the row. It then calls
 * setExperimentIcons, which takes the theme and flag from the mTheme_Id and isOptional fields that
 * getView has just set rather than from its arguments. Touch handling is split between two
 * listeners. The description's listener claims the gesture from its parent on press and, on
 * release, either opens the result or keeps scrolling. The parent's listener hands the gesture
 * back. Opening a result goes through onClick, which uses the FragmentTransaction supplied at
 * construction to swap in an ExperimentResultFragment.
 */
package com.rb.durex.durexperiment.adapters;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.OnSizeChangeListener;
import com.rb.durex.durexperiment.general.SizeChangeNotifyingTextView;
import com.rb.durex.durexperiment.model.ResultModel;
import com.rb.durex.durexperiment.navigation.ExperimentResultFragment;

import java.util.ArrayList;

/**
 * A ListView asks getCount for the number of rows and getView to build each one. Every lookup
 * indexes straight into mData by row position.
 */
public class ResultsListingInSelectedThemeAdapter extends BaseAdapter implements OnSizeChangeListener{

    /**
     * The constructor replaces this empty list with the caller's list by reference. getView and
     * onClick both read from that list, so onClick sees whatever model sits at the tapped index at
     * the moment of the tap.
     */
    private ArrayList<ResultModel> mData = new ArrayList<ResultModel>();
    /**
     * Reassigned on every getView call, so it holds the view-result layout of the most recently
     * built row only.
     */
    private LinearLayout View_Result_LL = null;
    private Context mContext;
    /**
     * onClick adds a replace and a back-stack entry to this transaction and then commits it. It
     * must therefore be non-null before any row is tapped.
     */
    private FragmentTransaction ft;
    private String mTheme_Id;

    /**
     * True only when the last bound row's flag equals "1" ignoring case. Any other value,
     * including "0", leaves it false.
     */
    private boolean isOptional;

    /**
     * Written on ACTION_DOWN and compared on ACTION_UP by the description listener. The fields are
     * shared by every row's listener, so they always hold the latest press. MotionEvent.getX and
     * getY are relative to the touched view, not the screen.
     */
    private float downXValue,
            downYValue;

    /**
     * Nothing is checked here. A null list makes getCount throw, and a null transaction makes the
     * first tap throw in onClick.
     */
    public ResultsListingInSelectedThemeAdapter(Context c, ArrayList<ResultModel> data, FragmentTransaction fragmentTransaction) {
        mContext = c;
        mData = data;
        ft = fragmentTransaction;
    }

    @Override
    public int getCount() {
        // Logs the size on every call, and the ListView calls this often during layout.
        Log.d("Durex", "mData.size()" + mData.size());
        return mData.size();
    }

    public Object getItem(int pos) {
        return null;
    }

    public long getItemId(int pos) {
        return 0;
    }

    /**
     * Builds a row, sets fonts and scrolling on the description, installs both touch listeners,
     * picks the background and fills in the texts and icon. The last step must come after the
     * mTheme_Id and isOptional assignments.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        View row = convertView;
        ImageView experimentIcon;
        SizeChangeNotifyingTextView theme_name, theme_detail;
        RelativeLayout realtive_layout;
        TextView view_result;
        // Both branches inflate a new row and look up the same child views, so the returned row is
        // always newly inflated whatever convertView holds.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Passing parent with attachToRoot false gives the row the parent's layout params
            // without adding it; the ListView attaches it itself.
            row = inflater.inflate(R.layout.result_list_layout, parent, false);
            experimentIcon = (ImageView) row.findViewById(R.id.result_list_layout_logo);
            theme_name = (SizeChangeNotifyingTextView) row.findViewById(R.id.result_list_layout_theme_name);
            theme_detail = (SizeChangeNotifyingTextView) row.findViewById(R.id.result_list_layout_theme_detail);
            realtive_layout = (RelativeLayout) row.findViewById(R.id.result_list_layout_main_rl);
            view_result = (TextView) row.findViewById(R.id.result_list_layout_view_my_result_tv);
            View_Result_LL = (LinearLayout) row.findViewById(R.id.result_list_layout_view_result_layout);
        } else {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.result_list_layout, parent, false);
            experimentIcon = (ImageView) row.findViewById(R.id.result_list_layout_logo);
            theme_name = (SizeChangeNotifyingTextView) row.findViewById(R.id.result_list_layout_theme_name);
            theme_detail = (SizeChangeNotifyingTextView) row.findViewById(R.id.result_list_layout_theme_detail);
            realtive_layout = (RelativeLayout) row.findViewById(R.id.result_list_layout_main_rl);
            view_result = (TextView) row.findViewById(R.id.result_list_layout_view_my_result_tv);
            View_Result_LL = (LinearLayout) row.findViewById(R.id.result_list_layout_view_result_layout);
        }

        // The typefaces come from shared static fields on MyApplication. Titles and the
        // view-result label use the bold face and the description uses the light face.
        theme_name.setTypeface(MyApplication.Helvetica_Bold);
        view_result.setTypeface(MyApplication.Helvetica_Bold);
        theme_detail.setTypeface(MyApplication.HelveticaNeueLt);
        // Lets the description scroll inside its own bounds when its text is taller than the view.
        // The touch listener below keeps the list from taking that vertical drag away.
        theme_detail.setMovementMethod(new ScrollingMovementMethod());
        // The listener returns false, so the TextView still gets the event and
        // ScrollingMovementMethod still scrolls the text after this code runs.
        theme_detail.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("Durex", "CHILD TOUCH");

                // Disallow the touch request for parent scroll on touch of child view
                switch (event.getAction()) {
                    // Only DOWN and UP are acted on; MOVE, CANCEL and other actions fall through
                    // the switch untouched. requestDisallowInterceptTouchEvent is passed up
                    // through every ancestor, so the ListView also stops intercepting.
                    case MotionEvent.ACTION_DOWN: {
                        downXValue = event.getX();
                        downYValue = event.getY();
                        // Disallow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    }

                    //calculate the moment of raising the finger
                    case MotionEvent.ACTION_UP: {
                        // Release point in the same view-local coordinates as downXValue and
                        // downYValue, so the differences below measure finger travel in pixels.
                        float currentX = event.getX();
                        float currentY = event.getY();
                        Log.e("Durex", "downXValue : " + downXValue);
                        Log.e("Durex", "downYValue : " + downYValue);
                        Log.e("Durex", "currentX : " + currentX);
                        Log.e("Durex", "currentY : " + currentY);

                        // no movement beyond the touch slop on either axis counts as a single touch
                        int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (Math.abs(currentX - downXValue) <= touchSlop && Math.abs(currentY - downYValue) <= touchSlop) {
                            // For example, a press at (10, 40) released at (11, 41) opens the
                            // result. A press at (10, 40) released at (10, 95) is treated as a
                            // scroll.
                            onClick(position);
                            // By this point onClick has already committed the fragment change for
                            // this row's captured position.
                            Log.e("Durex", "was single touch");
                            break;
                        } else {
                            // Disallow ScrollView to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            // Returning false below still lets the TextView handle the drag as a
                            // text scroll.
                            Log.e("Durex", "was scroll");
                            break;
                        }
                    }
                }
                // Handle ListView touch events.
                return false;
            }
        });

        // Each getView call replaces the parent's listener, so only the last one installed is
        // active, and v is the list itself. findViewById searches depth first and returns the
        // first description view among the current rows. Clearing the flag on that view's parent
        // also passes up the ancestor chain, which lets the list intercept and scroll again.
        parent.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {


                // findViewById returns null when no row with a description is attached yet, and
                // the catch absorbs the resulting NullPointerException.
                try {
                    // Allow ScrollView to intercept touch events once again.
                    View TextViewDetails = v.findViewById(R.id.result_list_layout_theme_detail);
                    TextViewDetails.getParent().requestDisallowInterceptTouchEvent(false);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                // Returning false leaves the ListView's own touch handling in place.
                return false;
            }
        });

        // Only the final row gets the closing background. For example, with 4 results, position 3
        // uses experiment_list_item_last_bg and positions 0 to 2 use the regular one. An empty
        // list never reaches here.
        if (position == mData.size() - 1) {
            realtive_layout.setBackgroundResource(R.drawable.experiment_list_item_last_bg);
        } else {
            realtive_layout.setBackgroundResource(R.drawable.experiment_list_item_bg);
        }

        // Both lookups take the raw strings from the model. A combination outside the 24 known
        // ones gives an empty title or description, not an error.
        theme_name.setText(getExperimentName(mData.get(position).getThemeId(), mData.get(position).getExp_id(), mData.get(position).getIsOptional()));
        theme_detail.setText(getExperimentDescription(mData.get(position).getThemeId(), mData.get(position).getExp_id(), mData.get(position).getIsOptional()));

        // mTheme_Id and isOptional are read by setExperimentIcons rather than passed to it, so
        // these assignments must stay above the setExperimentIcons call. Both fields describe the
        // last row bound, not any particular row.
        mTheme_Id = mData.get(position).getThemeId();
        // A null flag throws here. getExperimentName and getExperimentDescription compare it with
        // equals, which gives the same result because "1" and "0" have no case.
        if (mData.get(position).getIsOptional().equalsIgnoreCase("1")) {
            isOptional = true;
        } else {
            isOptional = false;
        }
        // parseInt throws NumberFormatException for a non-numeric or space-padded id. The name
        // lookups compare the string itself, so "02" parses to 2 and gets the second icon, yet
        // matches no title or description.
        setExperimentIcons(experimentIcon, Integer.parseInt(mData.get(position).getExp_id()));

        return row;
    }

    /**
     * Chains 24 branches, covering themes "1" to "4", experiments "1" to "3" and flags "0" or "1".
     * The combinations are distinct, so at most one branch matches and order is irrelevant. Any
     * null argument throws, because theme_id.equals runs first. For example, ("3", "2", "1")
     * resolves R.string.Additional_Inspiration_Striptease_sensation in the current locale.
     */
    public String getExperimentName(String theme_id, String experiment_id, String isOptional) {

        String experiment_name = "";

        // The flag must be exactly "0" or "1"; "true" or "00" falls through every branch.
        if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Get_Steamy_in_the_Bathroom);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Sex_Up_your_Gameplay);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Erotic_Body_Blueprint);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Food_for_Thought);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Tech_Turn);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Tease_and_Touch);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Play_With_the_Volume);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Blindfolded_Sensations);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Position_Perfection);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Love_Bites);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_All_Tied_Up);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Mutual_Erotica);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Six_Minutes_of_Sweet_Sensation);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Lucky_Dip_Loving);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Kinky_Cards);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Commando_Styles);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Striptease_sensation);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Lovers);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Double_the_Fun);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Sexual_Treasure_Hunt);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("0"))
            experiment_name = mContext.getResources().getString(R.string.Mirror_Image);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Sensuality);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Active);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("1"))
            experiment_name = mContext.getResources().getString(R.string.Additional_Inspiration_Gameplay);
        // Still the empty string when nothing matched, and getView shows it as a blank title.
        return experiment_name;
    }

    /**
     * Uses the same 24-way grid as getExperimentName, but resolves the longer_theme_N_exp_M
     * resources: flag "0" picks the compulsory variant and "1" the optional one. For example,
     * ("2", "3", "0") gives longer_theme_2_exp_3_compulsory. Null arguments throw, and an
     * unmatched combination returns "".
     */
    public String getExperimentDescription(String theme_id, String experiment_id, String isOptional) {

        String experiment_description = "";

        // Theme and flag are matched with equals and the experiment id with equalsIgnoreCase; for
        // digit strings the two behave the same.
        if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_1_exp_1_compulsory);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_1_exp_2_compulsory);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_1_exp_3_compulsory);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_1_exp_1_optional);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_1_exp_2_optional);

        else if (theme_id.equals("1") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_1_exp_3_optional);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_2_exp_1_compulsory);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_2_exp_2_compulsory);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_2_exp_3_compulsory);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_2_exp_1_optional);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_2_exp_2_optional);

        else if (theme_id.equals("2") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_2_exp_3_optional);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_3_exp_1_compulsory);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_3_exp_2_compulsory);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_3_exp_3_compulsory);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_3_exp_1_optional);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_3_exp_2_optional);

        else if (theme_id.equals("3") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_3_exp_3_optional);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_4_exp_1_compulsory);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_4_exp_2_compulsory);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("0"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_4_exp_3_compulsory);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("1") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_4_exp_1_optional);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("2") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_4_exp_2_optional);

        else if (theme_id.equals("4") && experiment_id.equalsIgnoreCase("3") && isOptional.equals("1"))
            experiment_description = mContext.getResources().getString(R.string.longer_theme_4_exp_3_optional);

        // Empty when no branch matched, which leaves the description view blank.
        return experiment_description;
    }

    /**
     * Reached only from the description listener when a press and release stay within the touch
     * slop. position is the row index captured in getView.
     */
    public void onClick(int position) {
        // Opens the result screen for the selected experiment
        Log.d("Durex", "position : " + position);

        // Rating and heart-rate percentage go through Float.parseFloat, which throws on null or
        // non-numeric text before any fragment is created. The other fields are passed as the
        // model's strings. The replace, back-stack entry and commit must come in this order so
        // that Back pops the result screen and shows the list again. The fragment tag and
        // back-stack name are the same string.
        ft.replace(R.id.MainScreenFragmentActivity_fragment_content, new ExperimentResultFragment("result",
                Float.parseFloat(mData.get(position).getRating()),
                Float.parseFloat(mData.get(position).getPercentage_heart_rate()),
                mData.get(position).getIsManual(),
                mData.get(position).getThemeId(), mData.get(position).getExp_id(),
                mData.get(position).getIsOptional(), mData.get(position).getHr_min(),
                mData.get(position).getAllowance(), mData.get(position).getBpm(),
                mData.get(position).getHeart_rate(), mData.get(position).getAutoId()),
                "FRAGMET_NAME_EXPERIMENT_RESULT").addToBackStack("FRAGMET_NAME_EXPERIMENT_RESULT").commit();
    }

    /**
     * The parameter named position holds the experiment id (1 to 3), not the row index. The theme
     * and optional flag come from the mTheme_Id and isOptional fields. A theme outside "1" to
     * "4" or an id outside 1 to 3 sets no image, leaving the layout's own image.
     */
    public void setExperimentIcons(ImageView logo, int position) {
        // Needs getView to have set mTheme_Id first; a null theme throws on the first comparison.
        // For example, theme "4" with isOptional false and id 2 selects grand_finale_two.
        Log.d("Durex", "position : " + position);
        // Theme matching ignores case, which makes no difference for digit ids. Each theme has two
        // branches: compulsory rows get a separate image per experiment, and optional rows share
        // one image.
        if (mTheme_Id.equalsIgnoreCase("1")) {
            if(!isOptional) {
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
                }
            }
            else
            {
                // All three optional experiments in this theme show the same image; the switch
                // only limits it to ids 1 to 3.
                switch(position)
                {
                    case 1:
                        logo.setImageResource(R.drawable.fun_forplay_optional_experiment_img);
                        break;
                    case 2:
                        logo.setImageResource(R.drawable.fun_forplay_optional_experiment_img);
                        break;
                    case 3:
                        logo.setImageResource(R.drawable.fun_forplay_optional_experiment_img);
                        break;
                }
            }

        } else if (mTheme_Id.equalsIgnoreCase("2")) {

            // For the second theme, a compulsory row picks one of three numbered images by
            // experiment id.
            if(!isOptional) {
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
                }
            }
            else
            {
                // Optional ids 1 to 3 share one image here too, and any other id leaves the icon
                // unchanged.
                switch(position)
                {
                    case 1:
                        logo.setImageResource(R.drawable.height_sensation_optional_experiment_img);
                        break;
                    case 2:
                        logo.setImageResource(R.drawable.height_sensation_optional_experiment_img);
                        break;
                    case 3:
                        logo.setImageResource(R.drawable.height_sensation_optional_experiment_img);
                        break;
                }
            }
        } else if (mTheme_Id.equalsIgnoreCase("3")) {

            // For the third theme, compulsory ids 1 to 3 map to their own images in order.
            if(!isOptional) {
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
                }
            }
            else
            {
                switch(position)
                {
                    case 1:
                        logo.setImageResource(R.drawable.adventurous_optional_experiment_img);
                        break;
                    case 2:
                        logo.setImageResource(R.drawable.adventurous_optional_experiment_img);
                        break;
                    case 3:
                        logo.setImageResource(R.drawable.adventurous_optional_experiment_img);
                        break;
                }
            }
        } else if (mTheme_Id.equalsIgnoreCase("4")) {

            // For the fourth theme, compulsory rows follow the same id-to-image order as the
            // others: 1, 2 and 3 map to one, two and three.
            if(!isOptional) {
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
                }
            }
            else
            {
                // This is the last optional branch. As in the other themes, ids 1 to 3 all show
                // grand_finale_optional_experiment_img, and any other value sets nothing.
                switch(position)
                {
                    case 1:
                        logo.setImageResource(R.drawable.grand_finale_optional_experiment_img);
                        break;
                    case 2:
                        logo.setImageResource(R.drawable.grand_finale_optional_experiment_img);
                        break;
                    case 3:
                        logo.setImageResource(R.drawable.grand_finale_optional_experiment_img);
                        break;
                }
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

    }
}
