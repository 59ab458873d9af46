/*
 * Builds the 4x1 home-screen widget's RemoteViews and pushes them to the placed widgets. On a
 * system update it first shows the no-song view with working buttons, then broadcasts a
 * size-specific command to the service. A running service answers by calling performUpdate with
 * itself, which fills in title, artist and play state. notifyChange and performUpdate are the
 * service's entry points. The 4x2 subclass reuses all of this through updateCommand and
 * buildViews.
 */
package com.maven.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.maven.audioplayer.PlaybackService;
import com.maven.audioplayer.R;

/**
 * Home-screen widget, 4x1: title, artist, play/pause and next. The running service fills it.
 */
public class MediaAppWidgetProvider_4x1 extends AppWidgetProvider {
	private static MediaAppWidgetProvider_4x1 instance;

	/**
	 * Synchronized so that callers on different threads share one instance; the subclass keeps its
	 * own.
	 */
	public static synchronized MediaAppWidgetProvider_4x1 getInstance() {
		if (instance == null)
			instance = new MediaAppWidgetProvider_4x1();
		return instance;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Buttons work before the service runs; the service, if running, then fills in the song.
		appWidgetManager.updateAppWidget(appWidgetIds, buildViews(context, null));
		askService(context, appWidgetIds);
	}

	/**
	 * The subclass overrides this, so the command names the widget size to rebuild.
	 */
	String updateCommand() {
		return "appwidgetupdate_4x1";
	}

	/**
	 * Asks the service to fill the widgets, with the command MusicCommandReceiver answers.
	 */
	void askService(Context context, int[] appWidgetIds) {
		Intent intent = new Intent(PlaybackService.SERVICE_CMD);
		intent.putExtra("command", updateCommand());
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		// Only receivers registered at runtime get this broadcast, so with no running service
		// nothing answers and the placeholder stays.
		intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(intent);
	}

	/**
	 * Every action the service sends (meta, play state, queue, stop) changes what is shown.
	 */
	public void notifyChange(PlaybackService service, String action) {
		// With no placed widget of this size, nothing is built.
		if (getIds(service).length > 0)
			performUpdate(service, null);
	}

	/**
	 * Null ids update every placed widget of this size.
	 */
	public void performUpdate(PlaybackService service, int[] appWidgetIds) {
		RemoteViews views = buildViews(service, service);
		if (appWidgetIds == null)
			appWidgetIds = getIds(service);
		AppWidgetManager.getInstance(service).updateAppWidget(appWidgetIds, views);
	}

	/**
	 * getClass() gives the 4x2 subclass its own widget ids rather than the 4x1 ones.
	 */
	int[] getIds(Context context) {
		return AppWidgetManager.getInstance(context).getAppWidgetIds(
				new ComponentName(context, getClass()));
	}

	/**
	 * A null service shows no song.
	 */
	RemoteViews buildViews(Context context, PlaybackService service) {
		return buildViews(context, service, R.layout.widget_4x1);
	}

	static RemoteViews buildViews(Context context, PlaybackService service, int layout) {
		RemoteViews views = new RemoteViews(context.getPackageName(), layout);
		// A null service and a null title both lead to the no-song text with an empty artist.
		String title = service == null ? null : service.getTitle();
		if (title == null) {
			views.setTextViewText(R.id.tvWidgetTitle, context.getString(R.string.widget_no_song));
			views.setTextViewText(R.id.tvWidgetArtist, "");
		} else {
			views.setTextViewText(R.id.tvWidgetTitle, title);
			views.setTextViewText(R.id.tvWidgetArtist, service.getArtist());
		}
		// The icon shows what a click does, as on the main screen.
		views.setImageViewResource(R.id.btnWidgetPlay, service != null && service.isPlaying()
				? R.drawable.selector_main_control_pause : R.drawable.selector_main_control_play);
		views.setOnClickPendingIntent(R.id.btnWidgetPlay,
				commandIntent(context, PlaybackService.TOGGLE_PAUSE_ACTION));
		views.setOnClickPendingIntent(R.id.btnWidgetNext,
				commandIntent(context, PlaybackService.NEXT_ACTION));
		return views;
	}

	static PendingIntent commandIntent(Context context, String action) {
		Intent intent = new Intent(action);
		intent.setComponent(new ComponentName(context, PlaybackService.class));
		// Both buttons use request code 0, but their actions differ, so the system keeps two
		// separate PendingIntents.
		return PendingIntent.getService(context, 0, intent, 0);
	}
}
