package com.maven.audioplayer;

import android.content.Intent;
import android.view.View;

import com.maven.EffectActivities.EQPresetPopupActivity;

class EqPresetClickListener implements View.OnClickListener {

	final ControllerActivity activity;

	EqPresetClickListener(ControllerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		
		Intent intent = new Intent();
		intent.setClass(activity, EQPresetPopupActivity.class);
		// The request code comes back with the preset popup's result to the activity.
		activity.startActivityForResult(intent, activity.REQUEST_EQ_PRESET);

	}
}
