/*
 * Enables the position bar again on any message it receives, whatever its what code.
 */
package com.maven.audioplayer;

import android.os.Handler;
import android.os.Message;

class SeekBarEnableHandler extends Handler{
	
	final ControllerActivity activity;
	
	SeekBarEnableHandler(ControllerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.musicPositionBar.setEnabled(true);
	}
}
