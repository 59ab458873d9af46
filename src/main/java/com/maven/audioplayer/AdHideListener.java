/*
 * Hides the given image view when the ads library calls the single-argument a on this listener of
 * its interface b. The other four callbacks have empty bodies, so they do nothing.
 */
package com.maven.audioplayer;

import android.view.View;
import android.widget.ImageView;

class AdHideListener implements com.google.ads.b {

	private final ImageView imageView;
	final ControllerActivity activity;

	AdHideListener(ControllerActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void a(com.google.ads.a_2 adView) {
		// GONE also removes the view from layout, so neighbouring views take up its space.
		imageView.setVisibility(View.GONE);
	}

	@Override
	public void b(com.google.ads.a_2 ad) {
	}

	@Override
	public void c(com.google.ads.a_2 ad) {
	}

	@Override
	public void d(com.google.ads.a_2 ad) {
	}

	@Override
	public void a(com.google.ads.a_2 arg0, com.google.ads.d arg1) {
	}
}
