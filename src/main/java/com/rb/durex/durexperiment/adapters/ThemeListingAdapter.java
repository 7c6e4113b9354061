/*
 * Builds the rows of a theme list: row 0 is a placeholder cell with its own scrollable text, and
 * rows 1 to 4 show a theme's title, description, icon, lock, completion tick and current-week
 * highlight, all read from static flags on MyApplication. Each row's description gets a touch
 * listener that tells a scroll from a tap by comparing the press and release points against the
 * system touch slop. A tap calls onClick, which opens the experiment list for that theme through
 * the FragmentTransaction given to the constructor. The nested movement method scrolls the
 * description by nearly a page per D-pad press.
 */
package com.rb.durex.durexperiment.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rb.durex.durexperiment.R;
import com.rb.durex.durexperiment.general.MyApplication;
import com.rb.durex.durexperiment.navigation.ExperimentsListInSelectedThemeFragment;

import java.util.ArrayList;

public class ThemeListingAdapter extends BaseAdapter{
	/**
	 * Used to get the layout inflater and resources in getView, and passed to each fragment that
	 * onClick creates.
	 */
	private Activity mContext;
	/**
	 * Indexed by row position, so entry 0 is never shown; row 0 is the placeholder cell.
	 */
	private ArrayList<String>mThemeNames=new ArrayList<String>();
	private ArrayList<String>mThemeDetails=new ArrayList<String>();
	/**
	 * The one transaction handed in at construction; onClick adds the replace and back-stack entry
	 * to it and commits it.
	 */
	private FragmentTransaction ft;
	private GestureDetector gesture;
	/**
	 * Press point stored on the adapter, so every row's description listener shares it:
	 * ACTION_DOWN writes it and the following ACTION_UP reads it.
	 */
	private float downXValue,downYValue;

	/**
	 * The lists are stored as given, not copied, so later changes by the caller show up in
	 * getCount and getView.
	 */
	public ThemeListingAdapter(Activity con,ArrayList<String> data,ArrayList<String> theme_detail_array,FragmentTransaction fragmentTransaction) {
		this.mContext=con;
		this.mThemeNames=data;
		this.mThemeDetails=theme_detail_array;
		this.ft=fragmentTransaction;
	}

