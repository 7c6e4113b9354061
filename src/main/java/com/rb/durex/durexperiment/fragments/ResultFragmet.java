/*
 * Lists the four result themes and opens a per-theme results list when an unlocked theme is
 * tapped. onCreateView logs the visit and styles the header. onResume first recomputes which
 * themes are unlocked by counting stored results per theme id in the database, then rebuilds the
 * list adapter and click listener. The unlock flags are static fields on MyApplication, so
 * getResultsUnlock has to run before the listener reads them. Rows 1 to 4 line up with theme ids
 * "1" to "4" and with the four theme titles.
 */
package com.rb.durex.durexperiment.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.adapters.ResultListingAdapter;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.model.ResultModel;
import com.rb.durex.durexperiment.navigation.ResultsListInSelectedThemeFragment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ResultFragmet extends ListFragment{

	private ResultTable mResultTable;
	private ArrayList<String> mData;
	private ResultListingAdapter mAdapter;

	private TextView mHeading;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v=inflater.inflate(R.layout.result_fragment, container,false);
		
		
		//For Flurry
		{
			Map<String, String> parameters_old = new HashMap<String, String>();
		    parameters_old.put("Section visited", "Results");
		    FlurryAgent.logEvent("Section visited",parameters_old);
		    
		    Map<String, String> parameters = new HashMap<String, String>();
		    parameters.put("Navigation", "Results");
		    FlurryAgent.logEvent("Navigation",parameters);
		}
		
		
		mHeading=(TextView)v.findViewById(R.id.ResultFragmet_header_TV);
		
		mHeading.setTypeface(MyApplication.Helvetica_Med);
		
		// Clears the MyApplication flags for the rate-experience and profile screens while the
		// results list is shown.
		MyApplication.isRateUserExperienceFragment_isShown = false;
		MyApplication.is_Profile_fragment_shown=false;
		
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
	
		// Has to come before the listener setup below, since that listener reads the flags this
		// call sets.
		getResultsUnlock();
		
		// Rebuilt on every resume. Index 0 holds an empty string, so the four theme titles sit at
		// positions 1 to 4, matching the switch cases below.
		mData=new ArrayList<String>();
		mData.add("");
		mData.add(getResources().getString(R.string.Fun_with_Foreplay_title));
		mData.add(getResources().getString(R.string.Heightening_Sensation_title));
		mData.add(getResources().getString(R.string.Adventurous_Play_title));
		mData.add(getResources().getString(R.string.Grand_Finale));
		
		mAdapter=new ResultListingAdapter(getActivity(), mData);
		getListView().setAdapter(mAdapter);

		getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// A new transaction is begun on every tap but committed only when the tapped theme
				// is unlocked; for a locked theme nothing is shown.
				FragmentManager fm = getActivity().getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();

				switch (position) {
				// Each case passes its theme key to the results fragment. Replacing the content
				// container and adding to the back stack under one shared name lets Back return to
				// this list.
				case 1:
					if (MyApplication.isTheme_One_Result_UnLocked) {
						ResultsListInSelectedThemeFragment fragment = new ResultsListInSelectedThemeFragment(getActivity(), "FUN_AND_FOREPLAY");
						if (fragment.isAdded()) {
							ft.show(fragment);
						} else {
							ft.replace(R.id.MainScreenFragmentActivity_fragment_content,fragment,"FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT");
							ft.addToBackStack("FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT");
						}
						ft.commit();
					}
					break;

				case 2:
					if (MyApplication.isTheme_Two_Result_UnLocked) {
						ResultsListInSelectedThemeFragment fragment = new ResultsListInSelectedThemeFragment(getActivity(),"HEIGHTING_SENSATION");
						if (fragment.isAdded()) {
							ft.show(fragment);
						} else {
							ft.replace(R.id.MainScreenFragmentActivity_fragment_content,fragment,"FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT");
							ft.addToBackStack("FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT");
						}
						ft.commit();
					}
					
					break;
				
				case 3:
					if (MyApplication.isTheme_Three_Result_UnLocked) {
						ResultsListInSelectedThemeFragment fragment = new ResultsListInSelectedThemeFragment(getActivity(),"ADVENTUROUS_PLAY");
						if (fragment.isAdded()) {
							ft.show(fragment);
						} else {
							ft.replace(R.id.MainScreenFragmentActivity_fragment_content,fragment,"FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT");
							ft.addToBackStack("FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT");
						}
						ft.commit();
					}
					break;
					
				case 4:
					if (MyApplication.isTheme_Four_Result_UnLocked) {
						ResultsListInSelectedThemeFragment fragment = new ResultsListInSelectedThemeFragment(getActivity(),"GRAND_FINALE");
						if (fragment.isAdded()) {
							ft.show(fragment);
						} else {
							ft.replace(R.id.MainScreenFragmentActivity_fragment_content,fragment,"FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT");
							ft.addToBackStack("FRAGMET_NAME_RESULT_LIST_THEME_FRAGMENT");
						}
						ft.commit();
					}
					break;

				// Position 0, the empty first row, and any other position do nothing.
				default:
					break;
				}

			}
		});
	}

	/**
	 * A theme's flag becomes true once at least one result exists for its id. Flags are only ever
	 * raised here, never cleared.
	 */
	private void getResultsUnlock(){
		

		if (getLengthOfResultsAgainstThemeId("1") != 0) {
			MyApplication.isTheme_One_Result_UnLocked = true;
		}
		if (getLengthOfResultsAgainstThemeId("2") != 0) {
			MyApplication.isTheme_Two_Result_UnLocked = true;
		}
		if (getLengthOfResultsAgainstThemeId("3") != 0) {
			MyApplication.isTheme_Three_Result_UnLocked = true;
		}
		if (getLengthOfResultsAgainstThemeId("4") != 0) {
			MyApplication.isTheme_Four_Result_UnLocked = true;
		}
	}

	/**
	 * Opens a fresh ResultTable, fetches the rows for the given theme id with getdata, closes the
	 * table and returns the row count. For example, two saved results for theme "3" give 2, which
	 * unlocks theme three. Each call opens and closes its own table, so every resume does this
	 * four times.
	 */
	private int getLengthOfResultsAgainstThemeId(String _id) {

		ResultTable result = new ResultTable(getActivity());
		try {
			result.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		ArrayList<ResultModel> mData = new ArrayList<ResultModel>();

		mData = result.getdata(_id);
		result.close();
		return mData.size();
	}
	
}
