/*
 * Catches every link that a WebView of the info screen follows and loads it into that same view.
 */
package com.maven.InfoClass;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps links of the info pages inside their WebView instead of handing them to a browser. */
class InfoWebViewClient extends WebViewClient {

	final CompanyInfoActivity activity;

	InfoWebViewClient(CompanyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the WebView that the load is handled here.
		return true;
	}
}
