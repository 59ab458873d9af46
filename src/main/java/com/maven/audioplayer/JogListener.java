package com.maven.audioplayer;

import android.os.RemoteException;

import com.maven.display.JogSeekBar;
import com.maven.display.JogSeekBarListener;

 /** JogSeekBarListener for handling user input on jog.*/
class JogListener implements JogSeekBarListener{
    final ControllerActivity controller;
    JogListener(ControllerActivity activity) {
        controller=activity;
    }
    @Override
    public void onStopTrackingTouch(JogSeekBar jog) {
        int jogpos=jog.getRemaining();
        // Example: with a max of 60000 and a remaining value of 59500, the value exceeds 59000, so
        // 58500 is sent instead.
        final int noSkip=1000; //offset to give value for no skipping beyond the play bar.
        if (jogpos>(jog.getMax()-noSkip)) jogpos-=noSkip; //makes sure we don't seek to max
        try {
        	controller.playbackService.seekTo(jogpos); //send the jog position to the service
            } catch (RemoteException | NullPointerException e) {
            	// do nothing
            }
        // Play is triggered only after the position has been sent. Both flags are cleared so the
        // next start-tracking event is handled again.
        controller.playButton.performClick(); //pretend we clicked the play image
        controller.dragging=false; //reset the flag
        controller.seeking=false; //reset the flag
    }
    @Override
    public void onStartTrackingTouch(JogSeekBar jog) {
        // The guard means repeated start events pause the service once until a stop-tracking event
        // clears the flag.
        if (!controller.seeking){ // only when not already seeking
            controller.seeking=true; //set the flag
            controller.dragging=true; //set the flag
            try {
                // If this throws, the flags above are already true and the bar stays clickable,
                // because setClickable is skipped.
                controller.playbackService.pause(true);
                controller.musicPositionBar.setClickable(false); //prevent the play slider from being used
            } catch (RemoteException | NullPointerException e) {
            	// do nothing
            }
        }
    } 
}
