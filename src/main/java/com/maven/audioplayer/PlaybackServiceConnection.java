/*
 * Connects the activity to the playback service and then copies the service's state into the UI.
 * That state covers the queue, position, track and album names, duration, play icon, repeat and
 * shuffle buttons, and equalizer preset. It also queues an album-art load and starts the position
 * handler. On disconnect it clears the service field, which several listeners and the update
 * handler check before using it.
 */
package com.maven.audioplayer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

class PlaybackServiceConnection implements ServiceConnection{

	final ControllerActivity activity;
	
	PlaybackServiceConnection(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onServiceConnected(ComponentName className, IBinder iservice) {
		// This is stored first because every later step, and the other listeners, reach the
		// service through this field.
		activity.playbackService = PlaybackServiceStub.asInterface(iservice);
		
		try{
			activity.playbackService.registerCallback(activity.serviceCallback);
			activity.songList = activity.playbackService.getQueue();
			activity.currentIndex = activity.playbackService.getQueuePosition();
			// Drops any art request still pending, so only this newest art request is handled.
			activity.albumArtHandler.removeMessages(ControllerActivity.MSG_LOAD_ALBUM_ART);
			// The ArtRequest takes the album id and the audio id from the service, in that order.
			activity.albumArtHandler
			.obtainMessage(ControllerActivity.MSG_LOAD_ALBUM_ART,
					new ArtRequest(activity.playbackService.getAlbumId(), activity.playbackService.getAudioId())).sendToTarget();
			// Connecting always leaves playback running: resume is called only when the service is
			// not already playing.
			if (!activity.playbackService.isPlaying()){
				activity.playbackService.resume();
			}
			
			// Stays 0 if reading the track fails, so both bars below get a max of 0.
			int durationms = 0;
			try{
				activity.songNameView.setText(activity.playbackService.getTrackName());
				activity.albumNameView.setText(activity.playbackService.getAlbumName());
				durationms = activity.playbackService.getTrackLength();
				activity.jogSeekBar.setStringRight(durationms);
				activity.nowTimeView.setText("0:00");
				activity.jogSeekBar.setStringLeft(0);
			}catch(RemoteException e){
			}

			// The bars count in milliseconds, which matches the position handler scaling seconds
			// by 1000.
			activity.musicPositionBar.setMax(durationms);
			activity.jogSeekBar.setMax(durationms);

			if (activity.playbackService.isPaused()) {
				activity.playButton.setImageDrawable(activity.getResources()
						.getDrawable(R.drawable.selector_main_control_play));
			} else {
				activity.playButton
						.setImageDrawable(activity.getResources().getDrawable(
								R.drawable.selector_main_control_pause));
			}

			activity.playMode = activity.playbackService.getRepeatMode();
			// Modes 0, 1 and 2 show the none, one and all loop images. Any other value leaves the
			// button image as it was.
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

			activity.shuffleOn = activity.playbackService.isShuffleOn();
			if(activity.shuffleOn)
				activity.shuffleButton.setImageResource(R.drawable.main_shuffle_on);
			else
				activity.shuffleButton.setImageResource(R.drawable.main_shuffle_off);
			
			// Shows the preset through refreshEqPreset when the service reports one as selected,
			// and otherwise shows the user preset.
			if(activity.playbackService.isPresetSelected()){
				activity.refreshEqPreset();
			}else{
				activity.showUserPreset();
			}
		}catch(RemoteException e){
		}
		// These three calls sit outside the try, so they run even when a service call above
		// throws.
		activity.positionHandler.sendEmptyMessage(0);
		activity.refreshPlaybackInfo();
		activity.updatePlayButton();
	}

	public void onServiceDisconnected(ComponentName arg0) {
		// A null service ends the position polling loop, and makes the listeners that check it do
		// nothing.
		activity.playbackService = null;
	}
}
