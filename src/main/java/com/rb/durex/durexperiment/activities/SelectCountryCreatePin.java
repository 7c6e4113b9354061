/*
 * Lets the user pick a country from an alphabetically sorted dialog and shows the choice. It then
 * opens the terms screen, passing as the "index" extra the country's position in a fixed, unsorted
 * list. The terms screen turns that index into the name of the string resource holding the
 * country's text. onResume closes this screen once the application-wide accepted flag is true, so
 * accepting the terms and returning ends it. onViewTerms reopens the terms for the chosen country,
 * or shows an alert when none has been chosen.
 */
package com.rb.durex.durexperiment.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.facebook.Settings;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

import java.util.ArrayList;
import java.util.Collections;

public class SelectCountryCreatePin extends Activity{

	private static final String TAG = "Durex";
	private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";

	private TextView country_selected_tv;
	/**
	 * Position in the sorted display list, passed back to the dialog as the checked item so it
	 * reopens with the last choice marked; -1 checks nothing.
	 */
	private int selected_Where_from = -1;
	// Index of the selected country in the unsorted country list, used for the terms resource
	private int selected_terms_index = -1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.select_country_create_pin);
		country_selected_tv = (TextView) findViewById(R.id.SelectCountryCreatePin_country_tv);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Settings.publishInstallAsync(this, APP_ID);
		// The flag is a static on MyApplication, set to true by the terms screen's agree button
		// and to false by its Back handling.
		if(MyApplication.isAcceptedTermsAndConditionOfCreatePin){
			finish();
		}
	}


	/**
	 * Both lists are rebuilt on every call, so each lookup reads the current resource strings.
	 */
	public void onCountrySelect(View v){

		// Order of this list defines the index of each country's terms resource
		ArrayList<String> country_for_index = new ArrayList<String>();
		country_for_index.add(getResources().getString(R.string.Australia));
		country_for_index.add(getResources().getString(R.string.Bulgaria));
		country_for_index.add(getResources().getString(R.string.Canada));
		country_for_index.add(getResources().getString(R.string.China));
		country_for_index.add(getResources().getString(R.string.Colombia));
		country_for_index.add(getResources().getString(R.string.Czech));
		country_for_index.add(getResources().getString(R.string.France));
		country_for_index.add(getResources().getString(R.string.Greece));
		country_for_index.add(getResources().getString(R.string.Hong_Kong));
		country_for_index.add(getResources().getString(R.string.Hungary));
		country_for_index.add(getResources().getString(R.string.India));
		country_for_index.add(getResources().getString(R.string.Israel));
		country_for_index.add(getResources().getString(R.string.Malaysia));
		country_for_index.add(getResources().getString(R.string.Middle_East_Lebanon));
		country_for_index.add(getResources().getString(R.string.Peru));
		country_for_index.add(getResources().getString(R.string.Poland));
		country_for_index.add(getResources().getString(R.string.Portugal));
		country_for_index.add(getResources().getString(R.string.Romania));
		country_for_index.add(getResources().getString(R.string.Russia));
		country_for_index.add(getResources().getString(R.string.Scandinavia));
		country_for_index.add(getResources().getString(R.string.Serbia));
		country_for_index.add(getResources().getString(R.string.Singapore));
		country_for_index.add(getResources().getString(R.string.South_Africa));
		country_for_index.add(getResources().getString(R.string.Spain));
		country_for_index.add(getResources().getString(R.string.Taiwan));
		country_for_index.add(getResources().getString(R.string.Thailand));
		country_for_index.add(getResources().getString(R.string.Turkey));
		country_for_index.add(getResources().getString(R.string.UK));
		country_for_index.add(getResources().getString(R.string.Venezuela));
		country_for_index.add(getResources().getString(R.string.USA));
		country_for_index.add(getResources().getString(R.string.Germany));



		// Same strings as country_for_index, copied so that sorting them leaves the index list
		// untouched; Germany is added at index 30, and wherever it lands after sorting, choosing
		// it still looks up 30.
		ArrayList<String> country_for_display = new ArrayList<String>();
		country_for_display.add(getResources().getString(R.string.Australia));
		country_for_display.add(getResources().getString(R.string.Bulgaria));
		country_for_display.add(getResources().getString(R.string.Canada));
		country_for_display.add(getResources().getString(R.string.China));
		country_for_display.add(getResources().getString(R.string.Colombia));
		country_for_display.add(getResources().getString(R.string.Czech));
		country_for_display.add(getResources().getString(R.string.France));
		country_for_display.add(getResources().getString(R.string.Greece));
		country_for_display.add(getResources().getString(R.string.Hong_Kong));
		country_for_display.add(getResources().getString(R.string.Hungary));
		country_for_display.add(getResources().getString(R.string.India));
		country_for_display.add(getResources().getString(R.string.Israel));
		country_for_display.add(getResources().getString(R.string.Malaysia));
		country_for_display.add(getResources().getString(R.string.Middle_East_Lebanon));
		country_for_display.add(getResources().getString(R.string.Peru));
		country_for_display.add(getResources().getString(R.string.Poland));
		country_for_display.add(getResources().getString(R.string.Portugal));
		country_for_display.add(getResources().getString(R.string.Romania));
		country_for_display.add(getResources().getString(R.string.Russia));
		country_for_display.add(getResources().getString(R.string.Scandinavia));
		country_for_display.add(getResources().getString(R.string.Serbia));
		country_for_display.add(getResources().getString(R.string.Singapore));
		country_for_display.add(getResources().getString(R.string.South_Africa));
		country_for_display.add(getResources().getString(R.string.Spain));
		country_for_display.add(getResources().getString(R.string.Taiwan));
		country_for_display.add(getResources().getString(R.string.Thailand));
		country_for_display.add(getResources().getString(R.string.Turkey));
		country_for_display.add(getResources().getString(R.string.UK));
		country_for_display.add(getResources().getString(R.string.Venezuela));
		country_for_display.add(getResources().getString(R.string.USA));
		country_for_display.add(getResources().getString(R.string.Germany));

		// Natural String order compares char values, so capital letters sort before lowercase and
		// accented letters after plain ones.
		Collections.sort(country_for_display);		

		final CharSequence[] countryLanguageSelectionList ;
		// Kept final so the click listener can map the clicked row back to its text.
		countryLanguageSelectionList = country_for_display.toArray(new CharSequence[country_for_display.size()]);
		new AlertDialog.Builder(this)
				.setSingleChoiceItems(countryLanguageSelectionList,
						selected_Where_from,
						new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which_button) {

						Log.d(TAG, "which clicked : " +String.valueOf(countryLanguageSelectionList[which_button]));
						selected_Where_from = which_button;
						country_selected_tv.setText(countryLanguageSelectionList[which_button]);

						// indexOf compares the chosen text with the unsorted list; if two
						// resources resolve to the same text, both map to the earlier index.
						int index_from_counrty_for_index_array = country_for_index.indexOf(countryLanguageSelectionList[which_button]);
						selected_terms_index = index_from_counrty_for_index_array;
						Log.d(TAG, "index_from_counrty_for_index_array : " + index_from_counrty_for_index_array);
						Intent intent = new Intent(SelectCountryCreatePin.this,TermsAndConditions_OfCreatPin.class);
						// Passed as a string because the terms screen reads the extra with
						// getString and appends it to "tnc_".
						intent.putExtra("index", String.valueOf(index_from_counrty_for_index_array));
						startActivity(intent);

						// The dialog is dismissed after the terms screen is started, and
						// selected_Where_from keeps the choice for the next opening.
						dialog.dismiss();
					}
				}).show();
	}

	public void onViewTerms(View v){

		// Empty text is treated as no country chosen yet; only the dialog's click handler sets
		// this text.
		if(country_selected_tv.getText().toString().equals("")){
			MyApplication.showAlert(this, getResources().getString(R.string.CreatePin_Terms_Country_Name_Text));

		}else{

			Intent intent = new Intent(this,TermsAndConditions_OfCreatPin.class);
			// Reuses the index that the dialog stored, so it shows the same terms as the first
			// opening.
			intent.putExtra("index", String.valueOf(selected_terms_index));
			startActivity(intent);
		}

	}

}
