/*
 * Feeds a list of one theme's experiments from three parallel lists: names, details and completion
 * flags, all read at the same row index. Each row's background and icon come from the theme name,
 * the optional flag and the row index. The detail text scrolls inside its row: on down, its touch
 * listener stops the list from intercepting the gesture, and on up it treats a finger that stayed
 * within the touch slop as a tap and calls onClick with the 1-based row number. onClick then swaps
 * an ExperimentDetailFragment into the main content container, using the transaction given to the
 * constructor.
 */
package com.rb.durex.durexperiment.adapters;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.general.OnSizeChangeListener;
import com.rb.durex.durexperiment.general.SizeChangeNotifyingTextView;
import com.rb.durex.durexperiment.navigation.ExperimentDetailFragment;

import java.util.ArrayList;

public class ExperimentsListAdapter extends BaseAdapter implements OnSizeChangeListener {
	/**
	 * Parallel lists indexed by row. getCount uses only the name list, so the details and
	 * completion lists must be at least as long.
	 */
	private ArrayList<String> mExperiment_name_array = new ArrayList<String>();
	private ArrayList<String> mExperiment_details_array = new ArrayList<String>();
	private ArrayList<String> mExperiments_Completed_array = new ArrayList<String>();

	/**
	 * Overwritten on each getView call, so these hold the views of the most recently bound row,
	 * not of any particular one.
	 */
	private SizeChangeNotifyingTextView theme_name = null;
	private SizeChangeNotifyingTextView theme_detail = null;

	/**
	 * Transaction supplied by the caller. onClick adds the replace, the back-stack entry and the
	 * commit to it.
	 */
	private FragmentTransaction mFt;
	private Context mContext;
	private String mTheme_Name;
	private boolean isOptional;

	public ExperimentsListAdapter(Context con, FragmentTransaction ft, String themeName, boolean optional,
			ArrayList<String> data, ArrayList<String> theme_details_array,
			ArrayList<String> experiments_Completed_array) {
		mFt = ft;
		mTheme_Name = themeName;
		isOptional = optional;
		mContext = con;
		mExperiment_name_array = data;
		mExperiment_details_array = theme_details_array;
		mExperiments_Completed_array = experiments_Completed_array;
	}

	@Override
	public int getCount() {
		return mExperiment_name_array.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Rows carry no item objects or ids; taps reach onClick through the detail text's touch
		// listener instead.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;

		Log.d("Durex", "position in getview : " + position);
		RelativeLayout realtive_layout;
		ImageView experimentIcon, Logo_tick, opacity_image;

		// Both branches look up the same views. A recycled row is reused, but with no holder its
		// views are found again on each bind.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.experiments_list_layout, parent, false);
			theme_name = (SizeChangeNotifyingTextView) row.findViewById(R.id.experiments_list_layout_theme_name);
			theme_detail = (SizeChangeNotifyingTextView) row.findViewById(R.id.experiments_list_layout_theme_detail);
			realtive_layout = (RelativeLayout) row.findViewById(R.id.experiments_list_layout_main_rl);

			experimentIcon = (ImageView) row.findViewById(R.id.experiments_list_layout_logo);
			Logo_tick = (ImageView) row.findViewById(R.id.experiments_list_layout_logo_tick);
			opacity_image = (ImageView) row.findViewById(R.id.experiments_list_layout_opacity_img);
		} else {
			theme_name = (SizeChangeNotifyingTextView) row.findViewById(R.id.experiments_list_layout_theme_name);
			theme_detail = (SizeChangeNotifyingTextView) row.findViewById(R.id.experiments_list_layout_theme_detail);
			realtive_layout = (RelativeLayout) row.findViewById(R.id.experiments_list_layout_main_rl);

			experimentIcon = (ImageView) row.findViewById(R.id.experiments_list_layout_logo);
			Logo_tick = (ImageView) row.findViewById(R.id.experiments_list_layout_logo_tick);
			opacity_image = (ImageView) row.findViewById(R.id.experiments_list_layout_opacity_img);
		}

		theme_name.setTypeface(MyApplication.Helvetica_Bold);
		theme_detail.setTypeface(MyApplication.HelveticaNeueLt);

		theme_name.setText(mExperiment_name_array.get(position));
		theme_detail.setText(mExperiment_details_array.get(position));

		theme_name.setOnSizeChangedListener(this);
		// Lets the detail TextView scroll its own text when the text is longer than the view.
		theme_detail.setMovementMethod(new ScrollingMovementMethod());
		theme_detail.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// The down point is stored in the shared fields downXValue and downYValue,
						// which the next ACTION_UP on any row reads.
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN: {
							downXValue = event.getX();
							downYValue = event.getY();

							// Disallow the parent from intercepting touch events.
							v.getParent().requestDisallowInterceptTouchEvent(true);
							break;
						}// ACTION_DOWN

