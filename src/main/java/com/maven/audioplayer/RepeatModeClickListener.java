/*
 * On a click, cycles the repeat mode, sends it to the service and shows the matching image on the
 * button.
 */
package com.maven.audioplayer;

import android.os.RemoteException;
import android.view.View;

class RepeatModeClickListener implements View.OnClickListener{

	final ControllerActivity activity;
	
	RepeatModeClickListener(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// Moves 0 to 1, 1 to 2 and 2 back to 0. The local mode and image change even when the call
		// to the service throws.
		activity.playMode = (activity.playMode+1)%3; 
		
		try{
			activity.playbackService.setRepeatMode(activity.playMode);
		}catch(RemoteException e){
			
		}
		
		switch(activity.playMode){
		case 2 :
			activity.playModeButton.setImageResource(R.drawable.main_loop_all);
			break;
		case 0 :
			activity.playModeButton.setImageResource(R.drawable.main_loop_none);
			break;
		case 1 :
			activity.playModeButton.setImageResource(R.drawable.main_loop_one);
			break;
		}
	}
}
