package com.maven.EffectActivities;

import android.text.Editable;
import android.text.TextWatcher;

import com.maven.audioplayer.R;

class UsersetNameWatcher implements TextWatcher {
	final EQSaveUsersetActivity activity;

	UsersetNameWatcher(EQSaveUsersetActivity act) {
		activity = act;
	}

	public void afterTextChanged(Editable s) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/**
	 * Reads the whole field rather than s. A blank or whitespace-only name disables saving.
	 * Otherwise the button text switches between overwrite and save, depending on
	 * findNameConflict.
	 */
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String newName = activity.nameInput.getText().toString();
		if (newName.trim().length() == 0) {
			// Empty string
			activity.createButton.setEnabled(false);
		} else {
			activity.createButton.setEnabled(true);
			// 0: the name may be overwritten, 1: the name may not be used, else: a new name
			int conflictType = activity.findNameConflict(newName);
			if (conflictType == 0) {
				activity.createButton.setEnabled(true);
				activity.createButton.setText(R.string.save_userset_overwrite_text);
			} else if (conflictType == 1) {
				activity.createButton.setEnabled(false);
			} else {
				activity.createButton.setEnabled(true);
				activity.createButton.setText(R.string.save_userset_save_text);
			}
		}
	}

}
