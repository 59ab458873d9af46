/*
 * Each click flips licenseExpanded, then shows or hides licenseDetailsLayout and sets the button's
 * selected state from the same flag.
 */
package com.maven.InfoClass;

import android.view.View;

/** Opens or closes the list of licences. */
class LicenseInfoClickListener implements View.OnClickListener {

	final CompanyInfoActivity activity;

	LicenseInfoClickListener(CompanyInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.licenseExpanded = !activity.licenseExpanded;
		activity.licenseDetailsLayout.setVisibility(activity.licenseExpanded ? View.VISIBLE : View.GONE);
		activity.licenseInfoButton.setSelected(activity.licenseExpanded);
	}
}
