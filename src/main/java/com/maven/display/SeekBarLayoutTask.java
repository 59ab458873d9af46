/*
 * Runnable that applies a JogSeekBar's stored layoutParams when run later.
 */
package com.maven.display;

class SeekBarLayoutTask implements Runnable {
	final JogSeekBar seekBar;

	SeekBarLayoutTask(JogSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	@Override
	public void run() {
		seekBar.setLayoutParams(seekBar.layoutParams);
	}
}
