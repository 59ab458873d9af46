/*
 * Runnable posted by JogShuttleImageView during layout to apply its squared layoutParams.
 */
package com.maven.display;

class ShuttleLayoutTask implements Runnable {
	final JogShuttleImageView view;

	ShuttleLayoutTask(JogShuttleImageView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.setLayoutParams(view.layoutParams);
	}
}
