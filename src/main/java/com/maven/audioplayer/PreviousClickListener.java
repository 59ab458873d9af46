/*
 * On a click, steps back to the previous track, in the same way as the next button. Position
 * updates pause, the shown position resets and the transport buttons stop taking clicks. This
 * method makes them clickable again only when no service is bound.
 */
package com.maven.audioplayer;

import android.os.RemoteException;
import android.view.View;

class PreviousClickListener implements View.OnClickListener {

	final ControllerActivity activity;

	PreviousClickListener(ControllerActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.resumeUpdates = false;
		activity.musicPositionBar.setProgress(0);
		// The position bar is made unclickable here, while the next button disables it.
		activity.musicPositionBar.setClickable(false);
		activity.jogSeekBar.setStringLeft(0);

		activity.prevButton.setClickable(false);
		activity.nextButton.setClickable(false);
		activity.playButton.setClickable(false);
		
		if (activity.playbackService != null) {
			try {
				activity.playbackService.prev();
				// Reads the new queue position back so that the play button restarts from this
				// track.
				activity.currentIndex = activity.playbackService.getQueuePosition();
			} catch (RemoteException e) {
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
