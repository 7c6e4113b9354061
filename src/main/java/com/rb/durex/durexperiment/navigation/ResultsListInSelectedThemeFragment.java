/*
 * Lists the stored experiment results for one theme and opens a detail screen for a tapped result.
 * The constructor maps the theme key to a theme id. onCreateView inflates the screen and a
 * separate header that setThemeName fills with the theme's logo and title. onActivityCreated loads
 * that theme's rows from ResultTable into mData and attaches the header and an adapter when rows
 * exist. onItemClick reads the tapped row back from mData and replaces the content area with an
 * ExperimentResultFragment.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.adapters.ResultsListingInSelectedThemeAdapter;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.model.ResultModel;

import java.sql.SQLException;
import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class ResultsListInSelectedThemeFragment extends ListFragment implements AdapterView.OnItemClickListener {

	private Context mContext;

	/**
	 * Rows for the current theme, in the order the adapter shows them below the header;
	 * onItemClick indexes into it.
	 */
	private ArrayList<ResultModel> mData;
	private ResultsListingInSelectedThemeAdapter mAdapter;

	private TextView mTheme_name_tv, mTheme_detail_tv, mHeading_tv;
	private ImageView mTheme_logo_iv;
	private View header;
	/**
	 * mTheme_Name is the raw theme key passed in; mTheme_Id is derived from it and used to query
	 * ResultTable.
	 */
	private String mTheme_Name, mTheme_Id;

	@SuppressLint("ValidFragment")
	public ResultsListInSelectedThemeFragment(Context activity, String from) {
		mContext = activity;
		mTheme_Name = from;
		// Keys are compared ignoring case, so "grand_finale" maps to "4"; a key outside these four
		// leaves mTheme_Id null.
		if (from.equalsIgnoreCase("FUN_AND_FOREPLAY")) {
			mTheme_Id = "1";
		} else if (from.equalsIgnoreCase("HEIGHTING_SENSATION")) {
			mTheme_Id = "2";
		} else if (from.equalsIgnoreCase("ADVENTUROUS_PLAY")) {
			mTheme_Id = "3";
		} else if (from.equalsIgnoreCase("GRAND_FINALE")) {
			mTheme_Id = "4";
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.result_list_in_selected_theme, container, false);

		mHeading_tv = (TextView) v.findViewById(R.id.ResultsListInSelectedThemeFragment_heading);

		header = inflater.inflate(R.layout.experiments_list_view_header_layout, null, false);

		mTheme_name_tv = (TextView) header.findViewById(R.id.ExperimentsListInSelectedThemeFragment_Theme_name_tv);
		mTheme_detail_tv = (TextView) header.findViewById(R.id.ExperimentsListInSelectedThemeFragment_Theme_detail_tv);
		mTheme_logo_iv = (ImageView) header.findViewById(R.id.ExperimentsListInSelectedThemeFragment_header_theme_logo);

		// Setting custom font
		mTheme_name_tv.setTypeface(MyApplication.Helvetica_Bold);
		mTheme_detail_tv.setTypeface(MyApplication.HelveticaNeueLt);
		mHeading_tv.setTypeface(MyApplication.Helvetica_Med);

		// Must run after the header views above are found, since it writes into them.
		setThemeName();

		return v;
	}

	/**
	 * Picks logo and title by the same four keys as the constructor; the title is the theme title
	 * and the result label joined by one space, while the detail line is set whatever the key.
	 */
	public void setThemeName() {
		if (mTheme_Name.equalsIgnoreCase("FUN_AND_FOREPLAY")) {
			mTheme_logo_iv.setImageResource(R.drawable.cropped_funforeplay_logo);
			mTheme_name_tv.setText(getResources().getString(R.string.Fun_with_Foreplay_title) + " "
					+ getResources().getString(R.string.ExperimentResult));

		} else if (mTheme_Name.equalsIgnoreCase("HEIGHTING_SENSATION")) {
			mTheme_logo_iv.setImageResource(R.drawable.cropped_heightsensation_logo);
			mTheme_name_tv.setText(getResources().getString(R.string.Heightening_Sensation_title) + " "
					+ getResources().getString(R.string.ExperimentResult));

		} else if (mTheme_Name.equalsIgnoreCase("ADVENTUROUS_PLAY")) {
			mTheme_logo_iv.setImageResource(R.drawable.croped_adventures_play_logo);
			mTheme_name_tv.setText(getResources().getString(R.string.Adventurous_Play_title) + " "
					+ getResources().getString(R.string.ExperimentResult));

		} else if (mTheme_Name.equalsIgnoreCase("GRAND_FINALE")) {
			mTheme_logo_iv.setImageResource(R.drawable.cropped_grandfinale_logo);
			mTheme_name_tv.setText(getResources().getString(R.string.Grand_Finale) + " "
					+ getResources().getString(R.string.ExperimentResult));
		}
		mTheme_detail_tv.setText(getResources().getString(R.string.Individual_experiment_results));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ResultTable result = new ResultTable(getActivity());

		try {
			result.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}

		mData = new ArrayList<ResultModel>();
		// The table is closed right after this read, so mData is the only copy of the rows the
		// screen uses.
		mData = result.getdata(mTheme_Id);

		result.close();
		// With no rows the whole list is hidden and the header is never attached.
		if (mData.size() > 0) {
			mAdapter = new ResultsListingInSelectedThemeAdapter(getActivity(), mData, getActivity().getSupportFragmentManager().beginTransaction());
			// The header takes position 0, shifting each result row down by one.
			getListView().addHeaderView(header);
			getListView().setAdapter(mAdapter);
			getListView().setOnItemClickListener(this);
		} else {
			getListView().setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Position 0 is the header and does nothing; otherwise row index is position - 1, so
		// tapping position 3 opens mData.get(2). Rating and heart-rate percentage must parse as
		// floats or parseFloat throws, and the back-stack entry lets Back return to this list.
		if (position != 0)
			getActivity()
					.getSupportFragmentManager()
					.beginTransaction()
					.replace(
							R.id.MainScreenFragmentActivity_fragment_content,
							new ExperimentResultFragment("result", Float.parseFloat(mData.get(position - 1).getRating()), Float.parseFloat(mData
									.get(position - 1).getPercentage_heart_rate()), mData.get(position - 1).getIsManual(), mData.get(position - 1)
									.getThemeId(), mData.get(position - 1).getExp_id(), mData.get(position - 1).getIsOptional(), mData
									.get(position - 1).getHr_min(), mData.get(position - 1).getAllowance(), mData.get(position - 1).getBpm(), mData
									.get(position - 1).getHeart_rate(), mData.get(position - 1).getAutoId()), "FRAGMET_NAME_EXPERIMENT_RESULT")
					.addToBackStack("FRAGMET_NAME_EXPERIMENT_RESULT").commit();
	}
}
