/*
 * Maps playback commands onto the service's binder, named either by a "command" string extra or by
 * a musicservicecommand action. Widget-update commands go to the 4x1 or 4x2 widget instead.
 */
package com.maven.audioplayer;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

class MusicCommandReceiver extends BroadcastReceiver {
	final PlaybackService service;

	MusicCommandReceiver(PlaybackService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		String command = intent.getStringExtra("command");
		try {
			// Branches are tried in order and the first match wins, so command "pause" with the
			// next action runs next. Comparing from the literal lets a null command or action
			// simply fail to match.
			if ("next".equals(command) || "com.maven.audioplayer.musicservicecommand.next".equals(action)) {
				service.binder.next();
			} else if ("previous".equals(command) || "com.maven.audioplayer.musicservicecommand.prev".equals(action)) {
				service.binder.prev();
			} else if ("togglepause".equals(command) || "com.maven.audioplayer.musicservicecommand.togglepause".equals(action)) {
				if (service.isPlaying()) {
					service.binder.pause(false);
				} else {
					service.binder.play();
				}
			} else if ("pause".equals(command) || "com.maven.audioplayer.musicservicecommand.pause".equals(action)) {
				service.binder.pause(false);
			} else if ("stop".equals(command)) {
				// Stop and the widget updates are reached only through the command extra, never
				// through an action.
				service.binder.stop();
			} else if ("appwidgetupdate_4x1".equals(command)) {
				// getIntArrayExtra returns null when the intent carries no ids, and that null goes
				// to performUpdate unchanged.
				int[] appWidgetIds = intent
						.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
				service.widget4x1.performUpdate(service, appWidgetIds);
			} else if ("appwidgetupdate_4x2".equals(command)) {
				int[] appWidgetIds = intent
						.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
				service.widget4x2.performUpdate(service, appWidgetIds);
			}
		} catch (RemoteException ignored) {
		}
	}
}
