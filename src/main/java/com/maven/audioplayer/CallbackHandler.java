/*
 * Runs on the handler's thread to relay service events to every registered IRemoteServiceCallback,
 * inside one beginBroadcast and finishBroadcast pair per message. A decode error goes to each
 * client's onError; with no clients registered, the service itself advances the track and replays
 * when keepPlaying is set.
 */
package com.maven.audioplayer;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

class CallbackHandler extends Handler {
	
	final PlaybackService service;
	
	CallbackHandler(PlaybackService service) {
		this.service = service;
	}

	@Override
    public void handleMessage(Message msg) {
        // The count is a snapshot of the registered callbacks; finishBroadcast after the switch
        // must run before the next message can begin another broadcast.
        int callbackCount = this.service.callbacks.beginBroadcast();
        switch (msg.what) {
    		case PlaybackService.MSG_DECODE_ERROR:
            	  for (int j = 0; j < callbackCount; j++) {
            		  // A RemoteException from one client, as when its process has died, is
            		  // dropped so the rest still get the message.
            		  try {
            			  ((IRemoteServiceCallback) this.service.callbacks.getBroadcastItem(j)).onError(this.service.errorCode);
            		  } catch (RemoteException re) { 	
            		  }
            	  }
            	  if (callbackCount == 0) {
	                this.service.moveTrack(true);
	    			if(this.service.keepPlaying) {
	                	try {
	                		this.service.binder.play();
	                	} catch (RemoteException re) { }
	            	}
            	  }
        	  break;
    		case PlaybackService.MSG_TRACK_CHANGED:
    		case PlaybackService.MSG_PLAYBACK_STARTED:
    	                for (int j = 0; j < callbackCount; j++) {
    	                    try {
    	                        ((IRemoteServiceCallback) this.service.callbacks.getBroadcastItem(j)).onTrackChanged();
    	                    } catch (RemoteException re) {
    	                    }
    	                }
        		break;
    		case PlaybackService.MSG_BECOMING_NOISY:
    			for (int j = 0; j < callbackCount; j++) {
                    try {
                    	((IRemoteServiceCallback) this.service.callbacks.getBroadcastItem(j)).onPlayingChanged(false);
                    } catch (RemoteException re) {
                    }
                }
    		default:
	                super.handleMessage(msg);
	                break;
    	} this.service.callbacks.finishBroadcast();
	}
}
