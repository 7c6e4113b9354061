package com.rb.durex.durexperiment.general;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.rb.durex.durexperiment.R;

/**
 * A ring that shows a progress on a scale of 0 to 360, where 360 is the full ring. The ring is
 * drawn in progress_background_color, the progress as an arc in progress_color, clockwise from the
 * top, both stroke_width thick, and a marker crosses the ring at the marker progress. The square
 * that holds the ring is placed in the view by the gravity attribute.
 */
public class HoloCircularProgressBar extends View {

	private static final float FULL_RING = 360f;

	private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mMarkerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect mContent = new Rect();
	private final Rect mSquare = new Rect();
	private final RectF mRing = new RectF();

	private final float mStrokeWidth;
	private final int mGravity;
	private float mProgress;
	private float mMarkerProgress;

	public HoloCircularProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs, R.attr.circularProgressBarStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HoloCircularProgressBar,
				R.attr.circularProgressBarStyle, 0);
		mStrokeWidth = a.getDimension(R.styleable.HoloCircularProgressBar_stroke_width,
				10 * getResources().getDisplayMetrics().density);
		mGravity = a.getInt(R.styleable.HoloCircularProgressBar_gravity, Gravity.CENTER);
		mProgress = a.getFloat(R.styleable.HoloCircularProgressBar_progress, 0);
		mMarkerProgress = a.getFloat(R.styleable.HoloCircularProgressBar_marker_progress, 0);
		int progressColor = a.getColor(R.styleable.HoloCircularProgressBar_progress_color, Color.RED);
		int backgroundColor = a.getColor(R.styleable.HoloCircularProgressBar_progress_background_color, Color.LTGRAY);
		a.recycle();

		mBackgroundPaint.setColor(backgroundColor);
		mProgressPaint.setColor(progressColor);
		mMarkerPaint.setColor(progressColor);
		for (Paint paint : new Paint[] { mBackgroundPaint, mProgressPaint, mMarkerPaint }) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(mStrokeWidth);
		}
		mMarkerPaint.setStrokeWidth(mStrokeWidth / 3);
	}

	public float getProgress() {
		return mProgress;
	}

	public void setProgress(float progress) {
		mProgress = progress;
		invalidate();
	}

	public void setMarkerProgress(float markerProgress) {
		mMarkerProgress = markerProgress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mContent.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		int size = Math.min(mContent.width(), mContent.height());
		Gravity.apply(mGravity, size, size, mContent, mSquare, getLayoutDirection());
		// The marker reaches half a stroke beyond the ring on each side, so the ring keeps that room.
		float radius = size / 2f - mStrokeWidth;
		if (radius <= 0) {
			return;
		}
		float cx = mSquare.exactCenterX();
		float cy = mSquare.exactCenterY();
		mRing.set(cx - radius, cy - radius, cx + radius, cy + radius);

		canvas.drawCircle(cx, cy, radius, mBackgroundPaint);
		canvas.drawArc(mRing, -90, Math.max(0, Math.min(FULL_RING, mProgress)), false, mProgressPaint);

		double angle = Math.toRadians(mMarkerProgress - 90);
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		canvas.drawLine(cx + (radius - mStrokeWidth) * cos, cy + (radius - mStrokeWidth) * sin,
				cx + (radius + mStrokeWidth) * cos, cy + (radius + mStrokeWidth) * sin, mMarkerPaint);
	}
}
