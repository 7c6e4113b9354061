/*
 * A small working replacement of the camera pulse library, which cannot be had. It opens the back
 * camera with the flash on as a torch; with a fingertip over lens and flash, each NV21 preview
 * frame's mean brightness (its Y plane) is one sample of the pulse wave. Each stretch where the
 * smoothed samples stay above their mean over the last two seconds holds one peak of the wave, a
 * beat; its time is the middle of the stretch, which the steep flanks fix better than the flat
 * top, where noise blurs the highest point. Intervals of 300 to 2000 ms between beats are
 * accepted, the bpm comes from the last five of them, and the quality counts the consecutive
 * intervals within 15% of the one before. Every callback reaches the listener on the main thread.
 * Under Robolectric the camera's shadow stands in for the device.
 */
package com.azumio.instantheartrate.dsp;

import java.io.IOException;
import java.util.ArrayDeque;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.widget.VideoView;

public class HeartBeat implements Camera.PreviewCallback, SurfaceHolder.Callback {

	private static final String VERSION = "1.0";
	private static final int MIN_RR = 300;
	private static final int MAX_RR = 2000;
	private static final int MEAN_WINDOW = 2000;
	private static final int SMOOTHING = 4;
	private static final int BPM_INTERVALS = 5;
	private static final int STEADY_PERCENT = 15;
	// A stretch above the mean starts and ends this many standard deviations off it, so that noise
	// around the mean does not split one beat into two.
	private static final double HYSTERESIS = 0.3;

	private interface Call {
		void on(BeatListener listener);
	}

	private final VideoView mPreview;
	private final Handler mMain = new Handler(Looper.getMainLooper());
	private BeatListener mListener;
	private Camera mCamera;

	private long mStartTime;
	private final float[] mRecent = new float[SMOOTHING];
	private int mFrames;
	private final ArrayDeque<Long> mWindowTimes = new ArrayDeque<Long>();
	private final ArrayDeque<Float> mWindowValues = new ArrayDeque<Float>();
	private double mWindowSum;
	private double mWindowSquares;
	private boolean mAbove;
	private long mRiseTime;
	private long mLastBeat;
	private final ArrayDeque<Integer> mIntervals = new ArrayDeque<Integer>();
	private int mQuality;

	public HeartBeat(VideoView preview, Context context) {
		mPreview = preview;
	}

	public void setBPMListener(BeatListener listener) {
		mListener = listener;
	}

	public String getVersion() {
		return VERSION;
	}

	public void start() {
		mStartTime = SystemClock.elapsedRealtime();
		mFrames = 0;
		mWindowTimes.clear();
		mWindowValues.clear();
		mWindowSum = 0;
		mWindowSquares = 0;
		mAbove = false;
		mLastBeat = -1;
		mIntervals.clear();
		mQuality = 0;

		Camera.Parameters parameters = null;
		try {
			mCamera = Camera.open();
			if (mCamera == null) {
				throw new IOException("no back-facing camera");
			}
			parameters = mCamera.getParameters();
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			mCamera.setParameters(parameters);
			// The view's surface may not exist yet; surfaceCreated hands it on when it does.
			mPreview.getHolder().addCallback(this);
			mCamera.setPreviewDisplay(mPreview.getHolder());
			mCamera.setPreviewCallback(this);
			mCamera.startPreview();
		} catch (Exception e) {
			fail(e, parameters);
			return;
		}
		deliver(l -> l.onHBStart());
	}

	public void stop() {
		if (mCamera != null) {
			mPreview.getHolder().removeCallback(this);
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
		deliver(l -> l.onHBStop());
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (mCamera == null || data == null || data.length == 0) {
			return;
		}
		final long now = SystemClock.elapsedRealtime();
		// NV21: the first two thirds of the frame are the Y (brightness) plane.
		int pixels = data.length * 2 / 3;
		long sum = 0;
		for (int i = 0; i < pixels; i++) {
			sum += data[i] & 0xff;
		}
		final float raw = (float) sum / pixels;

		mRecent[mFrames++ % SMOOTHING] = raw;
		int count = Math.min(mFrames, SMOOTHING);
		float smoothed = 0;
		for (int i = 0; i < count; i++) {
			smoothed += mRecent[i];
		}
		smoothed /= count;

		mWindowTimes.addLast(now);
		mWindowValues.addLast(smoothed);
		mWindowSum += smoothed;
		mWindowSquares += (double) smoothed * smoothed;
		while (mWindowTimes.peekFirst() < now - MEAN_WINDOW) {
			mWindowTimes.removeFirst();
			float old = mWindowValues.removeFirst();
			mWindowSum -= old;
			mWindowSquares -= (double) old * old;
		}
		double mean = mWindowSum / mWindowTimes.size();
		double band = HYSTERESIS * Math.sqrt(Math.max(0, mWindowSquares / mWindowTimes.size() - mean * mean));
		final float sample = smoothed;
		final long timestamp = now - mStartTime;
		deliver(l -> l.onSample(timestamp, now, sample, raw));

		if (!mAbove && smoothed > mean + band) {
			mAbove = true;
			mRiseTime = now;
		} else if (mAbove && smoothed < mean - band) {
			mAbove = false;
			onPeak((mRiseTime + now) / 2);
		}
	}

	private void onPeak(long time) {
		if (mLastBeat < 0) {
			mLastBeat = time;
			return;
		}
		final int rr = (int) (time - mLastBeat);
		if (rr < MIN_RR) {
			// a ripple of the same beat
			return;
		}
		mLastBeat = time;
		if (rr > MAX_RR) {
			mIntervals.clear();
			mQuality = 0;
			deliver(l -> l.onHBError());
			return;
		}
		final long timestamp = time - mStartTime;
		deliver(l -> l.onValidRR(timestamp, rr));
		Integer previous = mIntervals.peekLast();
		if (previous != null && Math.abs(rr - previous) * 100 <= previous * STEADY_PERCENT) {
			mQuality++;
			deliver(l -> l.onValidatedRR(timestamp, rr));
		} else {
			mQuality = 0;
		}
		mIntervals.addLast(rr);
		if (mIntervals.size() > BPM_INTERVALS) {
			mIntervals.removeFirst();
		}
		int total = 0;
		for (int interval : mIntervals) {
			total += interval;
		}
		final int bpm = Math.round(60000f * mIntervals.size() / total);
		final int quality = mQuality;
		deliver(l -> l.onBeat(bpm, quality));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (mCamera == null) {
			return;
		}
		try {
			mCamera.stopPreview();
			mCamera.setPreviewDisplay(holder);
			mCamera.setPreviewCallback(this);
			mCamera.startPreview();
		} catch (Exception e) {
			fail(e, null);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	private void fail(final Exception e, final Camera.Parameters parameters) {
		if (mCamera != null) {
			mPreview.getHolder().removeCallback(this);
			mCamera.release();
			mCamera = null;
		}
		deliver(l -> l.onCameraError(e, parameters));
	}

	private void deliver(final Call call) {
		mMain.post(new Runnable() {
			@Override
			public void run() {
				if (mListener != null) {
					call.on(mListener);
				}
			}
		});
	}
}
