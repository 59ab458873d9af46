/*
 * Declares the callbacks passed to IPlaybackService.registerCallback, reporting play-state
 * changes, track changes and error codes.
 */
package com.maven.audioplayer;

import android.os.IInterface;
import android.os.RemoteException;

public interface IRemoteServiceCallback extends IInterface {
    void onPlayingChanged(boolean isPlaying) throws RemoteException;

    void onTrackChanged() throws RemoteException;
    
    void onError(int errorCode) throws RemoteException;
}
