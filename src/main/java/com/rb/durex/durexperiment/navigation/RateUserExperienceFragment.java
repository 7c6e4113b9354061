/*
 * Collects a pleasure rating from a slider, then scores the measured heart rate against the user's
 * age, gender and fitness level before opening the experiment result. onActivityCreated loads the
 * profile rows into UserData. Every scoring method reads the first row, so all of them depend on
 * that load having run and found a row. Maximum heart rate comes from age formulas blended by
 * fitness level, while the minimum and an allowance come from HeartRateDataTable. The percentage
 * places bpm plus allowance within the range from that minimum to that maximum.
 */
package com.rb.durex.durexperiment.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.database.BasicProfileTable;
import com.rb.durex.durexperiment.database.ExtendedProfileTable;
import com.rb.durex.durexperiment.database.HeartRateDataTable;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.model.ExtendedProfileModel;
import com.rb.durex.durexperiment.model.ProfileModel;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public class RateUserExperienceFragment extends Fragment implements View.OnClickListener
{
	private TextView mHEading_tv;
	private TextView mFirst_tv;
	private Button mViewResults_btn;

	private SeekBar mSeekBar;
	private TextView mRating_value_tv;
	private int stepSize = 1;

	/**
	 * -1.5 is the rating for slider position 0, so it is the value sent if the user never moves
	 * the slider.
	 */
	private float mRating = -1.5f;
	private String mTheme_Name;
	private String mExperiment_Name;
	private String mIsManual;
	private float mBpm;
	private String mExperiment_ID;
	private boolean isOptional;
	/**
	 * The optional flag is stored as the string "1" or "0", which is the form passed to
	 * ExperimentResultFragment.
	 */
	private String optional_db_value_to_beSaved;

	private ExtendedProfileModel mExtended_profile_dataset;

	public RateUserExperienceFragment(String mTheme_Name, String mExperiment_Name, String Bpm, String mExperiment_ID, boolean isOptional, String isManual)
	{

		this.mTheme_Name = mTheme_Name;
		this.mExperiment_Name = mExperiment_Name;
		this.mIsManual = isManual;
		// Float.parseFloat throws NumberFormatException for non-numeric text and
		// NullPointerException for null, so the caller must pass a numeric bpm string.
		this.mBpm = Float.parseFloat(Bpm);
		this.mExperiment_ID = mExperiment_ID;
		this.isOptional = isOptional;

		if (isOptional)
		{
			optional_db_value_to_beSaved = "1";
		} else
		{
			optional_db_value_to_beSaved = "0";
		}

		Log.d("Durex", "mBpm : " + mBpm);
	}

	public String getThemeId(String theme_name)
	{

		String res = null;
		// The four known theme names map to "1" through "4", matched ignoring case. Any other name
		// returns null, and a null name throws when equalsIgnoreCase is called on it.
		if (theme_name.equalsIgnoreCase("FUN_AND_FOREPLAY"))
		{
			res = "1";
		} else if (theme_name.equalsIgnoreCase("HEIGHTING_SENSATION"))
		{
			res = "2";
		} else if (theme_name.equalsIgnoreCase("ADVENTUROUS_PLAY"))
		{
			res = "3";
		} else if (theme_name.equalsIgnoreCase("GRAND_FINALE"))
		{
			res = "4";
		}
		else
		{
			res = null;
		}

		return res;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		View v = inflater.inflate(R.layout.rate_user_experience, container, false);

		mHEading_tv = (TextView) v.findViewById(R.id.RateUserExperienceFragment_heading);

		mFirst_tv = (TextView) v.findViewById(R.id.RateUserExperienceFragment_tv_1);

		mViewResults_btn = (Button) v.findViewById(R.id.RateUserExperienceFragment_view_rsults_btn);

		mRating_value_tv = (TextView) v.findViewById(R.id.RateUserExperienceFragment_rating_value_tv);

		mViewResults_btn.setOnClickListener(this);

		mSeekBar = (SeekBar) v.findViewById(R.id.RateUserExperienceFragment_seek_bar);

		mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
		{

			@Override
			public void onStopTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar)
			{
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
			{
				// With stepSize 1 this leaves progress unchanged; a larger step would snap
				// progress down to a multiple of it.
				int steppedProgress = progress / stepSize * stepSize;

				float divideprogress = (float) .05 * steppedProgress;
				// Rating = 0.05 × progress − 1.5. Progress 0 gives -1.5, 20 gives -0.5, and 140
				// gives 5.5.
				mRating = divideprogress - (float) 1.5;

				Log.d("Durex", "progress : " + steppedProgress);
				Log.d("Durex", "divideprogress : " + divideprogress);
				Log.d("Durex", "rating : " + mRating);

				seekBar.setProgress(steppedProgress);

				// The bands share their endpoints, so the first matching branch wins: exactly -0.5
				// shows the first label. Ratings above 5.5 match no band and leave the previous
				// label.
				if (mRating >= -1.5 && mRating <= -0.5)
				{
					mRating_value_tv.setText(getResources().getString(R.string.Not_pleasurable));
				} else if (mRating >= -0.5 && mRating <= 0.5)
				{
					mRating_value_tv.setText(getResources().getString(R.string.NOT_BAD));
				} else if (mRating >= 0.5 && mRating <= 1.5)
				{
					mRating_value_tv.setText(getResources().getString(R.string.A_little_bit_fun));
				} else if (mRating >= 1.5 && mRating <= 2.5)
				{
					mRating_value_tv.setText(getResources().getString(R.string.Really_turned_me_on));
				} else if (mRating >= 2.5 && mRating <= 3.5)
				{
					mRating_value_tv.setText(getResources().getString(R.string.Steamy_Fun));
				} else if (mRating >= 3.5 && mRating <= 4.5)
				{
					mRating_value_tv.setText(getResources().getString(R.string.Amazing_great));
				} else if (mRating >= 4.5 && mRating <= 5.5)
				{
					mRating_value_tv.setText(getResources().getString(R.string.Mind_Blowing_sex));
				}

			}
		});

		mHEading_tv.setTypeface(MyApplication.Helvetica_Med);
		mFirst_tv.setTypeface(MyApplication.Helvetica_Regular);
		mViewResults_btn.setTypeface(MyApplication.Helvetica_Med);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// The profile must be loaded here, before any click can reach the scoring methods that
		// read UserData.get(0).
		getProfileData();
		
		// These static fields record on MyApplication that this screen is showing and for which
		// theme.
		MyApplication.isRateUserExperienceFragment_isShown=true;
		MyApplication.RateUserExperienceFragment_Which_Theme_experiments_shown=mTheme_Name;
		Log.d("Durex", "mTheme_Name : " + mTheme_Name);
	}

	ArrayList<ProfileModel> UserData;

	/**
	 * Whole years: the difference of the calendar years, less one until this year's birthday.
	 * Someone born in December and measured the following January counts as 0.
	 */
	public float getUserAge()
	{

		// The date is expected as day/month/year, e.g. "5/12/1990". With a ParsePosition, a failed
		// parse returns null instead of throwing, and formatting that null below then fails.
		Date dob = new SimpleDateFormat("d/M/yyyy").parse(UserData.get(0).getDob(), new java.text.ParsePosition(0));
		Date now = new Date();

		SimpleDateFormat simpleDateformat = new SimpleDateFormat("yyyy"); // four-digit year
		SimpleDateFormat monthDay = new SimpleDateFormat("MMdd"); // one year less until this year's birthday
		return Float.parseFloat(simpleDateformat.format(now)) - Float.parseFloat(simpleDateformat.format(dob))
				- (monthDay.format(now).compareTo(monthDay.format(dob)) < 0 ? 1 : 0);

	}

	public void getProfileData()
	{

		BasicProfileTable basic = new BasicProfileTable(getActivity());

		UserData = new ArrayList<ProfileModel>();

		try
		{
			basic.open();

			UserData = basic.getUserdata();

		} catch (SQLException e1)
		{
			e1.printStackTrace();
		}

		// close runs after the read whether or not the SQLException was caught. If the read
		// failed, UserData stays an empty list, and the get(0) below throws
		// IndexOutOfBoundsException.
		basic.close();

		Log.d("Durex", "UserData.size() : " + UserData.size());
		Log.d("Durex", "UserData.get(0).getGender() : " + UserData.get(0).getGender());

		Log.d("Durex", "UserData.get(0).getGender() : " + UserData.get(0).getFitness_level());
		Log.d("Durex", "UserData.get(0).getGender() : " + UserData.get(0).getWhere_you_from());
		Log.d("Durex", "UserData.get(0).getGender() : " + UserData.get(0).getDob());

	}

	public Float getHrMaxFit()
	{
		Float result;
		// Only "M", ignoring case, selects the first formula; any other gender value uses the
		// second.
		if (UserData.get(0).getGender().equalsIgnoreCase("M"))
		{
			// Example at age 30: 202 − 0.55 × 30 = 185.5, and the other formula gives 216 − 1.09 ×
			// 30 = 183.3.
			result = 202.00f - (0.55f * getUserAge());
		} else
		{
			result = 216.00f - (1.09f * getUserAge());
		}
		Log.d("Durex", "getHrMaxFit : " + result);
		return result;

	}

	public Float getHrMaxUnFit()
	{
		Float result;
		// Example at age 30: 217 − 0.85 × 30 = 191.5.
		result = 217.00f - (0.85f * getUserAge());
		Log.d("Durex", "getHrMaxUnFit : " + result);
		return result;

	}

	// Interpolates between the fit and unfit maximum heart rate by fitness level
	public Float getHrMAx()
	{

		float HrMaxFit = getHrMaxFit();
		float HrMaxUnFit = getHrMaxUnFit();

		float difference = HrMaxUnFit - getHrMaxFit();

		// The weight (7 − level) / 6 is 1 at level 1, giving the unfit value, and 0 at level 7,
		// giving the fit value. Example: male, 30, level 4: 185.5 + 6 × 0.5 = 188.5.
		Float HrMax = HrMaxFit + (difference * ((7 - Integer.parseInt(UserData.get(0).getFitness_level())) / 6f));

		Log.d("Durex", "HrMax : " + HrMax);

		return HrMax;
	}

	public Float getHrMin()
	{

		HeartRateDataTable hr_table = new HeartRateDataTable(getActivity());
		int age = (int) getUserAge();

		String hr_min = null;

		Log.d("Durex", "age : " + age);
		Log.d("Durex", "UserData.get(0).getFitness_level() : " + UserData.get(0).getFitness_level());
		Log.d("Durex", "UserData.get(0).getGender() : " + UserData.get(0).getGender());

		try
		{
			hr_table.open();
			// Age is truncated to an int for the table lookup.
			hr_min = hr_table.getHrMin(UserData.get(0).getGender(), UserData.get(0).getFitness_level(), age);

		} catch (SQLException e)
		{
			e.printStackTrace();
		}
		hr_table.close();

		Log.d("Durex", "hr_min : " + hr_min);

		// If the query threw, hr_min is still null and Float.parseFloat(null) throws
		// NullPointerException. getAllowance behaves the same way.
		return Float.parseFloat(hr_min);
	}

	public Float getAllowance()
	{
		HeartRateDataTable hr_table = new HeartRateDataTable(getActivity());
		String allowance = null;
		try
		{
			hr_table.open();
			// Allowance depends only on gender and fitness level, not on age.
			allowance = hr_table.getAllowance(UserData.get(0).getGender(), UserData.get(0).getFitness_level());

		} catch (SQLException e)
		{
			e.printStackTrace();
		}
		hr_table.close();
		return Float.parseFloat(allowance);
	}

	public Float getHrRange()
	{
		Float hr_range;
		hr_range = getHrMAx() - getHrMin();

		Log.d("Durex", "hr_range : " + hr_range);
		return hr_range;
	}

	public Float getHeartRate()
	{
		// The heart rate used for scoring is the measured bpm raised by the table allowance.
		Float hr = mBpm + getAllowance();
		return hr;
	}

	public Float getHeartRatePercentage()
	{
		// Example: bpm 100 plus allowance 10 gives 110. With a minimum of 60 and a maximum of
		// 188.5, the range is 128.5, so 100 × 50 / 128.5 ≈ 38.9. A zero range makes the float
		// result infinite or NaN.
		Float hr_per = 100 * (getHeartRate() - getHrMin()) / getHrRange();
		return hr_per;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.RateUserExperienceFragment_view_rsults_btn:

			HashMap<String, String> parameters = new HashMap<String, String>();
			parameters.put("Action", "View your result");
			FlurryAgent.logEvent("Themes", parameters);

			mExtended_profile_dataset = new ExtendedProfileModel();
			ExtendedProfileTable query = new ExtendedProfileTable(getActivity());

			try {
				// The extended profile is read into mExtended_profile_dataset; if the query
				// throws, the field keeps the empty model created above.
				query.open();

				mExtended_profile_dataset = query.getProfileData();

			} catch (SQLException e) {
				e.printStackTrace();
			}

			query.close();

			// Each call to getHrMin, getAllowance, getHeartRate and getHeartRatePercentage opens
			// HeartRateDataTable again, so building these arguments runs several lookups. Numeric
			// values are turned into strings by appending "".
			getActivity().getSupportFragmentManager().beginTransaction()
					.replace(R.id.MainScreenFragmentActivity_fragment_content, new ExperimentResultFragment("normal", mRating, getHeartRatePercentage(), mIsManual, getThemeId(mTheme_Name), mExperiment_ID, optional_db_value_to_beSaved, getHrMin() + "", getAllowance() + "", mBpm + "", getHeartRate() + "", ""), "FRAGMET_NAME_EXPERIMENT_RESULT")
					.addToBackStack("FRAGMET_NAME_EXPERIMENT_RESULT").commit();

			break;

		default:
			break;
		}
	}
}
