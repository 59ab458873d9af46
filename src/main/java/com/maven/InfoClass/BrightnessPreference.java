/*
 * Preference row with a seek-bar widget layout; a click raises a stored integer level by one
 * through the change listener.
 */
package com.maven.InfoClass;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.audioplayer.R;

public class BrightnessPreference extends Preference {
    /**
     * Starts at 100, so the first click proposes 101.
     */
    int level = 100;

    public BrightnessPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.preference_seekbar);
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        TextView tvTest = (TextView) view.findViewById(R.id.preference_tvTest);
        SeekBar sbTest = (SeekBar) view.findViewById(R.id.preference_sbTest);
        // Each bind resets the bar to progress 50 on a 0–100 scale; the null check covers a layout
        // without the bar.
        if (sbTest != null) {
            sbTest.setMax(100);
            sbTest.setProgress(50);
        }
    }

    @Override
    protected void onClick() {
        // Each click passes level plus one to the change listener, and only an accepted value
        // becomes the level and is persisted.
        if (super.callChangeListener(level + 1)) {
            super.persistInt(++level);
            super.notifyChanged();
        }
        super.onClick();
    }
}
