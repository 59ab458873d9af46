/*
 * Reacts to audio-route broadcasts for the playback service. On becoming noisy it may pause
 * playback. On wired or Bluetooth headset state changes it switches the effect output path.
 */
package com.maven.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.RemoteException;

class HeadsetReceiver extends BroadcastReceiver {
	final PlaybackService service;

	HeadsetReceiver(PlaybackService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Pause when headset is unplugged.
		if (service.useAutoPause
				&& action.equals(AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
			try {
				service.binder.pause(true);
				service.stopForeground(true);
			} catch (RemoteException ignored) {
			}
			// Sent even when pause threw RemoteException, because it sits outside the try.
			service.handler.sendEmptyMessage(PlaybackService.MSG_BECOMING_NOISY);
		}

		// Switch the effect output path by plug state
		int state = -1;
		if (action.equals(Intent.ACTION_HEADSET_PLUG)) { // wired
			state = intent.getExtras().getInt("state");
		} else if (action.equals("android.bluetooth.headset.action.STATE_CHANGED")) { // bluetooth
			state = intent.getExtras().getInt("android.bluetooth.headset.extra.STATE");
		}
		// State 0 selects output path 1 and state 1 selects path 0. Any other value, including -1
		// for unrelated actions, leaves the path alone.
		if (state == 0) {
			service.effect.setOutputPath(1);
		} else if (state == 1) {
			service.effect.setOutputPath(0);
		}
	}
}
