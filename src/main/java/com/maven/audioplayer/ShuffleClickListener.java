/*
 * Toggles the controller's shuffle flag on each click, sends the new value to the playback
 * service, and shows the matching on or off image.
 */
package com.maven.audioplayer;

import android.os.RemoteException;
import android.view.View;

/** Onclick Listener for shuffle button.*/
class ShuffleClickListener implements View.OnClickListener {
    final ControllerActivity controller;
    ShuffleClickListener (ControllerActivity activity){
        controller=activity;
    }
    @Override
    public void onClick(View view) {
    	controller.shuffleOn=!controller.shuffleOn;  //toggle the shuffle setting
        // A RemoteException is ignored here, so the flag and the image still flip even when the
        // service did not take the setting.
        try { controller.playbackService.setShuffle(controller.shuffleOn);} catch (RemoteException e1) {}
        if (controller.shuffleOn) controller.shuffleButton.setImageResource(R.drawable.main_shuffle_on);
        else controller.shuffleButton.setImageResource(R.drawable.main_shuffle_off);
    }      
}
