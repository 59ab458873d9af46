/*
 * Declares the IInterface through which screens control a playback service: transport, queue,
 * shuffle and repeat, track metadata, and equalizer, balance, treble and volume settings. Every
 * method throws RemoteException, so each call can fail and callers such as the controller catch
 * it. Listeners hear about changes through an IRemoteServiceCallback passed to registerCallback.
 */
package com.maven.audioplayer;

import android.os.IInterface;
import android.os.RemoteException;

public interface IPlaybackService extends IInterface {
	boolean isPlaying()                     throws RemoteException;
	/**
	 * The controller's onDestroy reads this with isPlaying and marks the package for restart when
	 * both are false.
	 */
	boolean isPaused()                      throws RemoteException;
	boolean isShuffleOn()                   throws RemoteException;
	
    void resume()                           throws RemoteException;
    
    void play()                   			throws RemoteException;
    void stop()                             throws RemoteException;
    
    void prev()                             throws RemoteException;
	void playPrevious()                     throws RemoteException;

	int getEqType()                         throws RemoteException;

	boolean isStarted()                     throws RemoteException;

	String getEffectName()                  throws RemoteException;
	long getNextSongId()                    throws RemoteException;
	long getQueueAlbumId()                  throws RemoteException;
	long getArtistId()                      throws RemoteException;
    String getArtistName()                  throws RemoteException;
    String getAlbumName()                   throws RemoteException;
    /**
     * A negative value makes the controller post a (-1, -1) progress request instead of reading
     * the album and its id.
     */
    long getAudioId()                       throws RemoteException;
    long getAlbumId()                       throws RemoteException;
    String getTrackName()                   throws RemoteException;
    
    /**
     * The controller sets this as the max of both position seek bars and as the jog bar's right
     * label.
     */
    int getTrackLength()  					throws RemoteException;
    int getPositionSeconds()                throws RemoteException;
    
    int getSubVolumeStep()                  throws RemoteException;
    void setQueueIndex(int index) 			throws RemoteException;
    int getPlayingIndex()                   throws RemoteException;
    int removeFromQueue(long id)            throws RemoteException;
    boolean setPlayingIndex(int index)      throws RemoteException;

    void enqueue(long[] list)               throws RemoteException;
    void setQueue(long[] list)               throws RemoteException;
    long[] getQueue()						throws RemoteException;
    void setEqType(int type)                throws RemoteException;
    void next()                             throws RemoteException;
    
    void setPresetSelected(boolean selected) throws RemoteException;
    void setShuffle(boolean on)             throws RemoteException;
    void pause(boolean immediate)           throws RemoteException;
    boolean isEffectEnabled()               throws RemoteException;
    int getBalance()                        throws RemoteException;

    void flushEqualizer(boolean save)       throws RemoteException;
    
    void seekTo(int millis)                 throws RemoteException;
    /**
     * The controller passes the gains returned by getPresetBands for a user preset.
     */
    void setEqBands(int[] band) 			throws RemoteException;
    void moveQueueItem(int from, int to)    throws RemoteException;
    void setMediaButtonEnabled(boolean enable) throws RemoteException;
    
    void saveUserPreset(String name)        throws RemoteException;

    void setEffectMode(boolean onoff)       throws RemoteException;
    void setUseMediaButton(boolean onoff)   throws RemoteException;
    void setUseAutoPause(boolean onoff)     throws RemoteException;

    /**
     * Must be paired with unregisterCallback for the same callback object.
     */
    void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

    int getQueuePosition()                  throws RemoteException;
    
    /**
     * The controller asks for indexes 1 through 7, one call per band.
     */
    int getEqBand(int index)                throws RemoteException;
    /**
     * Values below the controller's built-in preset name count pick a built-in preset; larger
     * values, minus that count, index getUserPresetNames.
     */
    int getEqPresetIndex()                  throws RemoteException;
    /**
     * When false the controller draws the bands read through getEqBand and labels them USERSET.
     */
    boolean isPresetSelected()              throws RemoteException;
    int[] getPresetBands(String presetName) throws RemoteException;
    String[] getUserPresetNames()           throws RemoteException;
    
    // sound setting
    void setEqPresetIndex(int index)        throws RemoteException;
    void setBalance(int balance)            throws RemoteException;
    void setTreble(int treble)              throws RemoteException;
    int getRepeatMode()                     throws RemoteException;
    
    void applyCustomBands(boolean keepCurrent) throws RemoteException;
    
    void setSubVolumeStep(int step)         throws RemoteException;
    
    void setUseFadeOut(boolean onoff)       throws RemoteException; 
    
    void setRepeatMode(int mode)            throws RemoteException;
    
    /**
     * The controller calls this in onDestroy with the same callback object it holds for the
     * service.
     */
    void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;	
}
