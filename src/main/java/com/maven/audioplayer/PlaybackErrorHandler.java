package com.maven.audioplayer;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.widget.Toast;

class PlaybackErrorHandler extends Handler{
	final ControllerActivity activity;

	PlaybackErrorHandler(ControllerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// The codes 10, 3 and 12 match those that PlaybackCallback posts.
		switch (msg.what) {
		case 10:
			activity.refreshPlaybackInfo();
			break;

		// PlaybackCallback.onError also posts what 3, with its value in arg1.
		case 3:
			// arg1 carries the code of the unsupported file type
			String fileType = "";
			switch (msg.arg1) {
			case 101:
				fileType = "ogg";
				break;
			case 102:
				fileType = "wma";
				break;
			case 103:
				fileType = "wav";
				break;
			case 199:
				fileType = "unknown type";
				break;

			}

			activity.refreshPlaybackInfo();
			activity.musicPositionBar.setProgress(0);
			activity.musicPositionBar.setEnabled(false);
			activity.playButton.setEnabled(false);
			activity.jogSeekBar.setStringLeft(0);

			Toast.makeText(activity, "cannot play " + fileType + " file",
					Toast.LENGTH_SHORT).show();
			// After the toast it skips to the next track, then the info and bar are refreshed again
			// for that track.
			try {
				activity.playbackService.next();
			} catch (RemoteException e) {
			}
			activity.refreshPlaybackInfo();
			activity.musicPositionBar.setEnabled(false);

			break;
		case 12:
			activity.playButton.setImageDrawable(activity.getResources().getDrawable(
					R.drawable.selector_main_control_play));
			break;
		default:
			// Any other code goes to Handler's default handling.
			super.handleMessage(msg);
			break;
		}
	}
}
