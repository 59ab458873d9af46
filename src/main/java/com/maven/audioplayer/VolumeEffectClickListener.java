package com.maven.audioplayer;

import android.content.Intent;
import android.view.View;

import com.maven.EffectActivities.VolumeEffectActivity;

/**
 * On a click, opens the volume effect screen and asks for its result.
 */
class VolumeEffectClickListener implements View.OnClickListener{

	final ControllerActivity activity;
	
	VolumeEffectClickListener(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, VolumeEffectActivity.class);
		// The result comes back to the activity under the literal request code 1234, while the
		// equalizer listeners use fields of the activity.
		activity.startActivityForResult(intent, 1234);

	}
}
