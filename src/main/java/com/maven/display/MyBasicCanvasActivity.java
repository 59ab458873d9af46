/*
 * Screen that inflates the EQ layout, sets each band seek bar to range 0..MAX_PROGRESS starting at
 * the middle, and ties each bar to one point of the EQ line view.
 */
package com.maven.display;

import android.app.Activity;
import android.os.Bundle;

import com.maven.audioplayer.R;

public class MyBasicCanvasActivity extends Activity {

	public static int MAX_PROGRESS = 24;

	EQLineCanvasView eqLineView;

	int startBand = EQLineCanvasView.extraBands;
	int bandCount = EQLineCanvasView.bandCount;

	int centerProgress = MyBasicCanvasActivity.MAX_PROGRESS / 2;

	VerticalSeekBar[] bandSeekBars = new VerticalSeekBar[bandCount];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.effect_eq);

		eqLineView = (EQLineCanvasView) findViewById(R.id.cvEQLine);

		for (int i = 0; i < bandCount; i++) {
			// Band index is offset by half the extra bands: with startBand 4, bar 0 drives point
			// 2.
			int j = i + startBand / 2;
			// Looks bars up by adding i to SeekBar01's id, so those ids must be consecutive.
			bandSeekBars[i] = (VerticalSeekBar) findViewById(R.id.SeekBar01 + i);
			bandSeekBars[i].setMax(MAX_PROGRESS);
			bandSeekBars[i].setProgress(centerProgress);
			bandSeekBars[i].setOnSeekBarChangeListener(new EqSeekBarListener(this, j));
		}
	}
}
