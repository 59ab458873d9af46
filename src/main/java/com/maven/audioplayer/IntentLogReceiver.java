/*
 * Writes the action of every broadcast it receives to the log and does nothing else; a null action
 * logs as the text null.
 */
package com.maven.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class IntentLogReceiver extends BroadcastReceiver {
	final PlaybackService service;

	IntentLogReceiver(PlaybackService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("AudioPlayer", "receiver:: intent.action = " + intent.getAction());
	}
}
