/*
 * Receiving end of the callback interface: a subclass implements the three callbacks, and
 * onTransact decodes each incoming transaction into a call to one of them. asInterface lets the
 * service turn a binder sent by a client into either that local object or a
 * RemoteServiceCallbackProxy.
 */
package com.maven.audioplayer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub for IRemoteServiceCallback. Incoming one-way transactions are
 * dispatched to the matching callback method.
 */
public abstract class RemoteServiceCallbackStub extends Binder implements
		IRemoteServiceCallback {
	private static final String DESCRIPTOR = "com.maven.audioplayer.IRemoteServiceCallback";
	/**
	 * These codes must match the ones the proxy passes; onError is +0 even though the proxy
	 * declares it second, because only the code value counts.
	 */
	static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 0);
	static final int TRANSACTION_onTrackChanged = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_onPlayingChanged = (IBinder.FIRST_CALL_TRANSACTION + 2);

	public RemoteServiceCallbackStub() {
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into a IRemoteServiceCallback interface,
	 * generating a proxy if needed.
	 */
	public static IRemoteServiceCallback asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		// Returns non-null only when the callback object lives in this process.
		IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
		if (((iin != null) && (iin instanceof IRemoteServiceCallback))) {
			return ((IRemoteServiceCallback) iin);
		}
		return new RemoteServiceCallbackProxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString(DESCRIPTOR);
			return true;
		}
		case TRANSACTION_onError: {
			data.enforceInterface(DESCRIPTOR);
			int _arg0;
			_arg0 = data.readInt();
			this.onError(_arg0);
			// No reply is written because these calls are sent one-way and the sender reads
			// nothing back.
			return true;
		}
		case TRANSACTION_onTrackChanged: {
			data.enforceInterface(DESCRIPTOR);
			this.onTrackChanged();
			return true;
		}
		case TRANSACTION_onPlayingChanged: {
			data.enforceInterface(DESCRIPTOR);
			boolean _arg0;
			// Any nonzero int reads as true, matching the 1 or 0 the proxy writes.
			_arg0 = (0 != data.readInt());
			this.onPlayingChanged(_arg0);
			return true;
		}
		}
		// Unknown codes fall back to Binder's default handling.
		return super.onTransact(code, data, reply, flags);
	}
}
