/*
 * Sits between a screen and the service connection: each connect or disconnect first updates the
 * shared ActivityUtils.playbackService handle, and only then forwards the event to the screen's
 * own callback.
 */
package com.maven.list;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.maven.audioplayer.PlaybackServiceStub;

/**
 * A screen's binding to the playback service. It keeps ActivityUtils.playbackService set while
 * connected and passes both events on to the screen's own connection.
 */
public class LibraryBinding implements ServiceConnection {
	final Context context;
	final ServiceConnection callback;

	LibraryBinding(Context context, ServiceConnection callback) {
		this.context = context;
		this.callback = callback;
	}

	public void onServiceConnected(ComponentName className, IBinder service) {
		// The handle is set before forwarding, so the screen's onServiceConnected can already call
		// the service through it.
		ActivityUtils.playbackService = PlaybackServiceStub.asInterface(service);
		callback.onServiceConnected(className, service);
	}

	public void onServiceDisconnected(ComponentName className) {
		// The handle is cleared before forwarding, so the screen's own disconnect already sees no
		// handle.
		ActivityUtils.playbackService = null;
		callback.onServiceDisconnected(className);
	}
}
