/*
 * Vertical seek bar that relays its base class's progress and touch-tracking callbacks to one
 * optional VerticalSeekBarListener, passing itself as the source. A progress change runs the base
 * class handling first, then reports currentProgress() rather than the scale it received.
 */
package com.maven.display;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalSeekBar extends AbsVerticalSeekBar {

	private VerticalSeekBarListener onVerticalSeekBarChangeListener;

	public VerticalSeekBar(Context context) {
		this(context, null);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.seekBarStyle);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	void onProgressChanged(float scale, boolean fromUser) {
		super.onProgressChanged(scale, fromUser);
		// With no listener set, each callback is dropped; setting a listener replaces the previous
		// one.
		if (onVerticalSeekBarChangeListener != null) {
			onVerticalSeekBarChangeListener.onProgressChanged(this, currentProgress(), fromUser);
		}
	}

	@Override
	void onStartTrackingTouch() {
		if (onVerticalSeekBarChangeListener != null) {
			onVerticalSeekBarChangeListener.onStartTrackingTouch(this);
		}
	}

	@Override
	void onStopTrackingTouch() {
		if (onVerticalSeekBarChangeListener != null) {
			onVerticalSeekBarChangeListener.onStopTrackingTouch(this);
		}
	}

	public void setOnSeekBarChangeListener(VerticalSeekBarListener l) {
		onVerticalSeekBarChangeListener = l;
	}

}
