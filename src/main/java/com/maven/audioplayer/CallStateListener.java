package com.maven.audioplayer;

import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

class CallStateListener extends PhoneStateListener {
	final PlaybackService service;

	CallStateListener(PlaybackService service) {
		this.service = service;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		Log.i("AudioPlayer", "receiver:: state = " + state);
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			// Set before the check so the ringing path is marked first. If isPlaying throws, the
			// flag stays true and IDLE will call play.
			service.stopRequested = true;
			try {
				if (service.binder.isPlaying()) {
					service.binder.pause(false);
				} else {
					// Nothing was playing, so IDLE must not start playback.
					service.stopRequested = false;
				}
			} catch (RemoteException ignored) {
			}
			break;

		case TelephonyManager.CALL_STATE_IDLE:
			if (service.stopRequested || service.paused) { // Always
				// resume
				// if
				// music
				// is
				// playing
				// before
				// incoming
				// call
				try {
					service.binder.play();
				} catch (RemoteException ignored) {
				}
			}
			// Both flags are cleared on every IDLE, so one call can trigger play at most once.
			service.stopRequested = false;
			service.paused = false;
			break;

		case TelephonyManager.CALL_STATE_OFFHOOK:
			// Answering a ringing call arrives here with stopRequested already set and is skipped.
			// Outgoing calls reach OFFHOOK directly and are tracked by paused.
			if (!service.stopRequested) {
				service.paused = true;
				try {
					if (service.binder.isPlaying()) {
						service.binder.pause(false);
					} else {
						service.paused = false;
					}
				} catch (RemoteException ignored) {
				}
			}
			break;
		}
	}
}
