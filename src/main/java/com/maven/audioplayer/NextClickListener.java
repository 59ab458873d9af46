/*
 * On a click, skips to the next track in the playback service. The shown position is cleared
 * first, and the transport buttons stop taking clicks. This method makes them clickable again only
 * when no service is bound.
 */
package com.maven.audioplayer;

import android.os.RemoteException;
import android.view.View;

class NextClickListener implements View.OnClickListener{

	final ControllerActivity activity;
	
	NextClickListener(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		// With resumeUpdates false, the position polling leaves the bars untouched until the skip
		// returns.
		activity.resumeUpdates = false;
		activity.musicPositionBar.setProgress(0);
		activity.musicPositionBar.setEnabled(false);
		activity.jogSeekBar.setStringLeft(0);

		activity.prevButton.setClickable(false);
		activity.nextButton.setClickable(false);
		activity.playButton.setClickable(false);
		
		if (activity.playbackService != null) {
			try {
				activity.playbackService.next();
				// Keeps currentIndex in step with the service, because the play button starts
				// playback from that index.
				activity.currentIndex = activity.playbackService.getQueuePosition();
			} catch (RemoteException e1) {

			}
		} else {
			activity.prevButton.setClickable(true);
			activity.nextButton.setClickable(true);
			activity.playButton.setClickable(true);
			activity.musicPositionBar.setClickable(true);
		}
		activity.resumeUpdates = true;
	}
}
