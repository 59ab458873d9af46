/*
 * Each click flips lgplExpanded, then sets the LGPL WebView's visibility and the button's selected
 * state from that flag, keeping the two in step.
 */
package com.maven.InfoClass;

import android.view.View;

/** Opens or closes the LGPL licence text. */
class LgplLicenseClickListener implements View.OnClickListener {

	final CompanyInfoActivity activity;

	LgplLicenseClickListener(CompanyInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.lgplExpanded = !activity.lgplExpanded;
		activity.lgplWebView.setVisibility(activity.lgplExpanded ? View.VISIBLE : View.GONE);
		activity.lgplLicenseButton.setSelected(activity.lgplExpanded);
	}
}
