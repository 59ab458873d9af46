package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnAngleListener;

class RemoteVolumeSliderListener implements OnAngleListener {
	final VolumeEffectActivity activity;

	RemoteVolumeSliderListener(VolumeEffectActivity act) {
		activity = act;
	}

	public void onAngleChanged(float newAngle, boolean touched) {
		// This reverses the knob mapping, so 180 degrees gives 135 * 60 / 270 = 30. Unlike the
		// other knobs, it also applies non-touch changes.
		int angle = (int) (315 - newAngle);
		int newVolume = angle * 60 / 270;
		activity.balanceAngle = newVolume;
		try {
			activity.playbackService.setBalance(newVolume);
		} catch (RemoteException ignored) {

		}
	}
}
