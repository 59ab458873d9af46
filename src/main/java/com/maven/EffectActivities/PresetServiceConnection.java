/*
 * Fills the preset popup with one row per user preset once the playback service binds. It reads
 * the names, the current preset index and the selected flag from the service, sizes each row from
 * the display, and appends the rows after the built-in presets, so each row's tag is its index in
 * the combined list. Clicks go to the activity's shared item listener, and the long-press delete
 * listener is attached only where allowed. Disconnecting just drops the service reference.
 */
package com.maven.EffectActivities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maven.audioplayer.R;
import com.maven.audioplayer.PlaybackServiceStub;
import com.maven.display.EQLineCanvasView;

class PresetServiceConnection implements ServiceConnection {
	final EQPresetPopupActivity activity;

	PresetServiceConnection(EQPresetPopupActivity act) {
		activity = act;
	}

	public void onServiceConnected(ComponentName className, IBinder service) {
		activity.playbackService = PlaybackServiceStub.asInterface(service);
		try {
			activity.usersetNames = activity.playbackService.getUserPresetNames();
			int selectedPresetIndex = activity.playbackService.getEqPresetIndex();
			boolean presetSelected = activity.playbackService.isPresetSelected();
			int width = activity.display.getWidth();
			int height = activity.display.getHeight();
			// Default row height is 40; screens at least 800 tall use height/20, e.g. 1280 gives
			// 64.
			int heightIncrease = 40;
			if (height >= 800)
				heightIncrease = (int) height / 20;
			// Row width unit is 310 by default, else width*31/48, e.g. 480 gives 310 and 720 gives
			// 465. It is split 14/31 for the graph, 3/31 for the gap and 14/31 for the label.
			int widthIncrease = 310;
			if (width >= 480)
				widthIncrease = ((width * 31) / 48);
			if (activity.usersetNames != null) {
				// i runs over combined indices, and i - presetNames.length indexes usersetNames;
				// e.g. with 5 built-in presets the first user preset gets tag 5.
				for (int i = activity.presetNames.length; i < activity.presetNames.length + activity.usersetNames.length; i++) {
					LinearLayout totalV = new LinearLayout(activity);//본그림을 주는 바깥코층
					totalV.setTag(i);
					totalV.setOnClickListener(activity.itemClickListener);
					// No long-press delete is attached to the preset currently applied, and none
					// at all when the popup was opened from the widget.
					if ((!(selectedPresetIndex == i) || !presetSelected) && !(activity.fromWidget))
						totalV.setOnLongClickListener(activity.itemLongClickListener);

					EQLineCanvasView startV = new EQLineCanvasView(activity);//본그림할 view
					LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams((widthIncrease * 14) / 31, heightIncrease);
					viewParams.topMargin = 10;
					viewParams.bottomMargin = 10;
					startV.setLayoutParams(viewParams);
					startV.setOriginalBackground(R.drawable.main_eq_preset);
					startV.setTouchBackground(R.drawable.main_eq_preset_selection);
					startV.setLineWidth(1);
					startV.setLineColor(0xFF158AB5);
					startV.setScreenPreView(true);
					// Graph points come from the bands the service stores under this user preset's
					// name.
					startV.setPointY(activity.playbackService.getPresetBands(activity.usersetNames[i - activity.presetNames.length]));
					startV.setTextPreViewMode("");
					startV.invalidate();

					LinearLayout marginV = new LinearLayout(activity);
					LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams((widthIncrease * 3) / 31, heightIncrease);
					marginParams.topMargin = 10;
					marginParams.bottomMargin = 10;
					marginV.setLayoutParams(marginParams);

					LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams((widthIncrease * 14) / 31, heightIncrease);//tag를 포함하는 layout의 paramet 설정
					tvParams.topMargin = 10;
					tvParams.bottomMargin = 10;
					TextView tagV = new TextView(activity);//tag를 표시하는 textview
					tagV.setSingleLine(true);
					tagV.setLayoutParams(tvParams);
					tagV.setText(new StringBuilder(String.valueOf(activity.usersetNames[i - activity.presetNames.length])).toString());
					tagV.setSingleLine(true);
					tagV.setTextSize(18);
					totalV.addView(startV);
					totalV.addView(marginV);
					totalV.addView(tagV);
					activity.container.addView(totalV);//총시작그림마다 붙이기
				}
			}
		} catch (RemoteException ignored) {

		}


	}

	public void onServiceDisconnected(ComponentName className) {
		activity.playbackService = null;
	}
}
