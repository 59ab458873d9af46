/*
 * Runnable that carries a progress, max and fromUser value for a VerticalProgressBar; update()
 * refills the same instance with new values.
 */
package com.maven.display;

/**
 * Runnable that applies a progress update to the bar
 * 
 */
class ProgressUpdateTask implements Runnable {
	final VerticalProgressBar bar;
	private int progress;
	private int max;
	private boolean fromUser;

	ProgressUpdateTask(VerticalProgressBar bar, int progress, int max, boolean fromUser) {
		this.bar = bar;
		this.progress = progress;
		this.max = max;
		this.fromUser = fromUser;
	}

	public void update(int progress, int max, boolean fromUser){
		this.progress = progress;
		this.max = max;
		this.fromUser = fromUser;
	}

	@Override
	public void run() {
		bar.applyProgress(progress, max, fromUser);
		// Set only after applyProgress returns, so the bar's field points to a task whose values
		// have already been applied.
		bar.progressUpdateTask = this;
	}
}
