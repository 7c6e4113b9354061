/*
 * Feeds a results list in which row 0 is a scrollable text cell and each later row is a theme with
 * a logo, a lock icon and a view-results area. getView inflates a new row on every call, picking
 * the layout from the position, then binds the title from mThemeNames at the same index. Rows 1 to
 * 4 each read one of four static unlock flags in MyApplication to show either the lock or the
 * results link. The row equal to MyApplication.CurrentThemeWeek_is is highlighted with a selector
 * background and press-sensitive text colours.
 */
package com.rb.durex.durexperiment.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;

import java.util.ArrayList;

/**
 * Silences lint's API-level warnings for the whole class.
 */
@SuppressLint("NewApi")
public class ResultListingAdapter extends BaseAdapter {

	/**
	 * Row 0 is the text cell and never reads this list, so index 0 is a placeholder and theme
	 * names start at index 1. getCount still counts that placeholder.
	 */
	private ArrayList<String> mThemeNames = new ArrayList<String>();

	private Context mContext;

	public ResultListingAdapter(Context con, ArrayList<String> data) {
		mContext = con;
		mThemeNames = data;
	}

	@Override
	public int getCount() {
		return mThemeNames.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		TextView title = null, description = null, view_results = null, empty_cell_tv = null;
		ImageView lock = null, logo = null, Arrow = null;
		LinearLayout view_result_LL = null;
		RelativeLayout mMainLayout = null;

		// Both branches inflate a new view, so convertView is never reused and a row of one layout
		// is never rebound as the other.
		if (row == null) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (position == 0) {
				row = inflater.inflate(R.layout.empty_cell_listview, parent, false);
				empty_cell_tv = (TextView) row.findViewById(R.id.empty_cell_listview_textview_empty);
			} else {
				row = inflater.inflate(R.layout.result_theme_item_layout, parent, false);
				logo = (ImageView) row.findViewById(R.id.result_theme_item_layout_logo_image);
				title = (TextView) row.findViewById(R.id.result_theme_item_layout_title_tv);
				description = (TextView) row.findViewById(R.id.result_theme_item_layout_description_tv);
				view_results = (TextView) row.findViewById(R.id.result_theme_item_layout_view_results_tv);
				lock = (ImageView) row.findViewById(R.id.result_theme_item_layout_lock_iv);
				view_result_LL = (LinearLayout) row
						.findViewById(R.id.result_theme_item_layout_view_result_linear_layout);
				mMainLayout = (RelativeLayout) row.findViewById(R.id.result_theme_item_layout_main_layout);
				Arrow = (ImageView) row.findViewById(R.id.result_theme_item_layout_arrow_img);
			}
		} else {

			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (position == 0) {
				row = inflater.inflate(R.layout.empty_cell_listview, parent, false);
				empty_cell_tv = (TextView) row.findViewById(R.id.empty_cell_listview_textview_empty);
			} else {
				row = inflater.inflate(R.layout.result_theme_item_layout, parent, false);
				logo = (ImageView) row.findViewById(R.id.result_theme_item_layout_logo_image);
				title = (TextView) row.findViewById(R.id.result_theme_item_layout_title_tv);
				description = (TextView) row.findViewById(R.id.result_theme_item_layout_description_tv);
				view_results = (TextView) row.findViewById(R.id.result_theme_item_layout_view_results_tv);
				lock = (ImageView) row.findViewById(R.id.result_theme_item_layout_lock_iv);
				view_result_LL = (LinearLayout) row
						.findViewById(R.id.result_theme_item_layout_view_result_linear_layout);
				mMainLayout = (RelativeLayout) row.findViewById(R.id.result_theme_item_layout_main_layout);
				Arrow = (ImageView) row.findViewById(R.id.result_theme_item_layout_arrow_img);
			}

		}

