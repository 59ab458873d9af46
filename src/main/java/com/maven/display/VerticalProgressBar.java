/*
 * Draws a vertical bar whose filled height is progress over max. Progress changes are applied at
 * once on the UI thread or posted as a task from other threads. Every change ends in
 * applyProgress, which clamps, skips repeats and passes the fraction to onProgressChanged for
 * redrawing.
 */
package com.maven.display;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar filled from the bottom by progress / max. A change made off the UI thread is posted as a
 * ProgressUpdateTask, which is kept in progressUpdateTask for reuse once it has run.
 */
public class VerticalProgressBar extends View {
	/**
	 * max and progress change only in applyProgress, which keeps progress within 0..max.
	 */
	int max = 100;
	int progress = 0;
	private float scale = 0f;
	private final Paint trackPaint = new Paint();
	private final Paint fillPaint = new Paint();
	// null while a posted task is pending
	ProgressUpdateTask progressUpdateTask;

	public VerticalProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		trackPaint.setColor(0xFF404040);
		fillPaint.setColor(0xFF158AB5);
	}

	public synchronized void setMax(int max) {
		// Keeps the current progress and changes only max; applyProgress then clamps progress to
		// the new max.
		refreshProgress(progress, max);
	}

	public synchronized void setProgress(int progress) {
		refreshProgress(progress, max);
	}

	public synchronized int currentProgress() {
		return progress;
	}

	private void refreshProgress(int progress, int max) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			applyProgress(progress, max, false);
			return;
		}
		// A task that has already run is taken, cleared and refilled; otherwise a new one is made,
		// so at most one idle task is kept.
		ProgressUpdateTask task = progressUpdateTask;
		if (task != null) {
			progressUpdateTask = null;
			task.update(progress, max, false);
		} else
			task = new ProgressUpdateTask(this, progress, max, false);
		post(task);
	}

	/**
	 * Runs on the UI thread. Progress is held inside 0..max; a change redraws the bar and is
	 * reported through onProgressChanged.
	 */
	synchronized void applyProgress(int progress, int max, boolean fromUser) {
		progress = Math.max(0, Math.min(progress, max));
		if (progress == this.progress && max == this.max)
			return;
		this.max = max;
		this.progress = progress;
		// A max of 0 draws an empty bar instead of dividing by zero.
		onProgressChanged(max > 0 ? (float) progress / max : 0f, fromUser);
	}

	// scale is progress / max, 0..1
	void onProgressChanged(float scale, boolean fromUser) {
		this.scale = scale;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int left = getPaddingLeft();
		int top = getPaddingTop();
		int right = getWidth() - getPaddingRight();
		int bottom = getHeight() - getPaddingBottom();
		canvas.drawRect(left, top, right, bottom, trackPaint);
		// The top of the fill rises from the bottom by scale times the content height, e.g. bottom
		// 200, top 0 and scale 0.25 fill 150..200.
		canvas.drawRect(left, bottom - scale * (bottom - top), right, bottom, fillPaint);
	}
}
