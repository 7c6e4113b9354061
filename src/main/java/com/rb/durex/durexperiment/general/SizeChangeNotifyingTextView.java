/*
 * Passes each size change of the text view on to one optional listener, after TextView has handled
 * it.
 */
package com.rb.durex.durexperiment.general;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that tells its listener when its size changes.
 */
public class SizeChangeNotifyingTextView extends TextView {

	private OnSizeChangeListener mListener;

	public SizeChangeNotifyingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * A later call replaces the listener; passing null stops the reports.
	 */
	public void setOnSizeChangedListener(OnSizeChangeListener listener) {
		mListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (mListener != null) {
			mListener.onSizeChanged(w, h, oldw, oldh);
		}
	}
}
