/*
 * Long-press handler for preset rows: the row's tag holds its preset index, which picks the preset
 * offered in a delete dialog built by ActivityUtils.
 */
package com.maven.EffectActivities;

import android.app.AlertDialog;
import android.view.View;

import com.maven.list.ActivityUtils;

class PresetLongClickListener implements View.OnLongClickListener {
	final EQPresetPopupActivity activity;

	PresetLongClickListener(EQPresetPopupActivity act) {
		activity = act;
	}

	public boolean onLongClick(View startV) {
		int selectedIndex = Integer.parseInt(startV.getTag()+"");
    	AlertDialog.Builder dialog = ActivityUtils.createDeletePresetDialog(activity, selectedIndex);
	    // No dialog is shown when the helper returns null.
	    if (dialog != null) {
	    	dialog.show();
	    }
		return false;
	}
	

}