						case MotionEvent.ACTION_UP: {

							float currentX = event.getX();
							float currentY = event.getY();
							Log.e("Durex", "downXValue : " + downXValue);
							Log.e("Durex", "downYValue : " + downYValue);
							Log.e("Durex", "currentX : " + currentX);
							Log.e("Durex", "currentY : " + currentY);
							// If user was scrolling: the finger moved beyond the touch slop
							int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
							// Example: with a slop of 16 px, a down at (10, 40) and an up at (12,
							// 90) differ by 50 vertically, so the gesture counts as a scroll. An
							// up at (12, 45) stays within 16 on both axes and counts as a tap.
							if (Math.abs(currentX - downXValue) > touchSlop || Math.abs(currentY - downYValue) > touchSlop) {
								v.getParent().requestDisallowInterceptTouchEvent(true);
								Log.e("Durex", "was scroll");
							} else {
								// Converts the 0-based row to the 1-based case numbers that
								// onClick expects, so row 0 opens experiment 1.
								onClick(position + 1);
								Log.e("Durex", "was single touch");
							}

							break;
						}// ACTION_UP
						}// switch statement

						// Not consuming the event leaves it to the TextView's own handling, which
						// is what performs the scrolling.
						return false;

					}// onTouch method
				});

		// Installed again on every getView call, replacing the previous listener. findViewById on
		// the list returns the first attached row's name view, and clearing the disallow flag on
		// its parent lets the list intercept touches again. The catch covers a lookup that returns
		// null because no row with that view is attached.
		parent.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				try {
					v.findViewById(R.id.experiments_list_layout_theme_name).getParent()
							.requestDisallowInterceptTouchEvent(false);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

				return false;
			}
		});

		// Only row 2 gets the closing background, so the layout assumes three rows. The icon index
		// is the row plus one, so row 1 uses icon 2.
		if (position == 0) {
			realtive_layout.setBackgroundResource(R.drawable.experiment_list_item_bg);
			setExperimentIcons(experimentIcon, 1);
		} else if (position == 2) {
			realtive_layout.setBackgroundResource(R.drawable.experiment_list_item_last_bg);
			setExperimentIcons(experimentIcon, 3);
		} else {
			realtive_layout.setBackgroundResource(R.drawable.experiment_list_item_bg);
			setExperimentIcons(experimentIcon, 2);
		}

		// A case-insensitive match on "Yes" shows the tick and the overlay. Any other value hides
		// them, which also resets a recycled row. The entry must not be null.
		if (mExperiments_Completed_array.get(position).equalsIgnoreCase("Yes")) {
			Logo_tick.setVisibility(View.VISIBLE);
			opacity_image.setVisibility(View.VISIBLE);
		} else {
			Logo_tick.setVisibility(View.GONE);
			opacity_image.setVisibility(View.GONE);
		}
		return row;
	}

	/**
	 * Takes the 1-based experiment number and reads its name and details at that number minus one.
	 * It then replaces the main content with a detail fragment under one shared tag and adds it to
	 * the back stack, so back returns to this list. The three cases are identical, and any number
	 * outside 1 to 3 does nothing.
	 */
	public void onClick(int position) {
		Log.d("Durex", "position onclick : " + position);
		switch (position) {

		case 1:
			mFt.replace(R.id.MainScreenFragmentActivity_fragment_content,
					new ExperimentDetailFragment(mContext, mTheme_Name, mExperiment_name_array.get(position - 1),
							mExperiment_details_array.get(position - 1), position + "", position, isOptional),
					"FRAGMET_NAME_EXPERIMENT_DETAIL")
					.addToBackStack("FRAGMET_NAME_EXPERIMENT_DETAIL")
					.commit();
			break;
		case 2:
			mFt.replace(R.id.MainScreenFragmentActivity_fragment_content,
					new ExperimentDetailFragment(mContext, mTheme_Name, mExperiment_name_array.get(position - 1),
							mExperiment_details_array.get(position - 1), position + "", position, isOptional),
					"FRAGMET_NAME_EXPERIMENT_DETAIL")
					.addToBackStack("FRAGMET_NAME_EXPERIMENT_DETAIL")
					.commit();
			break;
		case 3:
			mFt.replace(R.id.MainScreenFragmentActivity_fragment_content,
					new ExperimentDetailFragment(mContext, mTheme_Name, mExperiment_name_array.get(position - 1),
							mExperiment_details_array.get(position - 1), position + "", position, isOptional),
					"FRAGMET_NAME_EXPERIMENT_DETAIL")
					.addToBackStack("FRAGMET_NAME_EXPERIMENT_DETAIL")
					.commit();
			break;

		default:
			break;
		}
	}

	/**
	 * Down coordinates shared by every row's touch listener: ACTION_DOWN writes them and ACTION_UP
	 * compares against them.
	 */
	private float downXValue, downYValue;

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {

	}

	/**
	 * Picks a drawable from the theme key and the 1-based index; the key is compared
	 * case-insensitively against four fixed names. Regular experiments get a separate image for
	 * each index, while optional ones use one image for all three. An unknown key or index leaves
	 * the ImageView as it was, so a recycled row keeps its earlier icon.
	 */
	public void setExperimentIcons(ImageView logo, int position) {
		Log.d("Durex", "position setExperimentIcon : " + position);
		if (mTheme_Name.equalsIgnoreCase("FUN_AND_FOREPLAY")) {
			// Fun And Foreplay
			if (!isOptional) {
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
			} else {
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
		} else if (mTheme_Name.equalsIgnoreCase("HEIGHTING_SENSATION")) {
			// Heightening Sensation
			
			if (!isOptional) {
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
			} else {
				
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

		} else if (mTheme_Name.equalsIgnoreCase("ADVENTUROUS_PLAY")) {
			// Adventurous Play
			if (!isOptional) {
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
			} else {
				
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

		} else if (mTheme_Name.equalsIgnoreCase("GRAND_FINALE")) {
			// Grand Finale
			if (!isOptional) {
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
			} else {
				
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