	@Override
	public int getCount() {
		// The row count follows the names list alone; the details list needs an entry for every
		// position from 1 up to this count minus one.
		return mThemeNames.size();
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed through the adapter; rows are built straight from the two lists by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView,final  ViewGroup parent) {

		final View row;
		TextView title=null;
		TextView description=null;
		ImageView lock=null;
		ImageView logo=null;
		ImageView arrow=null;
		RelativeLayout main_layout=null;
		TextView empty_cell_tv=null;
		ImageView logo_tick=null;
		ImageView opacity=null;
		// row only decides which branch runs below; both branches inflate a new layout and never
		// bind into the recycled view.
		row = convertView;

		//create new list item
		if(row==null){
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Only row 0 gets the placeholder layout, so for it every theme view stays null, and
			// for other rows empty_cell_tv stays null; later code must branch on position the same
			// way to avoid a NullPointerException.
			if(position==0){
				convertView=inflater.inflate(R.layout.empty_cell_listview, parent, false);
				empty_cell_tv=(TextView) convertView.findViewById(R.id.empty_cell_listview_textview_empty);
				empty_cell_tv.setMovementMethod(new ScrollingMovementMethod());
			}
			else{
				convertView=inflater.inflate(R.layout.theme_list_item_layout, parent, false);
				title=(TextView) convertView.findViewById(R.id.theme_list_item_layout_title_tv);
				description=(TextView) convertView.findViewById(R.id.theme_list_item_layout_description_tv);
				lock=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_lock_iv);
				logo=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_logo_image);
				main_layout=(RelativeLayout)convertView.findViewById(R.id.theme_list_item_layout_main_layout);
				arrow=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_arrow_iv);
				logo_tick=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_logo_tick_img);
				opacity=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_opacity);
			}
		}
		//recycled row is not reused; inflate a fresh item
		else{
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if(position==0){
				convertView=inflater.inflate(R.layout.empty_cell_listview, parent, false);
				empty_cell_tv=(TextView) convertView.findViewById(R.id.empty_cell_listview_textview_empty);
				empty_cell_tv.setMovementMethod(new ScrollingMovementMethod());
			}
			else{
				convertView=inflater.inflate(R.layout.theme_list_item_layout, parent, false);
				title=(TextView) convertView.findViewById(R.id.theme_list_item_layout_title_tv);
				description=(TextView) convertView.findViewById(R.id.theme_list_item_layout_description_tv);
				lock=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_lock_iv);
				logo=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_logo_image);
				main_layout=(RelativeLayout)convertView.findViewById(R.id.theme_list_item_layout_main_layout);
				arrow=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_arrow_iv);
				logo_tick=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_logo_tick_img);
				opacity=(ImageView)convertView.findViewById(R.id.theme_list_item_layout_opacity);
			}
		}

		if(position!=0){
			// Clears any pressed state on the description before it is rebound.
			description.setPressed(false);
			// Records the last row bound into a shared static; onClick logs this value, which can
			// differ from the row that was tapped.
			MyApplication.position=position;
			title.setText(mThemeNames.get(position));
			description.setText(mThemeDetails.get(position));
			//Adding custom typeface
			title.setTypeface(MyApplication.Helvetica_Bold);
			description.setTypeface(MyApplication.HelveticaNeueLt);
			// A fresh movement method per row lets the description scroll inside its row and
			// handles D-pad scrolling through myScrollMethod.
			description.setMovementMethod(new myScrollMethod());
			description.setOnTouchListener(new OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Log.v("Durex", "CHILD TOUCH");
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						downXValue = event.getX();
						downYValue=event.getY();
						// Stops the list and its ancestors from intercepting the rest of this
						// gesture, so a drag on the description scrolls the text rather than the
						// list.
						v.getParent().requestDisallowInterceptTouchEvent(true);
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					case MotionEvent.ACTION_UP:
						//If the finger moved beyond the touch slop, treat it as a scroll; otherwise as a tap on the item
						float currentX = event.getX();
						float currentY = event.getY();
						// Scaled touch slop is the distance in pixels a finger may drift before a
						// touch counts as movement on this device.
						int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
						Log.e("Durex", "downXValue : "+downXValue);
						Log.e("Durex", "downYValue : "+downYValue);
						Log.e("Durex", "currentX : "+currentX);
						Log.e("Durex", "currentY : "+currentY);
						// Counts as a scroll when X or Y moved beyond the slop. For example, a press
						// at (10,20) released at (10,55) is a scroll, and one released at (12,23)
						// is a tap and opens the theme.
						if (Math.abs(currentX - downXValue) > touchSlop || Math.abs(currentY - downYValue) > touchSlop) {							
							v.getParent().requestDisallowInterceptTouchEvent(true);
							Log.e("Durex", "was scroll");
						} 
						else{							
							// A tap opens the theme tapped, since position is captured when the
							// row is bound; locked themes do nothing in onClick.
							onClick(position); 
							Log.e("Durex", "was single touch");
						} 
						break;
					case MotionEvent.ACTION_CANCEL:
						break;
					default:
						break;
					}
					// Returning false leaves the event unconsumed, so the TextView and its
					// movement method still see it and can scroll.
					return false;
				}
			});
			// Each bound row replaces this listener on the list, so the last row bound decides
			// which one is active.
			parent.setOnTouchListener(new OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					Log.v("Durex", "PARENT TOUCH");
					try {
						// Searches the list for the first title view and lets that row's ancestors
						// intercept touches again; if no theme row is on screen, the lookup
						// returns null and the NullPointerException is caught and printed.
						v.findViewById(R.id.theme_list_item_layout_title_tv).getParent().requestDisallowInterceptTouchEvent(false);
					} catch (NullPointerException e) {
						e.printStackTrace();
					}

					return false;
				}
			});
		}
		else{
			// Like a description, the placeholder text blocks interception on touch so its own
			// text can scroll.
			empty_cell_tv.setOnTouchListener(new OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					v.getParent().requestDisallowInterceptTouchEvent(true);
					return false;
				}
			});
			parent.setOnTouchListener(new OnTouchListener(){
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					try {
						v.findViewById(R.id.theme_list_item_layout_title_tv).getParent().requestDisallowInterceptTouchEvent(false);
					} catch (NullPointerException e) {
						e.printStackTrace();
					}

					return false;
				}
			});
		}

		//Fun and Foreplay
		if(position==1){
			// Row 1 chooses its icon here; rows 2 to 4 repeat the same steps with their own flags
			// and week number.
			logo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_icon_funwithforeplay));

			// The lock is only ever hidden; a locked theme keeps whatever visibility the layout
			// gives the lock icon.
			if(MyApplication.isTheme_One_UnLocked)
				lock.setVisibility(View.GONE);

			// A completed theme shows the tick and the dimming overlay.
			if(MyApplication.isTheme_One_Completed){
				logo_tick.setVisibility(View.VISIBLE);
				opacity.setVisibility(View.VISIBLE);
			}
			else{
				logo_tick.setVisibility(View.GONE);
				opacity.setVisibility(View.GONE);
			}
			// The row whose number matches the current week, compared ignoring case, gets the
			// arrow and the current-week background, and its overlay is hidden even if completed;
			// a completed current theme has its text in the completed colour instead.
			if(MyApplication.CurrentThemeWeek_is.equalsIgnoreCase("1")){
				arrow.setVisibility(View.VISIBLE);
				opacity.setVisibility(View.GONE);
				main_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_list_current_week_selector));
				if(MyApplication.isTheme_One_Completed){
					title.setTextColor(mContext.getResources().getColor(R.color.completed_state_color));
					title.requestFocus();
					description.setTextColor(mContext.getResources().getColor(R.color.completed_state_color));
					description.requestFocus();
				}
			}
			else{
				// Rows that are not the current week lose the arrow and use white text, whether
				// completed or not.
				arrow.setVisibility(View.GONE);
				title.setTextColor(mContext.getResources().getColor(R.color.WHITE));
				title.requestFocus();
				description.setTextColor(mContext.getResources().getColor(R.color.WHITE));
				description.requestFocus();
			}
		}
		//Heightening Sensation
		if(position==2){
			// Same handling as row 1, driven by the theme-two flags and week "2".
			logo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_icon_heightening_sensation));			
			if(MyApplication.isTheme_Two_UnLocked)
				lock.setVisibility(View.GONE);

			if(MyApplication.isTheme_Two_Completed){
				logo_tick.setVisibility(View.VISIBLE);
				opacity.setVisibility(View.VISIBLE);
			}
			else{
				logo_tick.setVisibility(View.GONE);
				opacity.setVisibility(View.GONE);
			}
			if(MyApplication.CurrentThemeWeek_is.equalsIgnoreCase("2")){
				arrow.setVisibility(View.VISIBLE);
				opacity.setVisibility(View.GONE);
				main_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_list_current_week_selector));
				if(MyApplication.isTheme_Two_Completed){
					title.setTextColor(mContext.getResources().getColor(R.color.completed_state_color));
					title.requestFocus();
					description.setTextColor(mContext.getResources().getColor(R.color.completed_state_color));
					description.requestFocus();
				}

			}
			else{
				arrow.setVisibility(View.GONE);
				title.setTextColor(mContext.getResources().getColor(R.color.WHITE));
				title.requestFocus();
				description.setTextColor(mContext.getResources().getColor(R.color.WHITE));
				description.requestFocus();
			}
		}
		//Adventurous play
		if(position==3){
			// Same handling as row 1, driven by the theme-three flags and week "3".
			logo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_icon_adventerous_play));
			if(MyApplication.isTheme_Three_UnLocked)
				lock.setVisibility(View.GONE);

			if(MyApplication.isTheme_Three_Completed){
				logo_tick.setVisibility(View.VISIBLE);
				opacity.setVisibility(View.VISIBLE);
			}
			else{
				logo_tick.setVisibility(View.GONE);
				opacity.setVisibility(View.GONE);
			}
			if(MyApplication.CurrentThemeWeek_is.equalsIgnoreCase("3")){
				arrow.setVisibility(View.VISIBLE);
				opacity.setVisibility(View.GONE);
				main_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_list_current_week_selector));
				if(MyApplication.isTheme_Three_Completed){
					title.setTextColor(mContext.getResources().getColor(R.color.completed_state_color));
					title.requestFocus();
					description.setTextColor(mContext.getResources().getColor(R.color.completed_state_color));
					description.requestFocus();
				}
			}
			else{
				arrow.setVisibility(View.GONE);
				title.setTextColor(mContext.getResources().getColor(R.color.WHITE));
				title.requestFocus();
				description.setTextColor(mContext.getResources().getColor(R.color.WHITE));
				description.requestFocus();
			}
		}
		//Grand Finale
		if(position==4){
			// Same handling as row 1, driven by the theme-four flags and week "4".
			logo.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_icon_grand_finale));

			if(MyApplication.isTheme_Four_UnLocked)
				lock.setVisibility(View.GONE);

			if(MyApplication.isTheme_Four_Completed){
				logo_tick.setVisibility(View.VISIBLE);
				opacity.setVisibility(View.VISIBLE);
			}
			else{
				logo_tick.setVisibility(View.GONE);
				opacity.setVisibility(View.GONE);
			}
			if(MyApplication.CurrentThemeWeek_is.equalsIgnoreCase("4")){
				arrow.setVisibility(View.VISIBLE);
				opacity.setVisibility(View.GONE);
				main_layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.theme_list_current_week_selector));
				if(MyApplication.isTheme_Four_Completed){
					title.setTextColor(mContext.getResources().getColor(R.color.completed_state_color));
					title.requestFocus();
					description.setTextColor(mContext.getResources().getColor(R.color.completed_state_color));
					description.requestFocus();
				}
			}
			else{
				arrow.setVisibility(View.GONE);
				title.setTextColor(mContext.getResources().getColor(R.color.WHITE));
				title.requestFocus();
				description.setTextColor(mContext.getResources().getColor(R.color.WHITE));
				description.requestFocus();
			}
		}
		// Rows past 4 keep their text and listeners but get no icon, lock or week styling.
		return convertView;
	}

	/**
	 * Maps a tapped row to its theme key; rows 1 to 4 open only when their unlocked flag is set,
	 * and every other position does nothing.
	 */
	public void onClick(int position)	{
		try {
			Log.d("Durex", "MyApplication.position : "+MyApplication.position);
			switch (position) {
			//Fun and Foreplay
			case 1:
				if(MyApplication.isTheme_One_UnLocked){
					// The second argument is the key that tells the fragment which theme's
					// experiments to list.
					ExperimentsListInSelectedThemeFragment fragment=new ExperimentsListInSelectedThemeFragment(mContext,"FUN_AND_FOREPLAY");
					if(fragment.isAdded()){	        	  
						ft.show(fragment);      
					}
					else{
						// Replaces whatever fills the main content container and records the step
						// on the back stack, so Back returns to this list.
						ft.replace(R.id.MainScreenFragmentActivity_fragment_content, fragment, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");
						ft.addToBackStack("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");  
					}
					// Commits the transaction passed to the constructor.
					ft.commit();
				}
				break;
				//Heightening Sensation
			case 2:
				if(MyApplication.isTheme_Two_UnLocked){
					ExperimentsListInSelectedThemeFragment fragment=new ExperimentsListInSelectedThemeFragment(mContext,"HEIGHTING_SENSATION");
					if(fragment.isAdded()){	        	  
						ft.show(fragment);      
					}
					else{
						ft.replace(R.id.MainScreenFragmentActivity_fragment_content, fragment, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");
						ft.addToBackStack("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");  
					}
					ft.commit();
				}
				break;
				//Adventurous Play
			case 3:
				if(MyApplication.isTheme_Three_UnLocked){
					ExperimentsListInSelectedThemeFragment fragment=new ExperimentsListInSelectedThemeFragment(mContext,"ADVENTUROUS_PLAY");
					if(fragment.isAdded()){	        	  
						ft.show(fragment);      
					}
					else{
						ft.replace(R.id.MainScreenFragmentActivity_fragment_content, fragment, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");
						ft.addToBackStack("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");  
					}
					ft.commit();
				}
				break;
				//Grand Finale
			case 4:
				if(MyApplication.isTheme_Four_UnLocked){
					ExperimentsListInSelectedThemeFragment fragment=new ExperimentsListInSelectedThemeFragment(mContext,"GRAND_FINALE");

					if(fragment.isAdded()){	        	  
						ft.show(fragment);      
					}
					else{
						ft.replace(R.id.MainScreenFragmentActivity_fragment_content, fragment, "FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");
						ft.addToBackStack("FRAGMET_NAME_EXPERIMENT_LIST_FRAGMENT");  
					}
					ft.commit();
				}
				break;
			default:
				break;
			}
		}
		catch (IllegalStateException e) {
			// An IllegalStateException from the transaction is printed and not rethrown, so a
			// failed tap leaves the caller running.
			e.printStackTrace();
		}
	}

	/**
	 * Scrolling movement for the descriptions that moves nearly a full visible page per D-pad up
	 * or down press.
	 */
	public class myScrollMethod extends ScrollingMovementMethod {

		/**
		 * Delegates straight to the parent, keeping its focus handling.
		 */
		public void onTakeFocus(TextView widget, Spannable text, int dir) {
			super.onTakeFocus(widget, text, dir);
		}

		public boolean onKeyDown(TextView widget, Spannable buffer,
				int keyCode, KeyEvent event) {
			boolean handled; 

			// D-pad up and down move the text one line per step of getScrollAmount and count as
			// handled; any other key goes to the parent.
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_UP:
				int upScrollAmount = getScrollAmount(widget);
				for (int i = 0; i < upScrollAmount; i++) {
					up(widget, buffer);
				}
				handled = true;
				break;
			case KeyEvent.KEYCODE_DPAD_DOWN:
				int downScrollAmount = getScrollAmount(widget);
				for (int i = 0; i < downScrollAmount; i++) {
					down(widget, buffer);
				}
				handled = true;
				break;
			default:
				handled = super.onKeyDown(widget, buffer, keyCode, event);  
				break;
			}
			return handled;
		}

		private int getScrollAmount(TextView widget)
		{
			// Visible lines are the view height divided by the line height, cut down to a whole
			// number.
			float totalLines = 1.0F * widget.getHeight() / widget.getLineHeight(); 
			int visibleLines = (int) totalLines; 

			// One line is held back so some text stays in view; for example, height 200 and line
			// height 40 give 5 lines and a scroll of 4, while height 50 gives 1 line, then 0,
			// raised to the minimum of 1.
			return (visibleLines - 1 < 1) ? 1 : (visibleLines - 1); 
		}
	}
}
