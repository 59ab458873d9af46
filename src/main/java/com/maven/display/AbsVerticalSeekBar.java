/*
 * Turns touches into progress. A press starts tracking and tells the subclass; each move and the
 * release set progress from the touch height; a release or cancel ends tracking.
 */
package com.maven.display;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A vertical bar the user drags: the top of the content area is max, the bottom 0.
 */
public abstract class AbsVerticalSeekBar extends VerticalProgressBar {

	public AbsVerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	abstract void onStartTrackingTouch();

	abstract void onStopTrackingTouch();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled())
			return false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setPressed(true);
				// keeps a scrolling parent from taking the drag
				getParent().requestDisallowInterceptTouchEvent(true);
				onStartTrackingTouch();
				trackTouch(event);
				break;
			case MotionEvent.ACTION_MOVE:
				trackTouch(event);
				break;
			case MotionEvent.ACTION_UP:
				trackTouch(event);
				onStopTrackingTouch();
				setPressed(false);
				break;
			case MotionEvent.ACTION_CANCEL:
				// A cancel ends tracking without taking the last position.
				onStopTrackingTouch();
				setPressed(false);
				break;
		}
		return true;
	}

	private void trackTouch(MotionEvent event) {
		int available = getHeight() - getPaddingTop() - getPaddingBottom();
		// Measured from the top padding, e.g. height 200, padding 10 and 10, y 60: 1 - 50/180 is
		// about 0.72, which with max 100 rounds to 72.
		float scale = 1f - (event.getY() - getPaddingTop()) / available;
		// A touch above or below the content area clamps to max or 0.
		scale = Math.max(0f, Math.min(scale, 1f));
		applyProgress(Math.round(scale * max), max, true);
	}
}
