/*
 * Turns media-button key events into commands on the service's binder. Play/pause toggles
 * playback, and next and previous skip. The broadcast is then stopped from reaching later
 * receivers.
 */
package com.maven.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.view.KeyEvent;

class MediaButtonReceiver extends BroadcastReceiver {
	final PlaybackService service;

	MediaButtonReceiver(PlaybackService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		// Only ACTION_UP is acted on, so a press, which sends a down and an up event, triggers one
		// command. With useMediaButton off the broadcast passes on untouched.
		if (event == null || event.getAction() != KeyEvent.ACTION_UP || !service.useMediaButton) {
			return;
		}
		try {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
				if (service.binder.isPlaying()) {
					service.binder.pause(false);
				} else {
					service.binder.play();
				}
				break;

			case KeyEvent.KEYCODE_MEDIA_NEXT:
				service.binder.next();
				break;

			case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
				service.binder.prev();
				break;
			}
		} catch (RemoteException ignored) {
		}

		// Aborts for any key-up event that got this far, including key codes the switch ignores.
		if (isOrderedBroadcast()) {
			abortBroadcast();
		}
	}
}
