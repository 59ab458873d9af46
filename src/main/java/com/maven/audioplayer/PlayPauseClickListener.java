/*
 * Toggles playback on the bound service and swaps the button image to match. It shows the pause
 * icon after play starts and the play icon after a pause.
 */
package com.maven.audioplayer;

import android.os.RemoteException;
import android.view.View;

class PlayPauseClickListener implements View.OnClickListener{

	final ControllerActivity activity;
	
	PlayPauseClickListener(ControllerActivity activity){
		this.activity = activity;
	}
	public void onClick(View view) {
		try {
			// Does nothing while no service is bound. A RemoteException leaves the icon unchanged.
			if (activity.playbackService != null) {
				if (!activity.playbackService.isPlaying()) {
					// Before playing, points the service at currentIndex, which the next, previous
					// and connection code keep up to date.
					activity.playbackService.setPlayingIndex(activity.currentIndex);
					activity.playbackService.play();
					activity.playButton
							.setImageDrawable(activity.getResources()
									.getDrawable(
											R.drawable.selector_main_control_pause));
				} else {
					activity.playbackService.pause(false);
						activity.playButton
								.setImageDrawable(activity.getResources().getDrawable(
										R.drawable.selector_main_control_play));
				}
			}
		} catch (RemoteException ex) {
		}

	}

}
