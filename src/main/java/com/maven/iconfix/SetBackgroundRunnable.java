/*
 * When run, sets the view in views[0] to an opaque gray, after MenuInflaterFactory has posted it
 * through a Handler.
 */
package com.maven.iconfix;

import android.graphics.Color;
import android.view.View;

class SetBackgroundRunnable implements Runnable {

	final MenuInflaterFactory factory;
	
	private final View[] views;
	SetBackgroundRunnable(MenuInflaterFactory factory, View[] viewsArg) {
		this.factory = factory;
		this.views = viewsArg;
	}
	
	public void run() {
		views[0].setBackgroundColor(Color.argb(255, 103, 103, 103));
	}
}
