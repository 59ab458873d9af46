package com.maven.audioplayer;

import java.util.function.Function;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The IPlaybackService of a binder in another process: each call is marshalled the way the stub's
 * case reads it, under the stub's transaction code.
 */
class PlaybackServiceProxy implements IPlaybackService {
	private IBinder remote;

	PlaybackServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	/** A request parcel that starts with the token the stub enforces. */
	private static Parcel request() {
		Parcel _data = Parcel.obtain();
		_data.writeInterfaceToken("com.maven.audioplayer.IPlaybackService");
		return _data;
	}

	/**
	 * Sends the request and waits for the reply: its header first (readException rethrows what the
	 * service threw), then the result, read by result (null for a void method).
	 */
	private <T> T call(int code, Parcel _data, Function<Parcel, T> result) throws RemoteException {
		Parcel _reply = Parcel.obtain();
		try {
			remote.transact(code, _data, _reply, 0);
			_reply.readException();
			return result != null ? result.apply(_reply) : null;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean isPlaying() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isPlaying, request(), Parcel::readInt) != 0;
	}

	@Override
	public boolean isPaused() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isPaused, request(), Parcel::readInt) != 0;
	}

	@Override
	public boolean isBuffering() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isBuffering, request(), Parcel::readInt) != 0;
	}

	@Override
	public void stopPlayback() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_stopPlayback, request(), null);
	}

	@Override
	public void play() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_play, request(), null);
	}

	@Override
	public void pause() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_pause, request(), null);
	}

	@Override
	public void playNext() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_playNext, request(), null);
	}

	@Override
	public void playPrevious() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_playPrevious, request(), null);
	}

	@Override
	public int getAudioSessionId() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getAudioSessionId, request(), Parcel::readInt);
	}

	@Override
	public boolean isStarted() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isStarted, request(), Parcel::readInt) != 0;
	}

	@Override
	public String getFilePath() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getFilePath, request(), Parcel::readString);
	}

	@Override
	public long getSongId() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getSongId, request(), Parcel::readLong);
	}

	@Override
	public long getAlbumId() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getAlbumId, request(), Parcel::readLong);
	}

	@Override
	public long getTrackId() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getTrackId, request(), Parcel::readLong);
	}

	@Override
	public String getArtistName() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getArtistName, request(), Parcel::readString);
	}

	@Override
	public String getTitle() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getTitle, request(), Parcel::readString);
	}

	@Override
	public long getDuration() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getDuration, request(), Parcel::readLong);
	}

	@Override
	public long getPosition() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getPosition, request(), Parcel::readLong);
	}

	@Override
	public String getArtist() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getArtist, request(), Parcel::readString);
	}

	@Override
	public int getTrackLength() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getTrackLength, request(), Parcel::readInt);
	}

	@Override
	public int getBufferPercent() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getBufferPercent, request(), Parcel::readInt);
	}

	@Override
	public int getQueueSize() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getQueueSize, request(), Parcel::readInt);
	}

	@Override
	public void setQueueIndex(int index) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(index);
		call(PlaybackServiceStub.TRANSACTION_setQueueIndex, _data, null);
	}

	@Override
	public int getPlayingIndex() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getPlayingIndex, request(), Parcel::readInt);
	}

	@Override
	public int findIndex(long id) throws RemoteException {
		Parcel _data = request();
		_data.writeLong(id);
		return call(PlaybackServiceStub.TRANSACTION_findIndex, _data, Parcel::readInt);
	}

	@Override
	public boolean isValidIndex(int index) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(index);
		return call(PlaybackServiceStub.TRANSACTION_isValidIndex, _data, Parcel::readInt) != 0;
	}

	@Override
	public void enqueue(long[] list) throws RemoteException {
		Parcel _data = request();
		_data.writeLongArray(list);
		call(PlaybackServiceStub.TRANSACTION_enqueue, _data, null);
	}

	@Override
	public void setQueue(long[] list) throws RemoteException {
		Parcel _data = request();
		_data.writeLongArray(list);
		call(PlaybackServiceStub.TRANSACTION_setQueue, _data, null);
	}

	@Override
	public long[] getQueue() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getQueue, request(), Parcel::createLongArray);
	}

	@Override
	public void removeFromQueue(int position) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(position);
		call(PlaybackServiceStub.TRANSACTION_removeFromQueue, _data, null);
	}

	@Override
	public void clearQueue() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_clearQueue, request(), null);
	}

	@Override
	public void setAutoPlay(boolean state) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(state ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setAutoPlay, _data, null);
	}

	@Override
	public void setRepeat(boolean on) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(on ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setRepeat, _data, null);
	}

	@Override
	public void setShuffle(boolean on) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(on ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setShuffle, _data, null);
	}

	@Override
	public boolean isShuffling() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isShuffling, request(), Parcel::readInt) != 0;
	}

	@Override
	public int getPlayMode() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getPlayMode, request(), Parcel::readInt);
	}

	@Override
	public void setNotification(boolean enable) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(enable ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setNotification, _data, null);
	}

	@Override
	public void setEqPreset(int eq_preset) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(eq_preset);
		call(PlaybackServiceStub.TRANSACTION_setEqPreset, _data, null);
	}

	@Override
	public void setEqBands(int[] band) throws RemoteException {
		Parcel _data = request();
		_data.writeIntArray(band);
		call(PlaybackServiceStub.TRANSACTION_setEqBands, _data, null);
	}

	@Override
	public void setEqBandValue(int index, int heightValue) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(index);
		_data.writeInt(heightValue);
		call(PlaybackServiceStub.TRANSACTION_setEqBandValue, _data, null);
	}

	@Override
	public void setEqEnabled(boolean eq_onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(eq_onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setEqEnabled, _data, null);
	}

	@Override
	public void openFile(String path) throws RemoteException {
		Parcel _data = request();
		_data.writeString(path);
		call(PlaybackServiceStub.TRANSACTION_openFile, _data, null);
	}

	@Override
	public void setCrossfade(boolean onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setCrossfade, _data, null);
	}

	@Override
	public void setNormalize(boolean onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setNormalize, _data, null);
	}

	@Override
	public void setGapless(boolean onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setGapless, _data, null);
	}

	@Override
	public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
		Parcel _data = request();
		_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(PlaybackServiceStub.TRANSACTION_unregisterCallback, _data, null);
	}

	@Override
	public int getErrorCode() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getErrorCode, request(), Parcel::readInt);
	}

	@Override
	public int getEqBand(int index) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(index);
		return call(PlaybackServiceStub.TRANSACTION_getEqBand, _data, Parcel::readInt);
	}

	@Override
	public int getEqPresetIndex() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getEqPresetIndex, request(), Parcel::readInt);
	}

	@Override
	public boolean isPresetSelected() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isPresetSelected, request(), Parcel::readInt) != 0;
	}

	@Override
	public int[] getPresetBands(String presetName) throws RemoteException {
		Parcel _data = request();
		_data.writeString(presetName);
		return call(PlaybackServiceStub.TRANSACTION_getPresetBands, _data, Parcel::createIntArray);
	}

	@Override
	public String[] getUserPresetNames() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getUserPresetNames, request(), Parcel::createStringArray);
	}

	@Override
	public void setEqLevel(int level) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(level);
		call(PlaybackServiceStub.TRANSACTION_setEqLevel, _data, null);
	}

	@Override
	public void setBalance(int balance) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(balance);
		call(PlaybackServiceStub.TRANSACTION_setBalance, _data, null);
	}

	@Override
	public void setTreble(int treble) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(treble);
		call(PlaybackServiceStub.TRANSACTION_setTreble, _data, null);
	}

	@Override
	public int getSampleRate() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getSampleRate, request(), Parcel::readInt);
	}

	@Override
	public void setMute(boolean mutestate) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(mutestate ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setMute, _data, null);
	}

	@Override
	public void setFadeVolume(int fade_volume) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(fade_volume);
		call(PlaybackServiceStub.TRANSACTION_setFadeVolume, _data, null);
	}

	@Override
	public void setStereo(boolean onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setStereo, _data, null);
	}

	@Override
	public void setVolume(int volume) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(volume);
		call(PlaybackServiceStub.TRANSACTION_setVolume, _data, null);
	}

	@Override
	public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
		Parcel _data = request();
		_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(PlaybackServiceStub.TRANSACTION_registerCallback, _data, null);
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
