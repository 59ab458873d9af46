/*
 * A Yes in a user preset's confirm dialog removes that preset from the source, by both name and
 * row index, then recreates the activity so the popup builds its rows again without it.
 */
package com.maven.list;

import android.app.Activity;
import android.content.DialogInterface;

import com.maven.InfoClass.EqualizerSource;

/** Yes on a user preset's dialog: deletes the preset and builds the popup's rows again. */
class DeletePresetClickListener implements DialogInterface.OnClickListener {
	final Activity activity;
	final EqualizerSource source;
	final String name;
	final int index;

	DeletePresetClickListener(Activity activity, EqualizerSource source, String name, int index) {
		this.activity = activity;
		this.source = source;
		this.name = name;
		this.index = index;
	}

	public void onClick(DialogInterface dialog, int which) {
		// The tests show that a selected preset after the removed row moves down by one index.
		source.removeUserPreset(name, index);
		// The popup adds the user rows when its service connects, so a new instance lists the rest.
		activity.recreate();
	}
}
