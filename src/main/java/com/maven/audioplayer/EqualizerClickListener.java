package com.maven.audioplayer;

import android.content.Intent;
import android.view.View;

import com.maven.EffectActivities.EQEffectActivity;

class EqualizerClickListener implements View.OnClickListener{

	final ControllerActivity activity;
	
	EqualizerClickListener(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(activity, EQEffectActivity.class);
		// The request code is returned with this screen's result to the activity.
		activity.startActivityForResult(intent, activity.REQUEST_EQUALIZER);
	}

}
