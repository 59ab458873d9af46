/*
 * Polls the service every 200 ms and moves the position bar, the jog bar and its left time to the
 * playing position. It schedules itself again only while a service is bound, so a null service
 * ends the loop.
 */
package com.maven.audioplayer;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

class ProgressUpdateHandler extends Handler{

	final ControllerActivity activity;
	
	ProgressUpdateHandler(ControllerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if(activity.playbackService != null)
		{
			if(activity.resumeUpdates)
			{
				try {
					int pos = activity.playbackService.getPositionSeconds();
					// Converts the service's seconds to the bars' milliseconds, so 42 s becomes
					// 42000. The bars stay as they are while paused, at position 0, or during a
					// drag.
					if(!activity.playbackService.isPaused() && pos!=0 && !activity.dragging)
					{
						activity.jogSeekBar.setStringLeft(pos*1000);
						activity.musicPositionBar.setProgress(pos*1000);
						activity.jogSeekBar.setProgress(pos*1000);
					}
				} catch (RemoteException e) {}
			}
			
			// poll again while the service is bound
			Message msg2 = obtainMessage();
			sendMessageDelayed(msg2, 200);
		}
	}
}
