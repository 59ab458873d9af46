/*
 * On binding, reads the balance and sub-volume steps from the service and the music volume from
 * AudioManager. Each value becomes a start angle for its knob, the inverse of the slider
 * listeners' mapping.
 */
package com.maven.EffectActivities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.maven.audioplayer.PlaybackServiceStub;

class VolumeServiceConnection implements ServiceConnection {
	final VolumeEffectActivity activity;

	VolumeServiceConnection(VolumeEffectActivity act) {
		activity = act;
	}

	public void onServiceConnected(ComponentName className, IBinder service) {
		activity.playbackService = PlaybackServiceStub.asInterface(service);
		// These defaults are used when the remote reads fail.
		int savedBalance = 30;
		int subVolumeStep = 54;
		try {
			savedBalance = activity.playbackService.getBalance();
			subVolumeStep = activity.playbackService.getSubVolumeStep();
		} catch (RemoteException ignored) {

		}
		// A step s maps to 315 - s*270/60, e.g. balance 30 gives 180 and step 54 gives 72.
		final int balance = (315 - savedBalance * 270 / 60);
		activity.balanceJog.setStartAngle(balance);
		final int main = (315 - activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 270 / activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		activity.mainJog.setStartAngle(main);
		final int sub = (315 - subVolumeStep * 270 / 60);
		activity.subJog.setStartAngle(sub);
	}

	public void onServiceDisconnected(ComponentName className) {
		activity.playbackService = null;
	}
}
