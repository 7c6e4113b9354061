package com.rb.durex.durexperiment.general;

import java.util.Locale;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that counts the time since start() as "seconds:hundredths", for example "05:37". The
 * manual pulse screens read the part before the ':' back as whole seconds.
 */
public class Chronometer extends TextView {

	private static final long TICK_MILLIS = 10;

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mBase;
	private boolean mRunning;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			updateText();
			if (mRunning && isAttachedToWindow()) {
				mHandler.postDelayed(this, TICK_MILLIS);
			}
		}
	};

	public Chronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Each start counts from zero again.
	public void start() {
		mBase = SystemClock.elapsedRealtime();
		mRunning = true;
		mHandler.removeCallbacks(mTick);
		mTick.run();
	}

	// The text keeps the time at the moment of the stop.
	public void stop() {
		if (mRunning) {
			mRunning = false;
			mHandler.removeCallbacks(mTick);
			updateText();
		}
	}

	private void updateText() {
		long elapsed = SystemClock.elapsedRealtime() - mBase;
		setText(String.format(Locale.US, "%02d:%02d", elapsed / 1000, elapsed % 1000 / 10));
	}
}
