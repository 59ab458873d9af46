/*
 * Sets the music stream volume from a user-dragged knob angle through AudioManager, with flags 0
 * so no system volume UI appears.
 */
package com.maven.EffectActivities;

import android.media.AudioManager;

import com.maven.display.OnAngleListener;

class StreamVolumeSliderListener implements OnAngleListener {
	final VolumeEffectActivity activity;

	StreamVolumeSliderListener(VolumeEffectActivity act) {
		activity = act;
	}

	public void onAngleChanged(float newAngle, boolean touched) {
		if (!touched)
			return;
		int angle = (int) (315 - newAngle);
		// E.g. with max 15 and the knob at 180: angle is 135, and volume is 135*15/270 = 7.
		int newVolume = (angle * activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 270);
		activity.mainVolume = newVolume;
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newVolume, 0);
	}
}