		// Theme rows get their title and typefaces, while row 0 gets the scrolling setup instead.
		if (position != 0) {
			title.setText(mThemeNames.get(position));
			title.setTypeface(MyApplication.Helvetica_Bold);
			description.setTypeface(MyApplication.HelveticaNeueLt);
			view_results.setTypeface(MyApplication.Helvetica_Bold);
		} else {
			empty_cell_tv.setMovementMethod(new ScrollingMovementMethod());

			// Every touch on the text cell tells the list not to intercept, so the cell's own
			// scrolling gets the gesture. Returning false leaves the event to the TextView.
			empty_cell_tv.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Log.v("Durex", "CHILD TOUCH");
					// Disallow the touch request for parent scroll on touch of
					// child view
					v.getParent().requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			// Set on every bind of row 0. A touch that reaches the list finds the first attached
			// theme title and clears the disallow flag on its parent, which lets the list scroll
			// again.
			parent.setOnTouchListener(new OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Log.v("Durex", "PARENT TOUCH");
					v.findViewById(R.id.result_theme_item_layout_title_tv).getParent()
							.requestDisallowInterceptTouchEvent(false);
					return false;
				}
			});
		}

		// Rows 1 to 4 each pair a fixed theme icon with one unlock flag. Unlocked hides the lock,
		// shows the results link and empties the description; locked does the reverse and shows
		// the no-results text. Positions above 4 get none of this binding.
		if (position == 1) {
			logo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_icon_funwithforeplay));
			if (MyApplication.isTheme_One_Result_UnLocked) {
				lock.setVisibility(View.GONE);
				view_result_LL.setVisibility(View.VISIBLE);
				description.setText("");
			} else {
				lock.setVisibility(View.VISIBLE);
				view_result_LL.setVisibility(View.GONE);
				description.setText(mContext.getString(R.string.No_Results_have_been_recorded));
			}
		}
		if (position == 2) {
			logo.setBackgroundDrawable(
					mContext.getResources().getDrawable(R.drawable.theme_icon_heightening_sensation));
			if (MyApplication.isTheme_Two_Result_UnLocked) {
				lock.setVisibility(View.GONE);
				view_result_LL.setVisibility(View.VISIBLE);
				description.setText("");
			} else {
				lock.setVisibility(View.VISIBLE);
				view_result_LL.setVisibility(View.GONE);
				description.setText(mContext.getString(R.string.No_Results_have_been_recorded));
			}
		}
		if (position == 3) {
			logo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_icon_adventerous_play));
			if (MyApplication.isTheme_Three_Result_UnLocked) {
				lock.setVisibility(View.GONE);
				view_result_LL.setVisibility(View.VISIBLE);
				description.setText("");
			} else {
				lock.setVisibility(View.VISIBLE);
				view_result_LL.setVisibility(View.GONE);
				description.setText(mContext.getString(R.string.No_Results_have_been_recorded));
			}
		}
		if (position == 4) {
			logo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_icon_grand_finale));
			if (MyApplication.isTheme_Four_Result_UnLocked) {
				lock.setVisibility(View.GONE);
				view_result_LL.setVisibility(View.VISIBLE);
				description.setText("");
			} else {
				lock.setVisibility(View.VISIBLE);
				view_result_LL.setVisibility(View.GONE);
				description.setText(mContext.getString(R.string.No_Results_have_been_recorded));
			}
		}

		// CurrentThemeWeek_is must hold a decimal number. It is parsed on every bind, and a value
		// of "2", for example, highlights the second theme row.
		if(Integer.parseInt(MyApplication.CurrentThemeWeek_is) == position)
		{
			int state_pressed = android.R.attr.state_pressed;
			int state_focused = android.R.attr.state_focused;

			mMainLayout
			.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_list_current_week_selector));
	
			// States are matched in order and the first match wins: pressed gives white, focused
			// gives white, and the empty set matches anything else and gives black.
			ColorStateList colorStateList = new ColorStateList(
					new int[][] { new int[] { state_pressed }, new int[] { state_focused }, new int[] {} },
					new int[] { mContext.getResources().getColor(R.color.WHITE),
							mContext.getResources().getColor(R.color.WHITE),
							mContext.getResources().getColor(R.color.BLACK) });
			
			title.setTextColor(colorStateList);
			title.requestFocus();
	
			description.setTextColor(colorStateList);
			description.requestFocus();
	
			view_results.setTextColor(colorStateList);
			view_results.requestFocus();
			
			// Gives the arrow a state-based drawable to match the highlighted row.
			Arrow.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.black_white_arrow_selector));
		}

		
		return row;
	}
}
