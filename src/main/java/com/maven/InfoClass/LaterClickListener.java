/*
 * Stores the checkbox state through the popup's preferences editor, then closes the popup.
 */
package com.maven.InfoClass;

import android.view.View;

/** Closes the popup, keeping the "don't ask again" tick for the next start. */
class LaterClickListener implements View.OnClickListener {

	final NoticePopupActivity activity;

	LaterClickListener(NoticePopupActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// ActivityUtils.handleResume reads this key of the "AskAgain" preferences.
		activity.prefsEditor.putBoolean("dontAskAgain", activity.dontAskAgainCheckBox.isChecked());
		// commit writes before finish, so the value is on disk by the time the popup closes.
		activity.prefsEditor.commit();
		activity.finish();
	}
}
