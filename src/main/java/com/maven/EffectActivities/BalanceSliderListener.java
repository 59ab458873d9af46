/*
 * Maps each balance knob angle to a balance level, stores it on the activity and forwards it to
 * the playback service. A failed remote call is dropped, and the activity keeps the value it was
 * just given.
 */
package com.maven.EffectActivities;

import android.os.RemoteException;

import com.maven.display.OnAngleListener;

class BalanceSliderListener implements OnAngleListener {
	final VolumeEffectActivity activity;

	BalanceSliderListener(VolumeEffectActivity act) {
		activity = act;
	}

	public void onAngleChanged(float newAngle, boolean touched) {
		// This reverses the knob mapping, so 180 degrees gives 135 * 60 / 270 = 30. Unlike the
		// other knobs, it also applies non-touch changes.
		int angle = (int) (315 - newAngle);
		int newBalance = angle * 60 / 270;
		activity.balance = newBalance;
		try {
			activity.playbackService.setBalance(newBalance);
		} catch (RemoteException ignored) {

		}
	}
}
