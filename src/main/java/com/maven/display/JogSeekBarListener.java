/*
 * Callbacks for when touch tracking starts and stops on a JogSeekBar.
 */
package com.maven.display;

public interface JogSeekBarListener {
	void onStopTrackingTouch(JogSeekBar seekBar);

	void onStartTrackingTouch(JogSeekBar seekBar);
}
