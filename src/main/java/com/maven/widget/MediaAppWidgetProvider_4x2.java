/*
 * Extends the 4x1 widget with a previous button and the EQ effect name, reusing the parent's
 * update path through overridden updateCommand and buildViews. notifyEffectChanged lets screens
 * without a service at hand ask for a redraw.
 */
package com.maven.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.maven.EffectActivities.EQPresetPopupActivity;
import com.maven.audioplayer.PlaybackService;
import com.maven.audioplayer.R;

/**
 * Home-screen widget, 4x2: what the 4x1 shows, previous, and the EQ effect name (a tap opens the
 * preset popup). The running service fills it.
 */
public class MediaAppWidgetProvider_4x2 extends MediaAppWidgetProvider_4x1 {
	/**
	 * This field is separate from the parent's static field, so each widget size has its own
	 * singleton.
	 */
	private static MediaAppWidgetProvider_4x2 instance;

	public static synchronized MediaAppWidgetProvider_4x2 getInstance() {
		if (instance == null)
			instance = new MediaAppWidgetProvider_4x2();
		return instance;
	}

	@Override
	String updateCommand() {
		return "appwidgetupdate_4x2";
	}

	/**
	 * The EQ screens change the effect without a service at hand: the service redraws every
	 * placed widget, with its effect name, on the same command as onUpdate.
	 */
	public void notifyEffectChanged(Context context, String action) {
		if (getIds(context).length > 0)
			askService(context, null);
	}

	@Override
	RemoteViews buildViews(Context context, PlaybackService service) {
		RemoteViews views = buildViews(context, service, R.layout.widget_4x2);
		// Without a service, the effect text keeps whatever the layout holds.
		if (service != null)
			views.setTextViewText(R.id.tvWidgetEffect, service.getEffectName());
		views.setOnClickPendingIntent(R.id.btnWidgetPrev,
				commandIntent(context, PlaybackService.PREVIOUS_ACTION));
		Intent popup = new Intent(context, EQPresetPopupActivity.class);
		// The popup reads this flag, and the tests show that its user rows then cannot be
		// long-pressed to delete.
		popup.putExtra("isFromWidget", true);
		// The popup is started from the home screen, outside any activity task, so it needs a new
		// task.
		popup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		views.setOnClickPendingIntent(R.id.tvWidgetEffect,
				PendingIntent.getActivity(context, 0, popup, 0));
		return views;
	}
}
