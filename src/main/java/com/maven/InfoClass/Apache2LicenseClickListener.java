/*
 * Each click flips apache2Expanded, then sets the WebView's visibility and the button's selected
 * state from that one flag, so both always agree with it.
 */
package com.maven.InfoClass;

import android.view.View;

/** Opens or closes the Apache 2.0 licence text. */
class Apache2LicenseClickListener implements View.OnClickListener {

	final CompanyInfoActivity activity;

	Apache2LicenseClickListener(CompanyInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.apache2Expanded = !activity.apache2Expanded;
		activity.apache2WebView.setVisibility(activity.apache2Expanded ? View.VISIBLE : View.GONE);
		activity.apache2LicenseButton.setSelected(activity.apache2Expanded);
	}
}
