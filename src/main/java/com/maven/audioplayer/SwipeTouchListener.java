/*
 * Turns a horizontal swipe on a view into a previous or next click on the controller by comparing
 * the X of the down and up events.
 */
package com.maven.audioplayer;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
    final ControllerActivity controller;
    float touchDownX;
    float touchUpX;
    SwipeTouchListener(ControllerActivity activity){
        controller=activity;
        touchDownX=0;
        touchUpX=0;
    }
    @Override
    public boolean onTouch(View view, MotionEvent touchEvent) {
        if(touchEvent.getAction() == MotionEvent.ACTION_DOWN){
            touchDownX = touchEvent.getX();
            return true;
        }else if(touchEvent.getAction() == MotionEvent.ACTION_UP){
            touchUpX = touchEvent.getX();
            float distanceMoved=touchUpX - touchDownX; 
            final double swipePercent=0.2;
            // The threshold is 20% of the view width: on a 500-pixel view, moving 120 pixels right
            // clicks prev, and moving exactly 100 does nothing.
            if (distanceMoved > view.getWidth()*swipePercent) { //swipe right
                controller.prevButton.performClick();
            }
            else if ((-distanceMoved) > view.getWidth()*swipePercent){ //swipe left
                controller.nextButton.performClick();
            }
            return false;
        }
        // Other actions, such as moves between down and up, are consumed without changing the
        // stored positions.
        return true;
    }
}
