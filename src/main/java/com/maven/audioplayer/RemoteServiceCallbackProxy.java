/*
 * Client side of the callback interface. Each method packs the interface token and its argument
 * into a Parcel and sends it to the remote callback binder as a one-way transaction. The token and
 * codes must match what RemoteServiceCallbackStub checks.
 */
package com.maven.audioplayer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class RemoteServiceCallbackProxy implements IRemoteServiceCallback {
	private IBinder remote;

	RemoteServiceCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public void onTrackChanged() throws RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		try {
			_data
					.writeInterfaceToken("com.maven.audioplayer.IRemoteServiceCallback");
			// With FLAG_ONEWAY and a null reply, transact returns without waiting for the callback
			// to run. Nothing comes back, not even an exception from the callback.
			remote.transact(
					RemoteServiceCallbackStub.TRANSACTION_onTrackChanged,
					_data, null, android.os.IBinder.FLAG_ONEWAY);
		} finally {
			// Recycled in finally, so the pooled Parcel is returned even when transact throws.
			_data.recycle();
		}
	}

	@Override
	public void onError(int errorCode) throws RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		try {
			_data
					.writeInterfaceToken("com.maven.audioplayer.IRemoteServiceCallback");
			_data.writeInt(errorCode);
			remote.transact(
					RemoteServiceCallbackStub.TRANSACTION_onError,
					_data, null, android.os.IBinder.FLAG_ONEWAY);
		} finally {
			_data.recycle();
		}
	}

	@Override
	public void onPlayingChanged(boolean playing) throws RemoteException {
		android.os.Parcel _data = android.os.Parcel.obtain();
		try {
			_data
					.writeInterfaceToken("com.maven.audioplayer.IRemoteServiceCallback");
			// The boolean is sent as 1 or 0; the stub treats any nonzero int as true.
			_data.writeInt((playing ? 1 : 0));
			remote.transact(
					RemoteServiceCallbackStub.TRANSACTION_onPlayingChanged,
					_data, null, android.os.IBinder.FLAG_ONEWAY);
		} finally {
			_data.recycle();
		}
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	public String getInterfaceDescriptor() {
		return "com.maven.audioplayer.IRemoteServiceCallback";
	}
};
