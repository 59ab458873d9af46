/*
 * Relays one vertical seek bar's progress to one point of the activity's EQ line view and redraws
 * it; touch start and stop do nothing.
 */
package com.maven.display;

class EqSeekBarListener implements VerticalSeekBarListener {
	final MyBasicCanvasActivity activity;

	private final int bandIndex;

	EqSeekBarListener(MyBasicCanvasActivity a, int bandIndex) {
		this.activity = a;
		this.bandIndex = bandIndex;
	};

	@Override
	public void onStopTrackingTouch(VerticalSeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
		// Shifts progress so the midpoint maps to zero: with centerProgress 12, progress 18 sets
		// the point to 6.
		activity.eqLineView.setPointY(progress - activity.centerProgress, bandIndex);
		activity.eqLineView.invalidate();
	}

	@Override
	public void onStartTrackingTouch(VerticalSeekBar seekBar) {
	}

}
