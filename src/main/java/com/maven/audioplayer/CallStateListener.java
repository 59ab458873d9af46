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
			service.pausedByCall = true;
			try {
				if (service.binder.isPlaying()) {
					service.binder.pause(false);
				} else {
					// Nothing was playing, so IDLE must not start playback.
					service.pausedByCall = false;
				}
			} catch (RemoteException ignored) {
			}
			break;

		case TelephonyManager.CALL_STATE_IDLE:
			if (service.pausedByCall || service.stoppedByCall) { // Always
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
			service.pausedByCall = false;
			service.stoppedByCall = false;
			break;

		case TelephonyManager.CALL_STATE_OFFHOOK:
			// Answering a ringing call arrives here with pausedByCall already set and is skipped.
			// Outgoing calls reach OFFHOOK directly and are tracked by stoppedByCall.
			if (!service.pausedByCall) {
				service.stoppedByCall = true;
				try {
					if (service.binder.isPlaying()) {
						service.binder.pause(false);
					} else {
						service.stoppedByCall = false;
					}
				} catch (RemoteException ignored) {
				}
			}
			break;
		}
	}
}
