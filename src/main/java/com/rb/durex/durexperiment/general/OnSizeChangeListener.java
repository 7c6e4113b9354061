/*
 * Callback with a view's new and old width and height.
 */
package com.rb.durex.durexperiment.general;

public interface OnSizeChangeListener {
	void onSizeChanged(int w, int h, int oldw, int oldh);
}
