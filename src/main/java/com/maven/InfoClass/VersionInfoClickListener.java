/*
 * Flips versionExpanded on each click. When opening, it loads the English page only if the WebView
 * has no URL yet, then shows or hides the WebView and sets the button's selected state to match.
 */
package com.maven.InfoClass;

import android.view.View;

/** Opens or closes the version section. */
class VersionInfoClickListener implements View.OnClickListener {

	final CompanyInfoActivity activity;

	VersionInfoClickListener(CompanyInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.versionExpanded = !activity.versionExpanded;
		// The activity loads no page for Chinese outside CN and TW; those get the English one.
		if (activity.versionExpanded && activity.versionWebView.getUrl() == null)
			activity.versionWebView.loadUrl("file:///android_asset/version_information_en.html");
		activity.versionWebView.setVisibility(activity.versionExpanded ? View.VISIBLE : View.GONE);
		activity.versionInfoButton.setSelected(activity.versionExpanded);
	}
}
