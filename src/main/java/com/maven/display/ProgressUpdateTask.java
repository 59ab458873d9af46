package com.maven.display;

/**
 * Runnable that applies a progress update to the bar
 * 
 */
class ProgressUpdateTask implements Runnable {
	final VerticalProgressBar bar;
	private int progress;
	private int duration;
	private boolean animate;

	ProgressUpdateTask(VerticalProgressBar bar, int progress, int duration, boolean animate) {
		this.bar = bar;
		this.progress = progress;
		this.duration = duration;
		this.animate = animate;
	}

	/**
	 * Replaces the values a later run applies, without creating a new task.
	 */
	public void update(int progress, int duration, boolean animate){
		this.progress = progress;
		this.duration = duration;
		this.animate = animate;
	}

	@Override
	public void run() {
		bar.applyProgress(progress, duration, animate);
		// Stores itself back in bar.progressUpdateTask after applying.
		bar.progressUpdateTask = this;
	}
}
