/*
 * On a click, stops the bound service and resets the play icon, the position bar and the jog bar's
 * left time.
 */
package com.maven.audioplayer;

import android.os.RemoteException;
import android.view.View;

class StopClickListener implements View.OnClickListener{

	final ControllerActivity activity;
	
	StopClickListener(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (activity.playbackService != null) {
			try {
				activity.playbackService.stop();
				activity.playButton.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.selector_main_control_play));
			} catch (RemoteException e) {
			}
			// This reset runs even when stop throws, but it is skipped when no service is bound.
			activity.musicPositionBar.setProgress(0);
			activity.musicPositionBar.setEnabled(false);
			activity.jogSeekBar.setStringLeft(0);
		}
	}

}
