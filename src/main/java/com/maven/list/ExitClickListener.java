/*
 * Serves the exit dialog's Yes: it stops playback through the shared service handle, stops the
 * service by its action intent, then finishes the activity.
 */
package com.maven.list;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.RemoteException;

/** Yes on the exit dialog: stops playback and the service, and closes the player. */
class ExitClickListener implements DialogInterface.OnClickListener {
	final Activity activity;

	ExitClickListener(Activity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		try {
			// A remote failure is swallowed so that the service stop and the finish still run.
			ActivityUtils.playbackService.stop();
		} catch (RemoteException e) {
		}
		activity.stopService(new Intent("com.maven.audioplayer.REMOTE_SERVICE"));
		activity.finish();
	}
}
