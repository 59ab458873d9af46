/*
 * Preference row holding a title, a seek bar and a numeric label, which stores its value as a
 * float on a log scale. The bar's integer progress, from 0 to maxProgress, maps to the stored
 * value by log10((p+106)/100). logToValue maps back when the view is built or a change is refused.
 * Each drag is offered to the change listener as the raw integer progress, and only an accepted
 * one is saved under the preference key.
 */
package com.maven.InfoClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
	/**
	 * Top of the bar: 894 + 106 = 1000, so full progress maps to log10(10) = 1.0.
	 */
	public int maxProgress = 894;
	/**
	 * Stored log value; 0.5 places the bar at 10^2.5 - 106, about 210.
	 */
	private float currentValue = .5f;
	private TextView valueText;

	public SeekBarPreference(Context context) {
		super(context);
	}

	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public SeekBarPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	private float valueToLog(int value) {
		// Progress 0 gives log10(1.06), about 0.025, and progress 894 gives 1.0.
		return (float) Math.log10((value + 106) / ((double) 100));
	}

	private int logToValue(float value) {
		// The power is truncated before subtracting, e.g. 0.5 gives 316, then 210.
		return (int) (Math.pow(10.0f, (2 + value))) - 106;
	}

	private float identity(float value) {
		return value;
	}

	private void saveValue(float value) {
		SharedPreferences.Editor prefs = getEditor();
		prefs.putFloat(getKey(), value);
		// commit writes synchronously, so the value is stored before notifyChanged runs.
		prefs.commit();
	}

	protected View onCreateView(ViewGroup parent) {
		LinearLayout widget = new LinearLayout(getContext());
		LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		titleLP.gravity = Gravity.LEFT;
		titleLP.weight = 1.f;
		LinearLayout.LayoutParams seekLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		seekLP.gravity = Gravity.RIGHT;
		seekLP.weight = 2.f;
		// A fixed 30-px label sits beside a title of weight 1 and a bar of weight 2.
		LinearLayout.LayoutParams valLP = new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.WRAP_CONTENT);
		valLP.gravity = Gravity.CENTER;

		widget.setPadding(15, 25, 10, 25);
		widget.setOrientation(LinearLayout.HORIZONTAL);

		TextView view = new TextView(getContext());
		view.setText(getTitle());
		view.setTextSize(22);
		view.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
		view.setGravity(Gravity.LEFT);
		view.setLayoutParams(titleLP);
		widget.addView(view);

		SeekBar seek = new SeekBar(getContext());
		seek.setMax(maxProgress);
		seek.setProgress(logToValue(currentValue));
		seek.setLayoutParams(seekLP);
		seek.setOnSeekBarChangeListener(this);
		widget.addView(seek);

		valueText = new TextView(getContext());
		valueText.setTextSize(12);
		valueText.setTypeface(Typeface.MONOSPACE, Typeface.ITALIC);
		valueText.setLayoutParams(valLP);
		valueText.setPadding(2, 5, 0, 0);
		// The label shows progress divided by ten with integer division, e.g. 894 shows 89.
		valueText.setText(String.valueOf(seek.getProgress() / 10));
		widget.addView(valueText);

		widget.setId(android.R.id.widget_frame);
		return widget;
	}

	protected Object onGetDefaultValue(TypedArray ta, int index) {
		return identity(ta.getFloat(index, .5f));
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
		// A refusal snaps the bar back to the position of the stored value.
		if (callChangeListener(progress)) {
			float newValue = valueToLog(progress);
			seekBar.setProgress(progress);
			currentValue = newValue;
			valueText.setText(String.valueOf(progress / 10));
			saveValue(newValue);
			notifyChanged();
		} else {
			seekBar.setProgress(logToValue(currentValue));
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		// Restore reads the saved float, with 0.5 as default; otherwise the XML default is used
		// and persisted at once.
		float temp = restore ? getPersistedFloat(.5f) : (Float) defaultValue;
		if (!restore)
			persistFloat(temp);
		currentValue = temp;
	}

}
