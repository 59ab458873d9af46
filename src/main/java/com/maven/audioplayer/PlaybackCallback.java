/*
 * Relays service events to the activity's playbackHandler as messages, so the UI work runs on that
 * handler's thread. It sends what 10 for a track change, and 3 for an error with the code in arg1.
 */
package com.maven.audioplayer;

class PlaybackCallback extends RemoteServiceCallbackStub{

	final ControllerActivity activity;
	
	PlaybackCallback(ControllerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onTrackChanged() {
		activity.playbackHandler.sendMessage(activity.playbackHandler.obtainMessage(10));		
	}
	
	@Override
	public void onError(int errorCode) {
		activity.playbackHandler.sendMessage(activity.playbackHandler.obtainMessage(3,errorCode, 0));
	}
	
	@Override
	public void onPlayingChanged(boolean playing) {
		// Posts what 12 only when playing turns false. A change to playing sends nothing.
		if(!playing)
			activity.playbackHandler.sendMessage(activity.playbackHandler.obtainMessage(12));
	}

}
