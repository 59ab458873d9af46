/*
 * Lets the user seek by dragging the position bar. Touching the bar pauses the service and sets
 * the seeking and dragging flags. Releasing it seeks, then triggers the play button and clears
 * both flags.
 */
package com.maven.audioplayer;

import android.os.RemoteException;
import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener{

	final ControllerActivity activity;
	
	ProgressSeekListener(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onProgressChanged(SeekBar bar, int pos, boolean fromuser) {
	}

	public void onStartTrackingTouch(SeekBar bar) {
		// Because seeking is set until release, a second touch start does not pause again.
		if(!activity.seeking)
		{
			activity.seeking = true;
			// While dragging is true, ProgressUpdateHandler leaves the bars alone during the
			// drag.
			activity.dragging = true;
			try {
				// A null service is caught below, so a drag without a bound service only sets the
				// flags.
				activity.playbackService.pause(true);
				activity.musicPositionBar.setClickable(false);
			} catch (RemoteException e) {
			}catch(NullPointerException e)
			{
				
			}
		}
	}

	public void onStopTrackingTouch(SeekBar bar) {
		int progress = bar.getProgress();
		// A release within the last second is pulled back by 1000 ms. For example, 59500 on a
		// 60000 bar becomes 58500.
		if (progress > bar.getMax() - 1000) {
			progress = progress - 1000;
		}
		try {
			activity.playbackService.seekTo(progress);
			activity.musicPositionBar.setProgress(progress);
		} catch (RemoteException e) {
		}catch(NullPointerException e)
		{
			
		}
		// Triggers the play button's click handling after the seek, as if the user had tapped it.
		activity.playButton.performClick();
		activity.dragging = false;
		activity.seeking = false;
	}
}
