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
	 * Must equal the token the proxy writes and the token IRemoteServiceCallback-style callers
	 * check. enforceInterface rejects any transaction whose token differs, so renaming the package
	 * or interface changes the wire contract.
	 */
	private static final String DESCRIPTOR = "com.maven.audioplayer.IPlaybackService";

	/**
	 * Codes are positional. The proxy must use the same offsets, from FIRST_CALL_TRANSACTION + 0
	 * for play to + 60 for unregisterCallback. Inserting or reordering an entry shifts every later
	 * code, so both ends must change together.
	 */
	static final int TRANSACTION_play = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_pause = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_setShuffle = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_playNext = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_clearQueue = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_getDuration = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_getQueue = (IBinder.FIRST_CALL_TRANSACTION + 6);
	static final int TRANSACTION_setQueue = (IBinder.FIRST_CALL_TRANSACTION + 7);
	static final int TRANSACTION_isValidIndex = (IBinder.FIRST_CALL_TRANSACTION + 8);
	static final int TRANSACTION_getErrorCode = (IBinder.FIRST_CALL_TRANSACTION + 9);
	static final int TRANSACTION_getArtistName = (IBinder.FIRST_CALL_TRANSACTION + 10);
	static final int TRANSACTION_getTrackId = (IBinder.FIRST_CALL_TRANSACTION + 11);
	static final int TRANSACTION_getTitle = (IBinder.FIRST_CALL_TRANSACTION + 12);
	static final int TRANSACTION_getPosition = (IBinder.FIRST_CALL_TRANSACTION + 13);
	static final int TRANSACTION_getArtist = (IBinder.FIRST_CALL_TRANSACTION + 14);
	static final int TRANSACTION_getAlbumId = (IBinder.FIRST_CALL_TRANSACTION + 15);
	static final int TRANSACTION_getSongId = (IBinder.FIRST_CALL_TRANSACTION + 16);
	static final int TRANSACTION_getTrackLength = (IBinder.FIRST_CALL_TRANSACTION + 17);
	static final int TRANSACTION_setEqBandValue = (IBinder.FIRST_CALL_TRANSACTION + 18);
	static final int TRANSACTION_enqueue = (IBinder.FIRST_CALL_TRANSACTION + 19);
	static final int TRANSACTION_findIndex = (IBinder.FIRST_CALL_TRANSACTION + 20);
	static final int TRANSACTION_getPlayingIndex = (IBinder.FIRST_CALL_TRANSACTION + 21);
	static final int TRANSACTION_isPlaying = (IBinder.FIRST_CALL_TRANSACTION + 22);
	static final int TRANSACTION_isPaused = (IBinder.FIRST_CALL_TRANSACTION + 23);
	static final int TRANSACTION_setQueueIndex = (IBinder.FIRST_CALL_TRANSACTION + 24);
	static final int TRANSACTION_setEqPreset = (IBinder.FIRST_CALL_TRANSACTION + 25);
	static final int TRANSACTION_getBufferPercent = (IBinder.FIRST_CALL_TRANSACTION + 26);
	static final int TRANSACTION_setVolume = (IBinder.FIRST_CALL_TRANSACTION + 27);
	static final int TRANSACTION_getSampleRate = (IBinder.FIRST_CALL_TRANSACTION + 28);
	static final int TRANSACTION_setRepeat = (IBinder.FIRST_CALL_TRANSACTION + 29);
	static final int TRANSACTION_isBuffering = (IBinder.FIRST_CALL_TRANSACTION + 30);
	static final int TRANSACTION_isStarted = (IBinder.FIRST_CALL_TRANSACTION + 31);
	static final int TRANSACTION_getAudioSessionId = (IBinder.FIRST_CALL_TRANSACTION + 32);
	static final int TRANSACTION_getEqBand = (IBinder.FIRST_CALL_TRANSACTION + 33);
	static final int TRANSACTION_removeFromQueue = (IBinder.FIRST_CALL_TRANSACTION + 34);
	static final int TRANSACTION_setEqBands = (IBinder.FIRST_CALL_TRANSACTION + 35);
	static final int TRANSACTION_getUserPresetNames = (IBinder.FIRST_CALL_TRANSACTION + 36);
	static final int TRANSACTION_openFile = (IBinder.FIRST_CALL_TRANSACTION + 37);
	static final int TRANSACTION_getPresetBands = (IBinder.FIRST_CALL_TRANSACTION + 38);
	static final int TRANSACTION_getEqPresetIndex = (IBinder.FIRST_CALL_TRANSACTION + 39);
	static final int TRANSACTION_setEqLevel = (IBinder.FIRST_CALL_TRANSACTION + 40);
	static final int TRANSACTION_setAutoPlay = (IBinder.FIRST_CALL_TRANSACTION + 41);
	static final int TRANSACTION_isPresetSelected = (IBinder.FIRST_CALL_TRANSACTION + 42);
	static final int TRANSACTION_setTreble = (IBinder.FIRST_CALL_TRANSACTION + 43);
	static final int TRANSACTION_setCrossfade = (IBinder.FIRST_CALL_TRANSACTION + 44);
	static final int TRANSACTION_isShuffling = (IBinder.FIRST_CALL_TRANSACTION + 45);
	static final int TRANSACTION_playPrevious = (IBinder.FIRST_CALL_TRANSACTION + 46);
	static final int TRANSACTION_setNotification = (IBinder.FIRST_CALL_TRANSACTION + 47);
	static final int TRANSACTION_setMute = (IBinder.FIRST_CALL_TRANSACTION + 48);
	static final int TRANSACTION_setBalance = (IBinder.FIRST_CALL_TRANSACTION + 49);
	static final int TRANSACTION_getPlayMode = (IBinder.FIRST_CALL_TRANSACTION + 50);
	static final int TRANSACTION_setFadeVolume = (IBinder.FIRST_CALL_TRANSACTION + 51);
	static final int TRANSACTION_getQueueSize = (IBinder.FIRST_CALL_TRANSACTION + 52);
	static final int TRANSACTION_getFilePath = (IBinder.FIRST_CALL_TRANSACTION + 53);
	static final int TRANSACTION_setEqEnabled = (IBinder.FIRST_CALL_TRANSACTION + 54);
	static final int TRANSACTION_setGapless = (IBinder.FIRST_CALL_TRANSACTION + 55);
	static final int TRANSACTION_setNormalize = (IBinder.FIRST_CALL_TRANSACTION + 56);
	static final int TRANSACTION_setStereo = (IBinder.FIRST_CALL_TRANSACTION + 57);
	static final int TRANSACTION_stopPlayback = (IBinder.FIRST_CALL_TRANSACTION + 58);
	static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 59);
	static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 60);

	public PlaybackServiceStub() {
		// Registering this object under DESCRIPTOR is what lets queryLocalInterface return it
		// directly to callers in the same process.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into a IPlaybackService interface, generating a
	 * proxy if needed.
	 */
	public static IPlaybackService asInterface(IBinder obj) {
		// A null binder, such as a service that is not yet bound, yields null rather than a proxy.
		if (obj == null) {
			return null;
		}
		// A non-null local interface means caller and stub share a process. Calls then go straight
		// to the object, without parcels.
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IPlaybackService))) {
			return ((IPlaybackService) iin);
		}
		// For a binder in another process, every call is marshalled through the proxy.
		return new PlaybackServiceProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		// The stub is its own binder; this is what gets handed to clients when the service is
		// bound.
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		// Each case reads arguments in exactly the order the proxy wrote them. A parcel carries no
		// field names, so a mismatch silently misreads values rather than failing.
		switch (code) {
		// The descriptor query is answered before any token check because it is how a peer learns
		// the descriptor in the first place.
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_play: {
			// Throws SecurityException before any argument is read or any method runs if the
			// caller's token does not match DESCRIPTOR.
			data.enforceInterface(DESCRIPTOR);
			this.play();
			// The no-exception header is written only after the call returns, and always before
			// any result. The proxy reads the header first, then the value.
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_pause: {
			data.enforceInterface(DESCRIPTOR);
			this.pause();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setShuffle: {
			data.enforceInterface(DESCRIPTOR);
			// Booleans travel as ints. Any nonzero value reads as true, so 1, -1 and 7 all enable
			// shuffle.
			this.setShuffle(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_playNext: {
			data.enforceInterface(DESCRIPTOR);
			this.playNext();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_clearQueue: {
			data.enforceInterface(DESCRIPTOR);
			this.clearQueue();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getDuration: {
			data.enforceInterface(DESCRIPTOR);
			long _result = this.getDuration();
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}
		case TRANSACTION_getQueue: {
			data.enforceInterface(DESCRIPTOR);
			long[] _result = this.getQueue();
			reply.writeNoException();
			reply.writeLongArray(_result);
			return true;
		}
		case TRANSACTION_setQueue: {
			data.enforceInterface(DESCRIPTOR);
			long[] _arg0;
			// createLongArray returns null when the sender wrote a null array (length -1), so
			// setQueue can receive null as well as an empty array.
			_arg0 = data.createLongArray();
			this.setQueue(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isValidIndex: {
			data.enforceInterface(DESCRIPTOR);
			int _arg0;
			_arg0 = data.readInt();
			boolean _result = this.isValidIndex(_arg0);
			reply.writeNoException();
			// Written as 1 or 0 so the proxy's nonzero test recovers the boolean.
			reply.writeInt(((_result) ? (1) : (0)));
			return true;
		}
		case TRANSACTION_getErrorCode: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getErrorCode();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getArtistName: {
			data.enforceInterface(DESCRIPTOR);
			String _result = this.getArtistName();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getTrackId: {
			data.enforceInterface(DESCRIPTOR);
			long _result = this.getTrackId();
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}
		case TRANSACTION_getTitle: {
			data.enforceInterface(DESCRIPTOR);
			String _result = this.getTitle();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_getPosition: {
			data.enforceInterface(DESCRIPTOR);
			long _result = this.getPosition();
			reply.writeNoException();
			reply.writeLong(_result);
			return true;
		}
		case TRANSACTION_getArtist: {
			data.enforceInterface(DESCRIPTOR);
			String _result = this.getArtist();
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
		case TRANSACTION_getSongId: {
			data.enforceInterface(DESCRIPTOR);
			long _result = this.getSongId();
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
		case TRANSACTION_setEqBandValue: {
			data.enforceInterface(DESCRIPTOR);
			// Java evaluates arguments left to right. The first int read becomes the first
			// parameter, matching the proxy's write order; pulling the reads into locals must keep
			// that order.
			this.setEqBandValue(data.readInt(), data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_enqueue: {
			data.enforceInterface(DESCRIPTOR);
			long[] _arg0;
			_arg0 = data.createLongArray();
			this.enqueue(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_findIndex: {
			data.enforceInterface(DESCRIPTOR);
			long _arg0;
			_arg0 = data.readLong();
			int _result = this.findIndex(_arg0);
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
		case TRANSACTION_setEqPreset: {
			data.enforceInterface(DESCRIPTOR);
			this.setEqPreset(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getBufferPercent: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getBufferPercent();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setVolume: {
			data.enforceInterface(DESCRIPTOR);
			this.setVolume(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getSampleRate: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getSampleRate();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setRepeat: {
			data.enforceInterface(DESCRIPTOR);
			this.setRepeat(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isBuffering: {
			data.enforceInterface(DESCRIPTOR);
			boolean _result = this.isBuffering();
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
		case TRANSACTION_getAudioSessionId: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getAudioSessionId();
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
		case TRANSACTION_removeFromQueue: {
			data.enforceInterface(DESCRIPTOR);
			this.removeFromQueue(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setEqBands: {
			data.enforceInterface(DESCRIPTOR);
			int[] _arg0;
			// Same null rule as the long arrays: a null array sent by the caller arrives as null.
			_arg0 = data.createIntArray();
			this.setEqBands(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getUserPresetNames: {
			data.enforceInterface(DESCRIPTOR);
			String[] _result = this.getUserPresetNames();
			reply.writeNoException();
			// A null array returned by the implementation is written as length -1, and the proxy
			// gets null back.
			reply.writeStringArray(_result);
			return true;
		}
		case TRANSACTION_openFile: {
			data.enforceInterface(DESCRIPTOR);
			// readString yields null if the caller sent null, and openFile receives it unchanged.
			this.openFile(data.readString());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getPresetBands: {
			data.enforceInterface(DESCRIPTOR);
			String _arg0;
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
		case TRANSACTION_setEqLevel: {
			data.enforceInterface(DESCRIPTOR);
			this.setEqLevel(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setAutoPlay: {
			data.enforceInterface(DESCRIPTOR);
			this.setAutoPlay(data.readInt() != 0);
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
		case TRANSACTION_setCrossfade: {
			data.enforceInterface(DESCRIPTOR);
			this.setCrossfade(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isShuffling: {
			data.enforceInterface(DESCRIPTOR);
			boolean _result = this.isShuffling();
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
		case TRANSACTION_setNotification: {
			data.enforceInterface(DESCRIPTOR);
			this.setNotification(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setMute: {
			data.enforceInterface(DESCRIPTOR);
			this.setMute(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setBalance: {
			data.enforceInterface(DESCRIPTOR);
			this.setBalance(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getPlayMode: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getPlayMode();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_setFadeVolume: {
			data.enforceInterface(DESCRIPTOR);
			this.setFadeVolume(data.readInt());
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_getQueueSize: {
			data.enforceInterface(DESCRIPTOR);
			int _result = this.getQueueSize();
			reply.writeNoException();
			reply.writeInt(_result);
			return true;
		}
		case TRANSACTION_getFilePath: {
			data.enforceInterface(DESCRIPTOR);
			String _result = this.getFilePath();
			reply.writeNoException();
			reply.writeString(_result);
			return true;
		}
		case TRANSACTION_setEqEnabled: {
			data.enforceInterface(DESCRIPTOR);
			this.setEqEnabled(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setGapless: {
			data.enforceInterface(DESCRIPTOR);
			this.setGapless(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setNormalize: {
			data.enforceInterface(DESCRIPTOR);
			this.setNormalize(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_setStereo: {
			data.enforceInterface(DESCRIPTOR);
			this.setStereo(data.readInt() != 0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_stopPlayback: {
			data.enforceInterface(DESCRIPTOR);
			this.stopPlayback();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_registerCallback: {
			data.enforceInterface(DESCRIPTOR);
			IRemoteServiceCallback _arg0;
			// A null binder from the caller becomes a null callback, since asInterface maps null
			// to null.
			_arg0 = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
			this.registerCallback(_arg0);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_unregisterCallback: {
			data.enforceInterface(DESCRIPTOR);
			IRemoteServiceCallback _arg0;
			// The callback is rebuilt from the binder on each call. Matching it to an earlier
			// registration therefore has to go by its binder, not by object identity.
			_arg0 = RemoteServiceCallbackStub.asInterface(data.readStrongBinder());
			this.unregisterCallback(_arg0);
			reply.writeNoException();
			return true;
		}
		}
		// Codes not listed here fall to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
