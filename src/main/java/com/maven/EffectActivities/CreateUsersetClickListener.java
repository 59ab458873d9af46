/*
 * Saves the typed name as a user preset on the playback service, points the service's preset index
 * at that preset and marks a preset as selected. It then closes the save screen with RESULT_OK.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;

class CreateUsersetClickListener implements View.OnClickListener {
	final EQSaveUsersetActivity activity;

	CreateUsersetClickListener(EQSaveUsersetActivity act) {
		activity = act;
	}

	public void onClick(View src) {
		String usersetName = activity.nameInput.getText().toString();
		// An empty name returns without saving or closing, so the screen stays open for another
		// try.
		if (usersetName == null || usersetName.length() <= 0)
			return;
		try {
			activity.playbackService.saveUserPreset(usersetName);
			// An index of -1 means a new preset placed after all existing ones, e.g. 5 built-ins
			// and 2 user presets give level 7. Otherwise the level is the user index offset by the
			// built-ins.
			if (activity.selectedIndex == -1) {
				// A null usersetNames counts as no user presets, so the new preset sits right
				// after the built-ins.
				if (activity.usersetNames != null)
					activity.playbackService.setEqPresetIndex(activity.presetNames.length + activity.usersetNames.length);
				else
					activity.playbackService.setEqPresetIndex(activity.presetNames.length);

			} else
				activity.playbackService.setEqPresetIndex(activity.selectedIndex + activity.presetNames.length);

			activity.playbackService.setPresetSelected(true);
		} catch (RemoteException ignored) {

		}
		// The screen reports OK and closes even if a remote call failed.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}
}
