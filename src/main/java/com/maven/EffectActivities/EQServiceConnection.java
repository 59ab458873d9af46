/*
 * On connect it stores the service interface and fills the EQ sliders, choosing between the preset
 * path and the live-band path by the service's preset-selected flag.
 */
package com.maven.EffectActivities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.maven.audioplayer.PlaybackServiceStub;

class EQServiceConnection implements ServiceConnection {
    final EQEffectActivity activity;
    
    EQServiceConnection(EQEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Every other class that uses activity.playbackService depends on this assignment.
        activity.playbackService = PlaybackServiceStub.asInterface(service);
        
        try {
            if(activity.playbackService.isPresetSelected())
                activity.refreshFromService();
            else
                activity.loadUsersetFromService();
        } catch(RemoteException ex) {}
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        activity.playbackService = null;
    }
}
