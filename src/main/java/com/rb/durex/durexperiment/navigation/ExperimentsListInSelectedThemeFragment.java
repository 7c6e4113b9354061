/*
 * Shows the three experiments of one theme in a list, with a scrolling header that carries the
 * theme logo, title and tagline, and two radio buttons that switch between the main and the
 * optional set. onCreateView inflates the screen and a detached header. onActivityCreated restores
 * the last radio choice from a static field in MyApplication, then calls setName to fill three
 * parallel lists. Those lists hold names, details and completion flags read from ResultTable, and
 * they feed an ExperimentsListAdapter. A radio click rebuilds the lists and the adapter and
 * records the choice. A row click opens ExperimentDetailFragment for that experiment.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.adapters.ExperimentsListAdapter;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lint's ValidFragment check flags fragments that take constructor arguments; this annotation
 * turns that check off for the class, which receives its context and theme key through the
 * constructor.
 */
@SuppressLint("ValidFragment")
public class ExperimentsListInSelectedThemeFragment extends ListFragment implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	/********************* Class variables **********************/
	private RadioButton mMain, mOptional;
	/**
	 * Replaced by a new adapter on every radio click rather than updated in place.
	 */
	private ExperimentsListAdapter mAdapter;
	/**
	 * Passed to the adapter and to ExperimentDetailFragment. It is reset to false in onCreateView
	 * and then set from the restored choice or from a radio click.
	 */
	private boolean isOptional;
	/**
	 * Added to the list as a header view, so it scrolls with the rows and takes list position 0.
	 */
	private View header;

	// header's variables
	private TextView mTheme_name_tv, mTheme_detail_tv, mHeading_tv;
	private ImageView mTheme_logo_iv;
	/**
	 * One of four theme keys, matched case-insensitively in setName. Any other value leaves the
	 * logo, title and lists as they were.
	 */
	private String mTheme_Name;
	/**
	 * Parallel lists: index i in each describes the same experiment, and index i shows at list
	 * position i + 1. The completion list holds "Yes" or "No".
	 */
	private ArrayList<String> experiments_names_array,
			experiments_details_array, experiments_Completed_array;
	/**
	 * Used only by getExperimentName, which reads resources through it instead of through
	 * getActivity().
	 */
	private Context mContext;

	/**
	 * The context and theme key come from the caller directly, not from a Bundle of arguments.
	 */
	public ExperimentsListInSelectedThemeFragment(Context activity,
			String theme_name) {
		this.mContext = activity;
		this.mTheme_Name = theme_name;
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The screen and the header are inflated here, but the lists are filled later, in
		// onActivityCreated.
		Log.d("Durex", "onCreateView :");
		View v = inflater.inflate(R.layout.experiments_list_in_theme_fragment,
				container, false);

		mMain = (RadioButton) v
				.findViewById(R.id.ExperimentsListInSelectedThemeFragment_required_radio_btn);
		mOptional = (RadioButton) v
				.findViewById(R.id.ExperimentsListInSelectedThemeFragment_optional_radio_btn);
		// Both buttons send clicks to onClick, which tells them apart by view id.
		mMain.setOnClickListener(this);
		mOptional.setOnClickListener(this);

		mHeading_tv = (TextView) v
				.findViewById(R.id.experiments_list_in_theme_fragment_heading);

		// Inflated without a parent so it stays detached until addHeaderView attaches it to the
		// list in onActivityCreated.
		header = inflater.inflate(R.layout.experiments_list_view_header_layout,
				null, false);

		mTheme_name_tv = (TextView) header
				.findViewById(R.id.ExperimentsListInSelectedThemeFragment_Theme_name_tv);
		mTheme_detail_tv = (TextView) header
				.findViewById(R.id.ExperimentsListInSelectedThemeFragment_Theme_detail_tv);
		mTheme_logo_iv = (ImageView) header
				.findViewById(R.id.ExperimentsListInSelectedThemeFragment_header_theme_logo);

		// The typefaces are static fields on MyApplication and must already be loaded when this
		// view is created.
		mTheme_name_tv.setTypeface(MyApplication.Helvetica_Bold);
		mTheme_detail_tv.setTypeface(MyApplication.HelveticaNeueLt);
		mMain.setTypeface(MyApplication.Helvetica_Med);
		mOptional.setTypeface(MyApplication.Helvetica_Med);
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);
		// Main is the default. onActivityCreated may switch to optional from the stored choice.
		isOptional = false;
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The list view exists by now, so getListView() and addHeaderView below can run.
		super.onActivityCreated(savedInstanceState);
		Log.d("Durex", "onActivityCreated:");

		/**
		 * Select higher width radio button and make the lower radio button also
		 * of the higher radiobutton width
		 */
		ViewTreeObserver viewTreeObserver = mMain.getViewTreeObserver();
		// A listener can only be added to a live observer. If it is not alive, the buttons keep
		// their own widths.
		if (viewTreeObserver.isAlive()) {
			viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

				@Override
				public void onGlobalLayout() {

					// Removes itself on its first call, so widths are equalised once. setWidth
					// asks for another layout pass, which would otherwise run this listener again.
					mMain.getViewTreeObserver()
							.removeGlobalOnLayoutListener(this);
					// The narrower button takes the wider one's width: with main at 120px and
					// optional at 90px, optional becomes 120px. On equal widths the else branch
					// sets main to its own width.
					if (mMain.getWidth() > mOptional.getWidth()) {
						mOptional.setWidth(mMain.getWidth());
					} else {
						mMain.setWidth(mOptional.getWidth());
					}
					Log.d("Durex", "overview : " + mMain.getWidth());
					Log.d("Durex", "prepare : " + mOptional.getWidth());
				}
			});
		}
		// Null means no choice has been stored yet, so the radios keep their layout state. "Main"
		// in any letter case selects main; any other stored value selects optional.
		if (MyApplication.EXPERIMENT_DETAIL_PREVIOUS_RADIO_BUTTON != null) {
			if (MyApplication.EXPERIMENT_DETAIL_PREVIOUS_RADIO_BUTTON
					.equalsIgnoreCase("Main")) {
				Log.d("Durex", "Main");
				mMain.setChecked(true);
				isOptional = false;
				mOptional.setChecked(false);
			} else {
				Log.d("Durex", "optional");
				mOptional.setChecked(true);
				isOptional = true;
				mMain.setChecked(false);
			}
		}
		// Must run before the adapter is built, because it creates the three lists the adapter
		// receives.
		setName();
		mAdapter = new ExperimentsListAdapter(
				getActivity(),
				getActivity().getSupportFragmentManager().beginTransaction(),
				mTheme_Name, isOptional, experiments_names_array,
				experiments_details_array, experiments_Completed_array);
		// The header goes in before setAdapter, which older Android versions require. It shifts
		// every row down by one position, and onItemClick relies on that shift.
		getListView().addHeaderView(header);
		getListView().setAdapter(mAdapter);
		getListView().setOnItemClickListener(this);

	}

	/**
	 * Sets the tagline, then picks the theme's logo and title, logs the visit to Flurry, and
	 * rebuilds all three lists. It is called on every radio click, so the analytics events fire
	 * again each time.
	 */
	public void setName() {
		String Play_with_at_least = getResources().getString(
				R.string.Play_with_at_least);
		String of_these_experiments = getResources().getString(
				R.string.of_these_experiments);
		// The count "1" is placed between two localised strings, with a space on each side.
		String final_st = Play_with_at_least + " 1 " + of_these_experiments;
		Spannable sb = new SpannableString(final_st);
		// The span starts one character past the prefix and ends where the suffix starts. With an
		// 18-character prefix it covers indices 19 to 21, the digit and its trailing space, in
		// BPM_COLOR.
		sb.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.BPM_COLOR)),
				Play_with_at_least.length() + 1,
				final_st.indexOf(of_these_experiments),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTheme_detail_tv.setText(sb);

		// Themes
		if (mTheme_Name.equalsIgnoreCase("FUN_AND_FOREPLAY")) {
			mTheme_logo_iv.setImageResource(R.drawable.cropped_funforeplay_logo);
			mTheme_name_tv.setText(getResources().getString(
					R.string.Fun_with_Foreplay_title));

			// Each theme logs two events: one named "themes" and one named "Themes", with slightly
			// different parameter values.
			HashMap<String, String> parameters_old = new HashMap<String, String>();
			parameters_old.put("themes", "Fun with Foreplay");
			FlurryAgent.logEvent("themes", parameters_old);
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("Themes", "Fun with foreplay");
			FlurryAgent.logEvent("Themes", parameters);

			// The main or optional set is chosen by mMain's checked state, not by isOptional. The
			// radio state must therefore be settled before this runs.
			if (mMain.isChecked()) {
				experiments_names_array = new ArrayList<String>();
				experiments_names_array.add(getResources().getString(
						R.string.Get_Steamy_in_the_Bathroom));
				experiments_names_array.add(getResources().getString(
						R.string.Sex_Up_your_Gameplay));
				experiments_names_array.add(getResources().getString(
						R.string.Erotic_Body_Blueprint));

				experiments_details_array = new ArrayList<String>();
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_1_exp_1_compulsory));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_1_exp_2_compulsory));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_1_exp_3_compulsory));

				// The arguments are theme id, experiment number within the theme, and "0" for the
				// main set or "1" for the optional set. Each entry costs one database query.
				experiments_Completed_array = new ArrayList<String>();
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"1", "1", "0"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"1", "2", "0"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"1", "3", "0"));

			} else {
				experiments_names_array = new ArrayList<String>();
				experiments_names_array
						.add(getResources()
								.getString(
										R.string.Additional_Inspiration_Food_for_Thought));
				experiments_names_array.add(getResources().getString(
						R.string.Additional_Inspiration_Tech_Turn));
				experiments_names_array
						.add(getResources()
								.getString(
										R.string.Additional_Inspiration_Tease_and_Touch));

				experiments_details_array = new ArrayList<String>();
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_1_exp_1_optional));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_1_exp_2_optional));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_1_exp_3_optional));

				// The same theme id and experiment numbers as the main branch, but with the
				// optional flag "1", so each optional experiment has its own completion record.
				experiments_Completed_array = new ArrayList<String>();
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"1", "1", "1"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"1", "2", "1"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"1", "3", "1"));

			}

		} else if (mTheme_Name.equalsIgnoreCase("HEIGHTING_SENSATION")) {
			mTheme_logo_iv
					.setImageResource(R.drawable.cropped_heightsensation_logo);
			mTheme_name_tv.setText(getResources().getString(
					R.string.Heightening_Sensation_title));

			HashMap<String, String> parameters_old = new HashMap<String, String>();
			parameters_old.put("themes", "Heightening Sensation");
			FlurryAgent.logEvent("themes", parameters_old);
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("Themes", "Heightening sensation");
			FlurryAgent.logEvent("Themes", parameters);

			// Same layout as the first theme: three names, three details and three completion
			// flags, now with theme id "2".
			if (mMain.isChecked()) {
				experiments_names_array = new ArrayList<String>();
				experiments_names_array.add(getResources().getString(
						R.string.Play_With_the_Volume));
				experiments_names_array.add(getResources().getString(
						R.string.Blindfolded_Sensations));
				experiments_names_array.add(getResources().getString(
						R.string.Position_Perfection));

				experiments_details_array = new ArrayList<String>();
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_2_exp_1_compulsory));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_2_exp_2_compulsory));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_2_exp_3_compulsory));

				experiments_Completed_array = new ArrayList<String>();
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"2", "1", "0"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"2", "2", "0"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"2", "3", "0"));

			} else {
				experiments_names_array = new ArrayList<String>();
				experiments_names_array.add(getResources().getString(
						R.string.Additional_Inspiration_Love_Bites));
				experiments_names_array.add(getResources().getString(
						R.string.Additional_Inspiration_All_Tied_Up));
				experiments_names_array
						.add(getResources()
								.getString(
										R.string.Additional_Inspiration_Mutual_Erotica));

				experiments_details_array = new ArrayList<String>();
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_2_exp_1_optional));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_2_exp_2_optional));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_2_exp_3_optional));

				experiments_Completed_array = new ArrayList<String>();
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"2", "1", "1"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"2", "2", "1"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"2", "3", "1"));

			}

		} else if (mTheme_Name.equalsIgnoreCase("ADVENTUROUS_PLAY")) {
			mTheme_logo_iv
					.setImageResource(R.drawable.croped_adventures_play_logo);
			mTheme_name_tv.setText(getResources().getString(
					R.string.Adventurous_Play_title));

			HashMap<String, String> parameters_old = new HashMap<String, String>();
			parameters_old.put("themes", "Adventurous Play");
			FlurryAgent.logEvent("themes", parameters_old);
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("Themes", "Adventurous Play");
			FlurryAgent.logEvent("Themes", parameters);

			// Theme id "3". The lists are rebuilt from scratch, so switching radios never mixes
			// entries from both sets.
			if (mMain.isChecked()) {
				experiments_names_array = new ArrayList<String>();
				experiments_names_array.add(getResources().getString(
						R.string.Six_Minutes_of_Sweet_Sensation));
				experiments_names_array.add(getResources().getString(
						R.string.Lucky_Dip_Loving));
				experiments_names_array.add(getResources().getString(
						R.string.Kinky_Cards));

				experiments_details_array = new ArrayList<String>();
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_3_exp_1_compulsory));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_3_exp_2_compulsory));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_3_exp_3_compulsory));

				experiments_Completed_array = new ArrayList<String>();
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"3", "1", "0"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"3", "2", "0"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"3", "3", "0"));

			} else {
				experiments_names_array = new ArrayList<String>();
				experiments_names_array
						.add(getResources()
								.getString(
										R.string.Additional_Inspiration_Commando_Styles));
				experiments_names_array
						.add(getResources()
								.getString(
										R.string.Additional_Inspiration_Striptease_sensation));
				experiments_names_array.add(getResources().getString(
						R.string.Additional_Inspiration_Lovers));

				experiments_details_array = new ArrayList<String>();
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_3_exp_1_optional));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_3_exp_2_optional));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_3_exp_3_optional));

				experiments_Completed_array = new ArrayList<String>();
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"3", "1", "1"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"3", "2", "1"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"3", "3", "1"));

			}

		} else if (mTheme_Name.equalsIgnoreCase("GRAND_FINALE")) {
			mTheme_logo_iv.setImageResource(R.drawable.cropped_grandfinale_logo);
			mTheme_name_tv.setText(getResources().getString(
					R.string.Grand_Finale));

			HashMap<String, String> parameters_old = new HashMap<String, String>();
			parameters_old.put("themes", "Grand Finale");
			FlurryAgent.logEvent("themes", parameters_old);
			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("Themes", "Grand Finale");
			FlurryAgent.logEvent("Themes", parameters);

			// Theme id "4". It follows the same pattern as the other three branches.
			if (mMain.isChecked()) {
				experiments_names_array = new ArrayList<String>();
				experiments_names_array.add(getResources().getString(
						R.string.Double_the_Fun));
				experiments_names_array.add(getResources().getString(
						R.string.Sexual_Treasure_Hunt));
				experiments_names_array
						.add(getResources().getString(R.string.Mirror_Image));

				experiments_details_array = new ArrayList<String>();
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_4_exp_1_compulsory));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_4_exp_2_compulsory));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_4_exp_3_compulsory));
				experiments_Completed_array = new ArrayList<String>();
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"4", "1", "0"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"4", "2", "0"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"4", "3", "0"));

			} else {
				experiments_names_array = new ArrayList<String>();
				experiments_names_array.add(getResources().getString(
						R.string.Additional_Inspiration_Sensuality));
				experiments_names_array.add(getResources().getString(
						R.string.Additional_Inspiration_Active));
				experiments_names_array.add(getResources().getString(
						R.string.Additional_Inspiration_Gameplay));

				experiments_details_array = new ArrayList<String>();
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_4_exp_1_optional));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_4_exp_2_optional));
				experiments_details_array.add(getResources().getString(
						R.string.longer_theme_4_exp_3_optional));
				experiments_Completed_array = new ArrayList<String>();
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"4", "1", "1"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"4", "2", "1"));
				experiments_Completed_array.add(getExperimentCompletedStatusFromDatabase(
						"4", "3", "1"));

			}

		}

	}

	/**
	 * Returns "Yes" when the query returns at least one row for the theme, experiment and set, and
	 * "No" otherwise. It opens and closes its own ResultTable on each call.
	 */
	public String getExperimentCompletedStatusFromDatabase(String themeid,
			String exp_id, String isOptional) {
		ResultTable result = new ResultTable(getActivity());
		/********************** Retrieve completion status ********************/
		try {
			result.open();
			Cursor c = result.getExperimentData(themeid, exp_id, isOptional);
			// Only the row count matters; the cursor is closed before any columns are read. The
			// early return closes the cursor and the table itself, because there is no finally
			// block.
			if (c.getCount() > 0) {
				c.close();
				result.close();
				return "Yes";
			}
			c.close();
		} catch (SQLException e) {
			// A SQLException is printed and then treated as not completed, so the method still
			// returns "No".
			e.printStackTrace();
		}
		// Reached both when there are no rows and after an exception, so the table is closed on
		// those paths too.
		result.close();
		return "No";
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.d("Durex", "position : " + position);
		// Position 0 is the header, so rows 1 to 3 map to list index position - 1. For example,
		// position 2 opens the second experiment with id "2". Header taps and any other position
		// fall through to default and do nothing.
		switch (position) {
		case 1:
			// Replaces the main content area and adds the change to the back stack, so Back
			// returns to this list. The position is passed both as a string and as an int
			// experiment number.
			getActivity()
					.getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.MainScreenFragmentActivity_fragment_content,
							new ExperimentDetailFragment(getActivity(),
									mTheme_Name, experiments_names_array
											.get(position - 1),
									experiments_details_array
											.get(position - 1), position + "",
									position, isOptional),
							"FRAGMET_NAME_EXPERIMENT_DETAIL")
					.addToBackStack("FRAGMET_NAME_EXPERIMENT_DETAIL")
					.commit();
			break;

		case 2:
			getActivity()
					.getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.MainScreenFragmentActivity_fragment_content,
							new ExperimentDetailFragment(getActivity(),
									mTheme_Name, experiments_names_array
											.get(position - 1),
									experiments_details_array
											.get(position - 1), position + "",
									position, isOptional),
							"FRAGMET_NAME_EXPERIMENT_DETAIL")
					.addToBackStack("FRAGMET_NAME_EXPERIMENT_DETAIL")
					.commit();
			break;
		case 3:
			getActivity()
					.getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.MainScreenFragmentActivity_fragment_content,
							new ExperimentDetailFragment(getActivity(),
									mTheme_Name, experiments_names_array
											.get(position - 1),
									experiments_details_array
											.get(position - 1), position + "",
									position, isOptional),
							"FRAGMET_NAME_EXPERIMENT_DETAIL")
					.addToBackStack("FRAGMET_NAME_EXPERIMENT_DETAIL")
					.commit();
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		// Both cases rebuild the lists and the adapter in the same way, and differ only in
		// isOptional and the stored choice.
		switch (v.getId()) {

		case R.id.ExperimentsListInSelectedThemeFragment_required_radio_btn:

			isOptional = false;
			// setName reads mMain.isChecked(), so the radio's checked state decides which set gets
			// loaded.
			setName();
			mAdapter = new ExperimentsListAdapter(getActivity(),
					getActivity().getSupportFragmentManager()
							.beginTransaction(), mTheme_Name, isOptional,
					experiments_names_array, experiments_details_array,
					experiments_Completed_array);
			// The header added in onActivityCreated stays on the list view, so setting a new
			// adapter does not add it again.
			getListView().setAdapter(mAdapter);
			getListView().setOnItemClickListener(this);
			// Stored in a static field so the next onActivityCreated restores this choice. "Main"
			// matches the equalsIgnoreCase check there.
			MyApplication.EXPERIMENT_DETAIL_PREVIOUS_RADIO_BUTTON = "Main";
			break;

		case R.id.ExperimentsListInSelectedThemeFragment_optional_radio_btn:

			isOptional = true;
			setName();
			mAdapter = new ExperimentsListAdapter(getActivity(),
					getActivity().getSupportFragmentManager()
							.beginTransaction(), mTheme_Name, isOptional,
					experiments_names_array, experiments_details_array,
					experiments_Completed_array);
			getListView().setAdapter(mAdapter);
			getListView().setOnItemClickListener(this);
			// Any value other than "Main" is read back as optional, so this exact spelling is not
			// required.
			MyApplication.EXPERIMENT_DETAIL_PREVIOUS_RADIO_BUTTON = "Optional";
			break;
		}
	}

	/**
	 * This method will return the Experiment name according to the experiment
	 * id which is passed in arguement
	 * 
	 * @param experiment_id
	 * @return the experiment name, or an empty string for an unknown id
	 */
	public String getExperimentName(String experiment_id) {
		// Ids 1 to 24 list all four themes in order, six per theme: three main experiments, then
		// three optional ones. Theme t, main experiment k has id 6(t-1)+k; optional experiment k
		// has id 6(t-1)+3+k. For example, theme 3, optional experiment 2 gives 12+3+2 = 17.
		String experiment_name = "";
		// Only exact digit strings match, so "01" or " 1" falls through every branch.
		if (experiment_id.equalsIgnoreCase("1"))
			experiment_name = mContext.getResources().getString(
					R.string.Get_Steamy_in_the_Bathroom);
		else if (experiment_id.equalsIgnoreCase("2"))
			experiment_name = mContext.getResources().getString(
					R.string.Sex_Up_your_Gameplay);
		else if (experiment_id.equalsIgnoreCase("3"))
			experiment_name = mContext.getResources().getString(
					R.string.Erotic_Body_Blueprint);
		else if (experiment_id.equalsIgnoreCase("4"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Food_for_Thought);
		else if (experiment_id.equalsIgnoreCase("5"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Tech_Turn);
		else if (experiment_id.equalsIgnoreCase("6"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Tease_and_Touch);
		else if (experiment_id.equalsIgnoreCase("7"))
			experiment_name = mContext.getResources().getString(
					R.string.Play_With_the_Volume);
		else if (experiment_id.equalsIgnoreCase("8"))
			experiment_name = mContext.getResources().getString(
					R.string.Blindfolded_Sensations);
		else if (experiment_id.equalsIgnoreCase("9"))
			experiment_name = mContext.getResources().getString(
					R.string.Position_Perfection);
		else if (experiment_id.equalsIgnoreCase("10"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Love_Bites);
		else if (experiment_id.equalsIgnoreCase("11"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_All_Tied_Up);
		else if (experiment_id.equalsIgnoreCase("12"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Mutual_Erotica);
		else if (experiment_id.equalsIgnoreCase("13"))
			experiment_name = mContext.getResources().getString(
					R.string.Six_Minutes_of_Sweet_Sensation);
		else if (experiment_id.equalsIgnoreCase("14"))
			experiment_name = mContext.getResources().getString(
					R.string.Lucky_Dip_Loving);
		else if (experiment_id.equalsIgnoreCase("15"))
			experiment_name = mContext.getResources().getString(
					R.string.Kinky_Cards);
		else if (experiment_id.equalsIgnoreCase("16"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Commando_Styles);
		else if (experiment_id.equalsIgnoreCase("17"))
			experiment_name = mContext
					.getResources()
					.getString(R.string.Additional_Inspiration_Striptease_sensation);
		else if (experiment_id.equalsIgnoreCase("18"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Lovers);
		else if (experiment_id.equalsIgnoreCase("19"))
			experiment_name = mContext.getResources().getString(
					R.string.Double_the_Fun);
		else if (experiment_id.equalsIgnoreCase("20"))
			experiment_name = mContext.getResources().getString(
					R.string.Sexual_Treasure_Hunt);
		else if (experiment_id.equalsIgnoreCase("21"))
			experiment_name = mContext.getResources().getString(
					R.string.Mirror_Image);
		else if (experiment_id.equalsIgnoreCase("22"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Sensuality);
		else if (experiment_id.equalsIgnoreCase("23"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Active);
		else if (experiment_id.equalsIgnoreCase("24"))
			experiment_name = mContext.getResources().getString(
					R.string.Additional_Inspiration_Gameplay);

		// Stays empty when no id matched.
		return experiment_name;
	}
}
