package com.maven.display;

/**
 * Touch start and stop callbacks for JogSeekBar; no progress callback.
 */
public interface JogSeekBarListener {
	void onStartTrackingTouch(JogSeekBar seekBar);

	void onStopTrackingTouch(JogSeekBar seekBar);
}
