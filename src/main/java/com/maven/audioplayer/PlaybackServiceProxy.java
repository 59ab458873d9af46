/*
 * Client side of the playback service interface: every method packs its arguments into a fresh
 * parcel behind the interface token, sends it under the matching transaction code of
 * PlaybackServiceStub and unpacks the reply. request and call hold the shared steps, so each
 * method only writes its arguments in the order the stub reads them and names a reader for the
 * result. Calls are synchronous, so the calling thread waits until the service replies. An
 * exception thrown in the service comes back as an exception here.
 */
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
	/**
	 * The binder of the service; every transaction goes through it, and asBinder hands it back.
	 */
	private IBinder remote;

	PlaybackServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	/** A request parcel that starts with the token the stub enforces. */
	private static Parcel request() {
		// Each request starts from a pooled parcel, which call returns to the pool.
		Parcel _data = Parcel.obtain();
		// The stub checks this token first, so it must lead every request, before any argument.
		_data.writeInterfaceToken("com.maven.audioplayer.IPlaybackService");
		return _data;
	}

	/**
	 * Sends the request and waits for the reply: its header first (readException rethrows what the
	 * service threw), then the result, read by result (null for a void method).
	 */
	private <T> T call(int code, Parcel _data, Function<Parcel, T> result) throws RemoteException {
		// Both parcels are recycled in finally, even when transact or the result reader throws, so
		// a caller must not touch _data after passing it in.
		Parcel _reply = Parcel.obtain();
		try {
			// Flags 0 makes this a two-way call: transact returns only after the service has
			// written the reply.
			remote.transact(code, _data, _reply, 0);
			// This must come before the result is read, since the reply starts with the exception
			// header that the service wrote.
			_reply.readException();
			// The caller unboxes the result; null only ever comes back for a void method, whose
			// caller ignores it.
			return result != null ? result.apply(_reply) : null;
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}

	@Override
	public boolean isPlaying() throws RemoteException {
		// Booleans travel as ints, and any nonzero value reads as true.
		return call(PlaybackServiceStub.TRANSACTION_isPlaying, request(), Parcel::readInt) != 0;
	}

	@Override
	public boolean isPaused() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isPaused, request(), Parcel::readInt) != 0;
	}

	@Override
	public boolean isShuffleOn() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isShuffleOn, request(), Parcel::readInt) != 0;
	}

	@Override
	public void resume() throws RemoteException {
		// Void calls still wait for the reply, so an exception thrown in the service can surface
		// here.
		call(PlaybackServiceStub.TRANSACTION_resume, request(), null);
	}

	@Override
	public void play() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_play, request(), null);
	}

	@Override
	public void stop() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_stop, request(), null);
	}

	@Override
	public void prev() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_prev, request(), null);
	}

	@Override
	public void playPrevious() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_playPrevious, request(), null);
	}

	@Override
	public int getEqType() throws RemoteException {
		// Int getters hand Parcel::readInt straight to call and return the unboxed value.
		return call(PlaybackServiceStub.TRANSACTION_getEqType, request(), Parcel::readInt);
	}

	@Override
	public boolean isStarted() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isStarted, request(), Parcel::readInt) != 0;
	}

	@Override
	public String getEffectName() throws RemoteException {
		// String getters read with readString, which gives null when the service wrote null.
		return call(PlaybackServiceStub.TRANSACTION_getEffectName, request(), Parcel::readString);
	}

	@Override
	public long getNextSongId() throws RemoteException {
		// readLong must match a writeLong on the service side, or the reply is misread.
		return call(PlaybackServiceStub.TRANSACTION_getNextSongId, request(), Parcel::readLong);
	}

	@Override
	public long getQueueAlbumId() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getQueueAlbumId, request(), Parcel::readLong);
	}

	@Override
	public long getArtistId() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getArtistId, request(), Parcel::readLong);
	}

	@Override
	public String getArtistName() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getArtistName, request(), Parcel::readString);
	}

	@Override
	public String getAlbumName() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getAlbumName, request(), Parcel::readString);
	}

	@Override
	public long getAudioId() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getAudioId, request(), Parcel::readLong);
	}

	@Override
	public long getAlbumId() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getAlbumId, request(), Parcel::readLong);
	}

	@Override
	public String getTrackName() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getTrackName, request(), Parcel::readString);
	}

	@Override
	public int getTrackLength() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getTrackLength, request(), Parcel::readInt);
	}

	@Override
	public int getPositionSeconds() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getPositionSeconds, request(), Parcel::readInt);
	}

	@Override
	public int getSubVolumeStep() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getSubVolumeStep, request(), Parcel::readInt);
	}

	@Override
	public void setQueueIndex(int index) throws RemoteException {
		Parcel _data = request();
		// Each argument goes after the token, in the order the stub's case reads it.
		_data.writeInt(index);
		call(PlaybackServiceStub.TRANSACTION_setQueueIndex, _data, null);
	}

	@Override
	public int getPlayingIndex() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getPlayingIndex, request(), Parcel::readInt);
	}

	@Override
	public int removeFromQueue(long id) throws RemoteException {
		Parcel _data = request();
		_data.writeLong(id);
		// Sends the id as a long and returns the int that the service put in the reply.
		return call(PlaybackServiceStub.TRANSACTION_removeFromQueue, _data, Parcel::readInt);
	}

	@Override
	public boolean setPlayingIndex(int index) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(index);
		// Returns true when the service's int reply is nonzero.
		return call(PlaybackServiceStub.TRANSACTION_setPlayingIndex, _data, Parcel::readInt) != 0;
	}

	@Override
	public void enqueue(long[] list) throws RemoteException {
		Parcel _data = request();
		// writeLongArray writes the length and then each id; a null list is written as length -1,
		// which the reading side turns back into null.
		_data.writeLongArray(list);
		call(PlaybackServiceStub.TRANSACTION_enqueue, _data, null);
	}

	@Override
	public void setQueue(long[] list) throws RemoteException {
		Parcel _data = request();
		_data.writeLongArray(list);
		// setQueue sends the whole list in the same form as enqueue, under its own transaction
		// code.
		call(PlaybackServiceStub.TRANSACTION_setQueue, _data, null);
	}

	@Override
	public long[] getQueue() throws RemoteException {
		// createLongArray builds a new array from the length-prefixed reply, or returns null when
		// the service wrote a null array.
		return call(PlaybackServiceStub.TRANSACTION_getQueue, request(), Parcel::createLongArray);
	}

	@Override
	public void setEqType(int position) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(position);
		call(PlaybackServiceStub.TRANSACTION_setEqType, _data, null);
	}

	@Override
	public void next() throws RemoteException {
		call(PlaybackServiceStub.TRANSACTION_next, request(), null);
	}

	@Override
	public void setPresetSelected(boolean state) throws RemoteException {
		Parcel _data = request();
		// Booleans go out as 1 or 0, the same int form that the boolean getters read back.
		_data.writeInt(state ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setPresetSelected, _data, null);
	}

	@Override
	public void setShuffle(boolean on) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(on ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setShuffle, _data, null);
	}

	@Override
	public void pause(boolean on) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(on ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_pause, _data, null);
	}

	@Override
	public boolean isEffectEnabled() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_isEffectEnabled, request(), Parcel::readInt) != 0;
	}

	@Override
	public int getBalance() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getBalance, request(), Parcel::readInt);
	}

	@Override
	public void flushEqualizer(boolean enable) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(enable ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_flushEqualizer, _data, null);
	}

	@Override
	public void seekTo(int eq_preset) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(eq_preset);
		call(PlaybackServiceStub.TRANSACTION_seekTo, _data, null);
	}

	@Override
	public void setEqBands(int[] band) throws RemoteException {
		Parcel _data = request();
		// writeIntArray writes the length and then each band level; a null array is written as -1.
		_data.writeIntArray(band);
		call(PlaybackServiceStub.TRANSACTION_setEqBands, _data, null);
	}

	@Override
	public void moveQueueItem(int index, int heightValue) throws RemoteException {
		Parcel _data = request();
		// index goes before heightValue, and the stub must read them in that same order.
		_data.writeInt(index);
		_data.writeInt(heightValue);
		call(PlaybackServiceStub.TRANSACTION_moveQueueItem, _data, null);
	}

	@Override
	public void setMediaButtonEnabled(boolean eq_onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(eq_onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setMediaButtonEnabled, _data, null);
	}

	@Override
	public void saveUserPreset(String path) throws RemoteException {
		Parcel _data = request();
		// writeString accepts null, and a null string arrives as null.
		_data.writeString(path);
		call(PlaybackServiceStub.TRANSACTION_saveUserPreset, _data, null);
	}

	@Override
	public void setEffectMode(boolean onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setEffectMode, _data, null);
	}

	@Override
	public void setUseMediaButton(boolean onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setUseMediaButton, _data, null);
	}

	@Override
	public void setUseAutoPause(boolean onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setUseAutoPause, _data, null);
	}

	@Override
	public void registerCallback(IRemoteServiceCallback callback) throws RemoteException {
		Parcel _data = request();
		// Only the callback's binder crosses the process boundary; a null callback writes a null
		// binder.
		_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		call(PlaybackServiceStub.TRANSACTION_registerCallback, _data, null);
	}

	@Override
	public int getQueuePosition() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getQueuePosition, request(), Parcel::readInt);
	}

	@Override
	public int getEqBand(int index) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(index);
		// index selects the band for the service to read; the level comes back as the reply's int.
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
		// The preset name goes out as a string, and the band levels come back as a length-prefixed
		// int array, or null when the service wrote null.
		return call(PlaybackServiceStub.TRANSACTION_getPresetBands, _data, Parcel::createIntArray);
	}

	@Override
	public String[] getUserPresetNames() throws RemoteException {
		// createStringArray rebuilds the names array the same way, giving null when the service
		// wrote null.
		return call(PlaybackServiceStub.TRANSACTION_getUserPresetNames, request(), Parcel::createStringArray);
	}

	@Override
	public void setEqPresetIndex(int level) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(level);
		// level is sent as it is; CreateUsersetClickListener passes a preset row that counts the
		// built-ins first.
		call(PlaybackServiceStub.TRANSACTION_setEqPresetIndex, _data, null);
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
	public int getRepeatMode() throws RemoteException {
		return call(PlaybackServiceStub.TRANSACTION_getRepeatMode, request(), Parcel::readInt);
	}

	@Override
	public void applyCustomBands(boolean mutestate) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(mutestate ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_applyCustomBands, _data, null);
	}

	@Override
	public void setSubVolumeStep(int fade_volume) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(fade_volume);
		call(PlaybackServiceStub.TRANSACTION_setSubVolumeStep, _data, null);
	}

	@Override
	public void setUseFadeOut(boolean onoff) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(onoff ? 1 : 0);
		call(PlaybackServiceStub.TRANSACTION_setUseFadeOut, _data, null);
	}

	@Override
	public void setRepeatMode(int volume) throws RemoteException {
		Parcel _data = request();
		_data.writeInt(volume);
		call(PlaybackServiceStub.TRANSACTION_setRepeatMode, _data, null);
	}

	@Override
	public void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException {
		Parcel _data = request();
		_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
		// Writes the callback exactly as registerCallback does.
		call(PlaybackServiceStub.TRANSACTION_unregisterCallback, _data, null);
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}
}
