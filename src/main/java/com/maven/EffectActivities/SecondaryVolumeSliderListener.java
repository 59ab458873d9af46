/*
 * Turns a user-dragged knob angle into a sub-volume step and sends it to the playback service;
 * changes not made by touch are ignored.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnAngleListener;

class SecondaryVolumeSliderListener implements OnAngleListener {
	final VolumeEffectActivity activity;

	SecondaryVolumeSliderListener(VolumeEffectActivity act) {
		activity = act;
	}

	public void onAngleChanged(float newAngle, boolean touched) {
		if (!touched)
			return;
		// Angle 315 gives step 0, and 45 gives 270*60/270 = 60.
		int angle = (int) (315 - newAngle);
		int newSubVolumeStep = angle * 60 / 270;
		activity.subVolumeStep = newSubVolumeStep;
		try {
			activity.playbackService.setSubVolumeStep(newSubVolumeStep);
		} catch (RemoteException ignored) {

		}
	}
}
