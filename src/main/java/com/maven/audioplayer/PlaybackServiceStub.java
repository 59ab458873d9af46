/*
 * Server side of the playback service's Binder interface: a concrete subclass supplies the
 * IPlaybackService methods, and onTransact turns each incoming Parcel into one of those calls.
 * Every handled call reads the interface token, then reads the arguments in the order they must
 * have been written. It then invokes the method and writes a no-exception header, followed by any
 * result. asInterface is the client's entry point. It hands back this object when caller and
 * service share a process, and a PlaybackServiceProxy otherwise.
 */
package com.maven.audioplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for IPlaybackService. Each transaction code is unmarshalled and
 * dispatched to the matching method of the implementing service.
 */
public abstract class PlaybackServiceStub extends Binder implements IPlaybackService {
	/**
	 * Interface token: every transaction except INTERFACE_TRANSACTION must start with exactly this
	 * string, and INTERFACE_TRANSACTION replies with it, so changing it breaks every client until
	 * both sides agree again.
	 */
	private static final String DESCRIPTOR = "com.maven.audioplayer.IPlaybackService";

	/**
	 * Codes are positional. The proxy must use the same offsets, from FIRST_CALL_TRANSACTION + 0
	 * for play to + 60 for registerCallback. Inserting or reordering an entry shifts every later
	 * code, so both ends must change together.
	 */
	static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_stop = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_pause = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_prev = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_next = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_getAudioId = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_getQueue = (IBinder.FIRST_CALL_TRANSACTION + 6);
	static final int TRANSACTION_setQueue = (IBinder.FIRST_CALL_TRANSACTION + 7);
	static final int TRANSACTION_setPlayingIndex = (IBinder.FIRST_CALL_TRANSACTION + 8);
	static final int TRANSACTION_getQueuePosition = (IBinder.FIRST_CALL_TRANSACTION + 9);
	static final int TRANSACTION_getArtistName = (IBinder.FIRST_CALL_TRANSACTION + 10);
	static final int TRANSACTION_getArtistId = (IBinder.FIRST_CALL_TRANSACTION + 11);
	static final int TRANSACTION_getAlbumName = (IBinder.FIRST_CALL_TRANSACTION + 12);
	static final int TRANSACTION_getAlbumId = (IBinder.FIRST_CALL_TRANSACTION + 13);
	static final int TRANSACTION_getTrackName = (IBinder.FIRST_CALL_TRANSACTION + 14);
	static final int TRANSACTION_getQueueAlbumId = (IBinder.FIRST_CALL_TRANSACTION + 15);
	static final int TRANSACTION_getNextSongId = (IBinder.FIRST_CALL_TRANSACTION + 16);
	static final int TRANSACTION_getTrackLength = (IBinder.FIRST_CALL_TRANSACTION + 17);
	static final int TRANSACTION_moveQueueItem = (IBinder.FIRST_CALL_TRANSACTION + 18);
	static final int TRANSACTION_enqueue = (IBinder.FIRST_CALL_TRANSACTION + 19);
	static final int TRANSACTION_removeFromQueue = (IBinder.FIRST_CALL_TRANSACTION + 20);
	static final int TRANSACTION_getPlayingIndex = (IBinder.FIRST_CALL_TRANSACTION + 21);
	static final int TRANSACTION_isPlaying = (IBinder.FIRST_CALL_TRANSACTION + 22);
	static final int TRANSACTION_isPaused = (IBinder.FIRST_CALL_TRANSACTION + 23);
	static final int TRANSACTION_setQueueIndex = (IBinder.FIRST_CALL_TRANSACTION + 24);
	static final int TRANSACTION_seekTo = (IBinder.FIRST_CALL_TRANSACTION + 25);
	static final int TRANSACTION_getPositionSeconds = (IBinder.FIRST_CALL_TRANSACTION + 26);
	static final int TRANSACTION_setRepeatMode = (IBinder.FIRST_CALL_TRANSACTION + 27);
	static final int TRANSACTION_getRepeatMode = (IBinder.FIRST_CALL_TRANSACTION + 28);
	static final int TRANSACTION_setShuffle = (IBinder.FIRST_CALL_TRANSACTION + 29);
	static final int TRANSACTION_isShuffleOn = (IBinder.FIRST_CALL_TRANSACTION + 30);
	static final int TRANSACTION_isStarted = (IBinder.FIRST_CALL_TRANSACTION + 31);
	static final int TRANSACTION_getEqType = (IBinder.FIRST_CALL_TRANSACTION + 32);
	static final int TRANSACTION_getEqBand = (IBinder.FIRST_CALL_TRANSACTION + 33);
	static final int TRANSACTION_setEqType = (IBinder.FIRST_CALL_TRANSACTION + 34);
	static final int TRANSACTION_setEqBands = (IBinder.FIRST_CALL_TRANSACTION + 35);
	static final int TRANSACTION_getUserPresetNames = (IBinder.FIRST_CALL_TRANSACTION + 36);
	static final int TRANSACTION_saveUserPreset = (IBinder.FIRST_CALL_TRANSACTION + 37);
	static final int TRANSACTION_getPresetBands = (IBinder.FIRST_CALL_TRANSACTION + 38);
	static final int TRANSACTION_getEqPresetIndex = (IBinder.FIRST_CALL_TRANSACTION + 39);
	static final int TRANSACTION_setEqPresetIndex = (IBinder.FIRST_CALL_TRANSACTION + 40);
	static final int TRANSACTION_setPresetSelected = (IBinder.FIRST_CALL_TRANSACTION + 41);
	static final int TRANSACTION_isPresetSelected = (IBinder.FIRST_CALL_TRANSACTION + 42);
	static final int TRANSACTION_setTreble = (IBinder.FIRST_CALL_TRANSACTION + 43);
	static final int TRANSACTION_setEffectMode = (IBinder.FIRST_CALL_TRANSACTION + 44);
	static final int TRANSACTION_isEffectEnabled = (IBinder.FIRST_CALL_TRANSACTION + 45);
	static final int TRANSACTION_playPrevious = (IBinder.FIRST_CALL_TRANSACTION + 46);
	static final int TRANSACTION_flushEqualizer = (IBinder.FIRST_CALL_TRANSACTION + 47);
	static final int TRANSACTION_applyCustomBands = (IBinder.FIRST_CALL_TRANSACTION + 48);
	static final int TRANSACTION_setBalance = (IBinder.FIRST_CALL_TRANSACTION + 49);
	static final int TRANSACTION_getBalance = (IBinder.FIRST_CALL_TRANSACTION + 50);
	static final int TRANSACTION_setSubVolumeStep = (IBinder.FIRST_CALL_TRANSACTION + 51);
	static final int TRANSACTION_getSubVolumeStep = (IBinder.FIRST_CALL_TRANSACTION + 52);
	static final int TRANSACTION_getEffectName = (IBinder.FIRST_CALL_TRANSACTION + 53);
	static final int TRANSACTION_setMediaButtonEnabled = (IBinder.FIRST_CALL_TRANSACTION + 54);
	static final int TRANSACTION_setUseAutoPause = (IBinder.FIRST_CALL_TRANSACTION + 55);
	static final int TRANSACTION_setUseMediaButton = (IBinder.FIRST_CALL_TRANSACTION + 56);
	static final int TRANSACTION_setUseFadeOut = (IBinder.FIRST_CALL_TRANSACTION + 57);
	static final int TRANSACTION_resume = (IBinder.FIRST_CALL_TRANSACTION + 58);
	static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 59);
	/**
	 * Highest code in use; a new method can take FIRST_CALL_TRANSACTION + 61 onward without moving
	 * any earlier code.
	 */
	static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 60);

	/**
	 * Registers this object as the local implementation of DESCRIPTOR, which is what lets
	 * queryLocalInterface in asInterface find it for same-process callers.
	 */
	public PlaybackServiceStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into a IPlaybackService interface, generating a
	 * proxy if needed.
	 */
	public static IPlaybackService asInterface(IBinder obj) {
		// A null binder yields null rather than a proxy, so callers must check the result before
		// use.
		if (obj == null) {
			return null;
		}
		// queryLocalInterface returns the attached object only when the binder lives in this
		// process; for a remote binder it returns null.
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		// Same-process case: calls go straight to the implementation with no Parcel marshalling,
		// so arrays are passed by reference, not copied.
		if (((iin != null) && (iin instanceof IPlaybackService))) {
			return ((IPlaybackService) iin);
		}
		// Remote case: a new PlaybackServiceProxy is created on every call, wrapping the binder so
		// each method becomes a transact with the codes above.
		return new PlaybackServiceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		// A local stub is its own IBinder.
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		// flags is not examined, so one-way and two-way calls are handled alike; every handled
		// case returns true to tell Binder the code was recognised.
		switch (code) {
		// Answers a descriptor query with DESCRIPTOR; unlike the other cases it reads no interface
		// token first.
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_play: {
			// enforceInterface reads the leading token and throws SecurityException when it
			// differs from DESCRIPTOR, so a parcel meant for another interface never reaches play.
			data.enforceInterface(DESCRIPTOR);
			this.play();
			// The status header the caller reads before any result; it must precede a result value
			// and is written even for void methods.
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_stop: {
			data.enforceInterface(DESCRIPTOR);
			this.stop();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_pause: {
			data.enforceInterface(DESCRIPTOR);
			// Booleans travel as ints. Any nonzero value reads as true, so 1, -1 and 7 all pause
			// without a fade.
			this.pause(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_prev: {
			data.enforceInterface(DESCRIPTOR);
			this.prev();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_next: {
			data.enforceInterface(DESCRIPTOR);
			this.next();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getAudioId: {
			data.enforceInterface(DESCRIPTOR);
			// For methods with a result the order is always: call the method, write the header,
			// then write the value.
			long _result = this.getAudioId();
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}
		case TRANSACTION_getQueue: {
			data.enforceInterface(DESCRIPTOR);
			long[] _result = this.getQueue();
			reply.writeNoException();
			// writeLongArray writes the length and then each element; a null array is written as
			// length -1 and read back as null.
			reply.writeLongArray(_result);
			return true;
		}
		case TRANSACTION_setQueue: {
			data.enforceInterface(DESCRIPTOR);
			long[] _arg0;
			// createLongArray reads that length and allocates a fresh array. A length of -1 gives
			// null, so setQueue can receive null, while an empty queue arrives as a zero-length
			// array.
			_arg0 = data.createLongArray();
			this.setQueue(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setPlayingIndex: {
			data.enforceInterface(DESCRIPTOR);
			int _arg0;
			// No range check happens here; a negative or too large index reaches setPlayingIndex
			// as sent.
			_arg0 = data.readInt();
			boolean _result = this.setPlayingIndex(_arg0);
			reply.writeNoException();
			// The boolean result is encoded as 1 for true and 0 for false, the same convention the
			// boolean arguments use.
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_getQueuePosition: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getQueuePosition();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getArtistName: {
			data.enforceInterface(DESCRIPTOR);
			String _result = this.getArtistName();
			reply.writeNoException();
			// writeString accepts null, so a null artist name travels back to the caller as null
			// instead of failing.
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getArtistId: {
			data.enforceInterface(DESCRIPTOR);
			long _result = this.getArtistId();
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}
		case TRANSACTION_getAlbumName: {
			data.enforceInterface(DESCRIPTOR);
			String _result = this.getAlbumName();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getAlbumId: {
			data.enforceInterface(DESCRIPTOR);
			long _result = this.getAlbumId();
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}
		case TRANSACTION_getTrackName: {
			data.enforceInterface(DESCRIPTOR);
			String _result = this.getTrackName();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getQueueAlbumId: {
			data.enforceInterface(DESCRIPTOR);
			long _result = this.getQueueAlbumId();
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}
		case TRANSACTION_getNextSongId: {
			data.enforceInterface(DESCRIPTOR);
			long _result = this.getNextSongId();
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}
		case TRANSACTION_getTrackLength: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getTrackLength();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_moveQueueItem: {
			data.enforceInterface(DESCRIPTOR);
			// Java evaluates arguments left to right, so the first int read becomes the first
			// argument; the sender must write the two positions in that order.
			this.moveQueueItem(data.readInt(), data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_enqueue: {
			data.enforceInterface(DESCRIPTOR);
			long[] _arg0;
			// As with setQueue, a length of -1 yields a null array, and the elements keep the
			// order they were written in.
			_arg0 = data.createLongArray();
			this.enqueue(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_removeFromQueue: {
			data.enforceInterface(DESCRIPTOR);
			long _arg0;
			// The id is read as a long, matching the long ids in the queue arrays, and the int
			// returned goes back unchanged.
			_arg0 = data.readLong();
			int _result = this.removeFromQueue(_arg0);
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getPlayingIndex: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getPlayingIndex();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_isPlaying: {
			data.enforceInterface(DESCRIPTOR);
			boolean _result = this.isPlaying();
			reply.writeNoException();
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_isPaused: {
			data.enforceInterface(DESCRIPTOR);
			boolean _result = this.isPaused();
			reply.writeNoException();
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_setQueueIndex: {
			data.enforceInterface(DESCRIPTOR);
			this.setQueueIndex(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_seekTo: {
			data.enforceInterface(DESCRIPTOR);
			// The seek target is passed on without clamping, so negative values or values past the
			// track length reach seekTo as sent.
			this.seekTo(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getPositionSeconds: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getPositionSeconds();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setRepeatMode: {
			data.enforceInterface(DESCRIPTOR);
			this.setRepeatMode(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getRepeatMode: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getRepeatMode();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setShuffle: {
			data.enforceInterface(DESCRIPTOR);
			// Zero turns shuffle off; any other value, such as 1 or 2, turns it on.
			this.setShuffle(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isShuffleOn: {
			data.enforceInterface(DESCRIPTOR);
			boolean _result = this.isShuffleOn();
			reply.writeNoException();
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_isStarted: {
			data.enforceInterface(DESCRIPTOR);
			boolean _result = this.isStarted();
			reply.writeNoException();
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_getEqType: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getEqType();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getEqBand: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getEqBand(data.readInt());
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setEqType: {
			data.enforceInterface(DESCRIPTOR);
			this.setEqType(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setEqBands: {
			data.enforceInterface(DESCRIPTOR);
			int[] _arg0;
			// createIntArray mirrors createLongArray: -1 gives null, otherwise setEqBands sees
			// exactly as many bands as the caller wrote.
			_arg0 = data.createIntArray();
			this.setEqBands(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getUserPresetNames: {
			data.enforceInterface(DESCRIPTOR);
			String[] _result = this.getUserPresetNames();
			reply.writeNoException();
			// The count is written first, then each string; a null array goes as -1 and individual
			// null names stay null.
			reply.writeStringArray(_result);
			return true;
		}
		case TRANSACTION_saveUserPreset: {
			data.enforceInterface(DESCRIPTOR);
			// readString yields null if the caller sent null, and saveUserPreset receives it
			// unchanged.
			this.saveUserPreset(data.readString());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getPresetBands: {
			data.enforceInterface(DESCRIPTOR);
			String _arg0;
			// A null preset name arrives as null; the int array result uses the same -1-for-null
			// encoding as the other arrays.
			_arg0 = data.readString();
			int[] _result = this.getPresetBands(_arg0);
			reply.writeNoException();
			reply.writeIntArray(_result);
			return true;
		}
		case TRANSACTION_getEqPresetIndex: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getEqPresetIndex();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setEqPresetIndex: {
			data.enforceInterface(DESCRIPTOR);
			this.setEqPresetIndex(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setPresetSelected: {
			data.enforceInterface(DESCRIPTOR);
			this.setPresetSelected(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isPresetSelected: {
			data.enforceInterface(DESCRIPTOR);
			boolean _result = this.isPresetSelected();
			reply.writeNoException();
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_setTreble: {
			data.enforceInterface(DESCRIPTOR);
			this.setTreble(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setEffectMode: {
			data.enforceInterface(DESCRIPTOR);
			this.setEffectMode(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isEffectEnabled: {
			data.enforceInterface(DESCRIPTOR);
			boolean _result = this.isEffectEnabled();
			reply.writeNoException();
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_playPrevious: {
			data.enforceInterface(DESCRIPTOR);
			this.playPrevious();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_flushEqualizer: {
			data.enforceInterface(DESCRIPTOR);
			this.flushEqualizer(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_applyCustomBands: {
			data.enforceInterface(DESCRIPTOR);
			this.applyCustomBands(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setBalance: {
			data.enforceInterface(DESCRIPTOR);
			// The balance crosses as a raw int with no range check here.
			this.setBalance(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getBalance: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getBalance();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setSubVolumeStep: {
			data.enforceInterface(DESCRIPTOR);
			this.setSubVolumeStep(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getSubVolumeStep: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getSubVolumeStep();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getEffectName: {
			data.enforceInterface(DESCRIPTOR);
			String _result = this.getEffectName();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		// These four setters share one pattern: read one int, pass nonzero as true, and reply with
		// only the header, so the caller learns only that no exception occurred.
		case TRANSACTION_setMediaButtonEnabled: {
			data.enforceInterface(DESCRIPTOR);
			this.setMediaButtonEnabled(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setUseAutoPause: {
			data.enforceInterface(DESCRIPTOR);
			this.setUseAutoPause(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setUseMediaButton: {
			data.enforceInterface(DESCRIPTOR);
			this.setUseMediaButton(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setUseFadeOut: {
			data.enforceInterface(DESCRIPTOR);
			this.setUseFadeOut(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_resume: {
			data.enforceInterface(DESCRIPTOR);
			this.resume();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_unregisterCallback: {
			data.enforceInterface(DESCRIPTOR);
			IRemoteServiceCallback _arg0;
			// asInterface returns the local object for a same-process callback, a
			// RemoteServiceCallbackProxy for a remote one, and null when the caller sent a null
			// binder.
			_arg0 = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
			this.unregisterCallback(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_registerCallback: {
			data.enforceInterface(DESCRIPTOR);
			IRemoteServiceCallback _arg0;
			// A remote callback gets a fresh proxy on each call, so two transactions carrying one
			// callback yield distinct proxy objects sharing one binder; matching them must compare
			// asBinder().
			_arg0 = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
			this.registerCallback(_arg0);
			reply.writeNoException();
			return true;
		}
		}
		// Unhandled codes go to Binder.onTransact, which answers the framework's standard codes
		// and returns false for the rest.
		return super.onTransact(code, data, reply, flags);
	}
}
