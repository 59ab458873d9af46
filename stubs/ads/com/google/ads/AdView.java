/*
 * Stand-in for the ad SDK's banner view. There is no ad service here: every load reports failure
 * to the listener, so the screen's default ad image stays.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements a_2 {
	private b listener;

	/**
	 * size and adUnitId are ignored here, unlike the SDK's banner.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
	}

	public void setAdListener(b listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (listener != null)
			listener.a(this, d.NETWORK_ERROR);
	}

	/** Destroys the view. */
	public void c() {
		listener = null;
	}
}
