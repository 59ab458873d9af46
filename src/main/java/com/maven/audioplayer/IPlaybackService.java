package com.maven.audioplayer;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface to the playback service. Any call can throw RemoteException when the remote
 * side fails.
 */
public interface IPlaybackService extends IInterface {
	boolean isPlaying()                     throws RemoteException;
	boolean isPaused()                      throws RemoteException;
	boolean isBuffering()                   throws RemoteException;
	
    void stopPlayback()                     throws RemoteException;
    
    void play()                   			throws RemoteException;
    void pause()                            throws RemoteException;
    
    void playNext()                         throws RemoteException;
	void playPrevious()                     throws RemoteException;

	int getAudioSessionId()					throws RemoteException;

	boolean isStarted()                     throws RemoteException;

	String getFilePath() 					throws RemoteException;
	long getSongId() 						throws RemoteException;
	long getAlbumId()						throws RemoteException;
	long getTrackId()						throws RemoteException;
    String getArtistName()                  throws RemoteException;
    String getTitle()                       throws RemoteException;
    /**
     * A negative value makes the controller post a (-1, -1) progress request instead of reading
     * title and position.
     */
    long getDuration()						throws RemoteException;
    long getPosition()						throws RemoteException;
    String getArtist()						throws RemoteException;
    
    /**
     * Used as the maximum of both seek bars.
     */
    int getTrackLength()  					throws RemoteException;
    int getBufferPercent()    				throws RemoteException;
    
    int getQueueSize()						throws RemoteException;
    void setQueueIndex(int index) 			throws RemoteException;
    int getPlayingIndex()                   throws RemoteException;
    int findIndex(long id) 					throws RemoteException;
    boolean isValidIndex(int index) 		throws RemoteException;

    void enqueue(long[] list)               throws RemoteException;
    void setQueue(long[] list)               throws RemoteException;
    long[] getQueue()						throws RemoteException;
    void removeFromQueue(int position)      throws RemoteException;
    void clearQueue()						throws RemoteException;
    
    void setAutoPlay(boolean state)         throws RemoteException;
    void setRepeat(boolean on)              throws RemoteException;
    void setShuffle(boolean on)             throws RemoteException;
    boolean isShuffling()                   throws RemoteException;
    int getPlayMode()                       throws RemoteException;

    void setNotification(boolean enable)    throws RemoteException;
    
    void setEqPreset(int eq_preset) 		throws RemoteException;
    void setEqBands(int[] band) 			throws RemoteException;
    void setEqBandValue(int index, int heightValue) throws RemoteException;
    void setEqEnabled(boolean eq_onoff)     throws RemoteException;
    
    void openFile(String path)    			throws RemoteException;

    void setCrossfade(boolean onoff)        throws RemoteException;
    void setNormalize(boolean onoff)        throws RemoteException;
    void setGapless(boolean onoff)          throws RemoteException;

    /**
     * Must be paired with registerCallback for the same callback object.
     */
    void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

    int getErrorCode()                      throws RemoteException;
    
    /**
     * Band indexes start at 1; the controller reads 1..7.
     */
    int getEqBand(int index)                throws RemoteException;
    /**
     * Values at or past the built-in preset name count select user presets, in the order given by
     * getUserPresetNames.
     */
    int getEqPresetIndex()                  throws RemoteException;
    /**
     * When false, the controller shows the current band levels as a user setting instead of a
     * named preset.
     */
    boolean isPresetSelected()              throws RemoteException;
    /**
     * Takes a name from getUserPresetNames. The controller passes the result straight to
     * setEqBands and the curve.
     */
    int[] getPresetBands(String presetName) throws RemoteException;
    String[] getUserPresetNames()           throws RemoteException;
    
    // sound setting
    void setEqLevel(int level) 		        throws RemoteException;
    void setBalance(int balance)            throws RemoteException;
    void setTreble(int treble)              throws RemoteException;
    int getSampleRate()                     throws RemoteException;
    
    // mute
    void setMute(boolean mutestate)         throws RemoteException;
    
    // fade set
    void setFadeVolume(int fade_volume)     throws RemoteException;
    
    void setStereo(boolean onoff)           throws RemoteException; 
    
    void setVolume(int volume)      		throws RemoteException;
    
    void registerCallback(IRemoteServiceCallback callback) throws RemoteException;	
}
