/*
 * Cancel handler for the save-userset screen: it clears the service's preset-selected flag and
 * closes the screen with RESULT_CANCELED.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;

class CancelUsersetClickListener implements View.OnClickListener {
	final EQSaveUsersetActivity activity;

	CancelUsersetClickListener(EQSaveUsersetActivity act) {
		activity = act;
	}

	public void onClick(View src) {
		try {
			// A failed remote call is ignored, so the screen still closes.
			activity.playbackService.setPresetSelected(false);
		} catch (RemoteException ignored) {

		}
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
