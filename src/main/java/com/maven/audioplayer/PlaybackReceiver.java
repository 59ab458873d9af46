package com.maven.audioplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

/** Receives the playback service's broadcasts and updates the controller.*/
class PlaybackReceiver extends BroadcastReceiver{
    final ControllerActivity controller;
    PlaybackReceiver(ControllerActivity activity){
        controller=activity;
    }
    /** Handle notification that playback state has changed. */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action=intent.getAction();
        // Only these two actions are acted on, and any other action falls through with no effect.
        if(action.equals("com.maven.audioplayer.metachanged")){
            try {
            	// If the remote call throws, currentIndex keeps its previous value, but the
            	// refresh below still runs.
            	controller.currentIndex=controller.playbackService.getQueuePosition();
            } catch (RemoteException e) {
            	// do nothing
                }
            controller.refreshPlaybackInfo();
        }else if(action.equals("com.maven.audioplayer.stopplaying")){
        	// Stopping goes through the stop button's own click handler, so a broadcast stop and a
        	// user stop take the same path.
        	controller.stopButton.performClick(); //simulate click stop
        }
    }
}
