/*
 * Part of a small working replacement of the camera pulse library, which cannot be had: the
 * callbacks HeartBeat delivers, all on the main thread.
 */
package com.azumio.instantheartrate.dsp;

import android.hardware.Camera;

public interface BeatListener {

	// A beat: bpm from the recent beat intervals, quality the count of consecutive steady intervals.
	void onBeat(int bpm, int quality);

	void onHBStart();

	void onHBStop();

	// The pulse was lost: no beat for longer than the slowest accepted interval.
	void onHBError();

	void onCameraError(Exception e, Camera.Parameters parameters);

	// One frame's mean brightness (sampleOrig) and its smoothed value (sample); timestamp is in
	// milliseconds since start(), originalTimestamp is SystemClock.elapsedRealtime().
	void onSample(long timestamp, long originalTimestamp, float sample, float sampleOrig);

	// An interval between two beats, in milliseconds, within the accepted range.
	void onValidRR(long timestamp, int value);

	// An accepted interval that is also close to the one before it.
	void onValidatedRR(long timestamp, int value);
}
