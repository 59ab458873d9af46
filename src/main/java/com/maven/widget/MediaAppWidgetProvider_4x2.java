package com.maven.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.maven.EffectActivities.EQPresetPopupActivity;
import com.maven.audioplayer.PlaybackService;
import com.maven.audioplayer.R;

/**
 * Home-screen widget, 4x2: title, artist, the EQ effect name (a tap opens the preset popup),
 * previous, play/pause and next. The running service fills it.
 */
public class MediaAppWidgetProvider_4x2 extends AppWidgetProvider {
	private static MediaAppWidgetProvider_4x2 instance;

	public static synchronized MediaAppWidgetProvider_4x2 getInstance() {
		if (instance == null)
			instance = new MediaAppWidgetProvider_4x2();
		return instance;
	}

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		// Buttons work before the service runs; the service, if running, then fills in the song.
		appWidgetManager.updateAppWidget(appWidgetIds, buildViews(context, null, null, false));
		askService(context, appWidgetIds);
	}

	/**
	 * Every action the service sends (meta, play state, queue, stop) changes what is shown.
	 */
	public void notifyChange(PlaybackService service, String action) {
		if (getIds(service).length > 0)
			performUpdate(service, null);
	}

	/**
	 * The EQ screens change the effect without a service at hand: the service redraws every
	 * placed widget, with its effect name, on the same command as onUpdate.
	 */
	public void notifyEffectChanged(Context context, String action) {
		if (getIds(context).length > 0)
			askService(context, null);
	}

	/**
	 * Null ids update every placed widget of this size.
	 */
	public void performUpdate(PlaybackService service, int[] appWidgetIds) {
		RemoteViews views = buildViews(service, service.getTitle(), service.getArtist(),
				service.isPlaying());
		views.setTextViewText(R.id.tvWidgetEffect, service.getEffectName());
		if (appWidgetIds == null)
			appWidgetIds = getIds(service);
		AppWidgetManager.getInstance(service).updateAppWidget(appWidgetIds, views);
	}

	private static void askService(Context context, int[] appWidgetIds) {
		Intent intent = new Intent(PlaybackService.SERVICE_CMD);
		intent.putExtra("command", "appwidgetupdate_4x2");
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
		intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
		context.sendBroadcast(intent);
	}

	private int[] getIds(Context context) {
		return AppWidgetManager.getInstance(context).getAppWidgetIds(
				new ComponentName(context, MediaAppWidgetProvider_4x2.class));
	}

	private RemoteViews buildViews(Context context, String title, String artist, boolean playing) {
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_4x2);
		if (title == null) {
			views.setTextViewText(R.id.tvWidgetTitle, context.getString(R.string.widget_no_song));
			views.setTextViewText(R.id.tvWidgetArtist, "");
		} else {
			views.setTextViewText(R.id.tvWidgetTitle, title);
			views.setTextViewText(R.id.tvWidgetArtist, artist);
		}
		// The icon shows what a click does, as on the main screen.
		views.setImageViewResource(R.id.btnWidgetPlay, playing
				? R.drawable.selector_main_control_pause : R.drawable.selector_main_control_play);
		views.setOnClickPendingIntent(R.id.btnWidgetPlay,
				commandIntent(context, PlaybackService.TOGGLE_PAUSE_ACTION));
		views.setOnClickPendingIntent(R.id.btnWidgetNext,
				commandIntent(context, PlaybackService.NEXT_ACTION));
		views.setOnClickPendingIntent(R.id.btnWidgetPrev,
				commandIntent(context, PlaybackService.PREVIOUS_ACTION));
		Intent popup = new Intent(context, EQPresetPopupActivity.class);
		popup.putExtra("isFromWidget", true);
		popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		views.setOnClickPendingIntent(R.id.tvWidgetEffect,
				PendingIntent.getActivity(context, 0, popup, 0));
		return views;
	}

	private static PendingIntent commandIntent(Context context, String action) {
		Intent intent = new Intent(action);
		intent.setComponent(new ComponentName(context, PlaybackService.class));
		return PendingIntent.getService(context, 0, intent, 0);
	}
}
