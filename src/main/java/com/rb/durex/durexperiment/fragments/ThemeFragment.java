/*
 * Builds the theme list. When the fragment's activity is created, setThemesProgress first looks up
 * each theme's stored results through ResultTable and writes the completion, unlock and
 * current-week values into MyApplication's static fields. The list is then filled with theme names
 * and details from string resources. The values live in static fields, so they keep what the last
 * refresh wrote until it runs again.
 */
package com.rb.durex.durexperiment.fragments;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.adapters.ThemeListingAdapter;
import com.rb.durex.durexperiment.database.ResultTable;
import com.rb.durex.durexperiment.general.MyApplication;

import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Lists the four themes. A theme is completed once a result of it is stored; theme 1 is always
 * unlocked and each completed theme unlocks the next. The current week is the first unlocked
 * theme not completed yet.
 */
public class ThemeFragment extends ListFragment {

	/**
	 * Set in onCreateView and used there only to apply the medium typeface.
	 */
	private TextView mHeading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.theme_fragment, container, false);
		mHeading = (TextView) v.findViewById(R.id.them_header_TV);
		mHeading.setTypeface(MyApplication.Helvetica_Med);

		// Both shared flags are cleared each time this view is created.
		MyApplication.isRateUserExperienceFragment_isShown = false;
		MyApplication.is_Profile_fragment_shown = false;
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs before the list is filled, so the static flags are refreshed each time the
		// fragment's activity is created.
		setThemesProgress();

		// Index 0 is the empty cell; 1 to 4 are the themes in the adapter's order.
		ArrayList<String> names = new ArrayList<String>();
		names.add("");
		names.add(getResources().getString(R.string.Fun_with_Foreplay_title));
		names.add(getResources().getString(R.string.Heightening_Sensation_title));
		names.add(getResources().getString(R.string.Adventurous_Play_title));
		names.add(getResources().getString(R.string.Grand_Finale));

		// Runs parallel to names: index i of both lists is the same theme, so both need the same
		// length and order.
		ArrayList<String> details = new ArrayList<String>();
		details.add("");
		details.add(getResources().getString(R.string.Fun_with_Foreplay_detail));
		details.add(getResources().getString(R.string.Heightening_Sensation_detail));
		details.add(getResources().getString(R.string.Adventurous_Play_detail));
		details.add(getResources().getString(R.string.Grand_Finale_detail));

		// The adapter gets a transaction begun once, here, when the list is built.
		getListView().setAdapter(new ThemeListingAdapter(getActivity(), names, details,
				getActivity().getSupportFragmentManager().beginTransaction()));
	}

	private void setThemesProgress() {
		// Index i holds theme i + 1; for example, completed[2] is theme 3.
		boolean[] completed = new boolean[4];
		ResultTable result = new ResultTable(getActivity());
		// If opening fails, the stack trace is printed and the loop below still queries the table.
		try {
			result.open();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		for (int i = 0; i < 4; i++) {
			// A theme counts as completed when getdata, given its id as the text "1" to "4",
			// returns at least one row.
			completed[i] = result.getdata(String.valueOf(i + 1)).size() != 0;
		}
		// Closed right after the four lookups; the flags below use only the array.
		result.close();

		MyApplication.isTheme_One_Completed = completed[0];
		MyApplication.isTheme_Two_Completed = completed[1];
		MyApplication.isTheme_Three_Completed = completed[2];
		MyApplication.isTheme_Four_Completed = completed[3];
		MyApplication.isTheme_One_UnLocked = true;
		MyApplication.isTheme_Two_UnLocked = completed[0];
		MyApplication.isTheme_Three_UnLocked = completed[1];
		MyApplication.isTheme_Four_UnLocked = completed[2];

		// Stays "4" only when all four themes are completed. For example, completed = {true, true,
		// false, false} gives "3", and with theme 1 not completed it is "1".
		MyApplication.CurrentThemeWeek_is = "4";
		for (int i = 0; i < 4; i++) {
			if (!completed[i]) {
				MyApplication.CurrentThemeWeek_is = String.valueOf(i + 1);
				break;
			}
		}
	}
}
