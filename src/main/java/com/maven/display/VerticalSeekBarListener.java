/*
 * Callbacks a VerticalSeekBar sends for progress changes and touch-tracking start and stop.
 */
package com.maven.display;

public interface VerticalSeekBarListener {
	void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

	void onStartTrackingTouch(VerticalSeekBar seekBar);

	void onStopTrackingTouch(VerticalSeekBar seekBar);
}
