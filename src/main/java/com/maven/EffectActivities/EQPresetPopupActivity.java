/*
 * Popup that binds to the playback service and builds one clickable row for each built-in preset
 * name. Each row has a small EQ line preview drawn from PRESET_GAINS, a spacer and the preset
 * name. PresetItemClickListener reads a row's tag, applies that preset through the service and
 * finishes with RESULT_OK, which makes EQEffectActivity reload its sliders. Row sizes scale with
 * the display, and destroying the popup broadcasts an effect change.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.R;
import com.maven.display.EQLineCanvasView;
import com.maven.widget.MediaAppWidgetProvider_4x2;

/**
 * Popup listing the built-in EQ presets. Each row's tag is its index, used both for
 * setEqPresetIndex and as the PRESET_GAINS row.
 */
public class EQPresetPopupActivity extends Activity {
    
    private MediaAppWidgetProvider_4x2 widgetProvider = MediaAppWidgetProvider_4x2.getInstance();
    /**
     * One row per built-in preset index, seven gains each, all within -12..+12, so adding 12 fits
     * the 0..24 sliders. onCreate indexes this by preset-name position, so it needs at least as
     * many rows as R.array.EQList has names.
     */
    public static final int[][] PRESET_GAINS = {
            {0, 0, 0, 0, 0, 0, 0},
            {-12, -11, 1, 5, 5, 2, -7},
            {0, 3, -6, 4, 2, 1, 1},
            {-2, -2, 2, 4, 3, 2, 0},
            {4, -5, -4, 0, 1, 3, 4},
            {-3, 2, 3, 4, 0, -3, 0},
            {6, -7, 4, -3, 4, 2, 1},
            {2, 1, 2, 1, -2, -5, -6},
            {-6, -5, -3, 0, 1, 3, 3},
            {2, 5, -3, 0, 4, 3, -1},
            {4, 6, 4, 1, 3, 5, 7},
            {8, 6, 1, 6, 4, 0, 0},
            {2, 0, 3, -3, -1, 2, 0}
    };
    LinearLayout container;
    Display display;
    IPlaybackService playbackService;
    String[] presetNames;
    String[] usersetNames;
    boolean fromWidget = false;
    private ServiceConnection serviceConnection = new PresetServiceConnection(this);
    View.OnClickListener itemClickListener = new PresetItemClickListener(this);
    View.OnLongClickListener itemLongClickListener = new PresetLongClickListener(this);


    private void broadcastEffectChange(String action) {
        sendBroadcast(new Intent(action));
        this.widgetProvider.notifyEffectChanged(this, action);
    }

    public String getEffectName() {
        String str = "EQ";
        try {
            str = this.playbackService.getEffectName();
        } catch (RemoteException ex) {
        }
        return str;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_eq_preset);

        display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        setTitle("EQ Preset");
        // Defaults to false when the extra is absent.
        this.fromWidget = getIntent().getBooleanExtra("isFromWidget", false);
        startService(new Intent("com.maven.audioplayer.REMOTE_SERVICE"));
        bindService(new Intent(IPlaybackService.class.getName()), this.serviceConnection, Context.BIND_AUTO_CREATE);
        container = (LinearLayout) findViewById(R.id.llEQPreset);
        presetNames = getResources().getStringArray(R.array.EQList);

        int width = display.getWidth();
        int height = display.getHeight();

        // Defaults to 40 x 310. Height of 800 or more uses height / 20, e.g. 1280 gives 64; width
        // of 480 or more uses width * 31 / 48, e.g. 720 gives 465. At the thresholds, 800 / 20 =
        // 40 and 480 * 31 / 48 = 310, so the size doesn't jump.
        int resEqGraphHeight = 40;
        int resEqGraphWidth = 310;

        if (height >= 800)
        {
            resEqGraphHeight = height / 20;
        }

        if (width >= 480)
        {
            resEqGraphWidth = width * 31 / 48;
        }

        for(int i = 0; i < presetNames.length; i++) {

            LinearLayout container_v = new LinearLayout(this);
            // The boxed index is what PresetItemClickListener parses back to pick the preset.
            container_v.setTag(Integer.valueOf(i));
            container_v.setOnClickListener(this.itemClickListener);

            EQLineCanvasView canvasEQ = new EQLineCanvasView(this);
            // The row width splits 14 + 3 + 14 = 31 parts, e.g. 310 gives a 140 px graph, a 30 px
            // spacer and 140 px of text.
            LinearLayout.LayoutParams layoutInfo = new LinearLayout.LayoutParams(
                    resEqGraphWidth * 14 / 31,
                    resEqGraphHeight
            );
            layoutInfo.topMargin = 10;
            layoutInfo.bottomMargin = 10;

            canvasEQ.setLayoutParams(layoutInfo);
            canvasEQ.setOriginalBackground(R.drawable.main_eq_preset);
            canvasEQ.setTouchBackground(R.drawable.main_eq_preset_selection);
            canvasEQ.setLineWidth(1);
            canvasEQ.setLineColor(-15365451);
            canvasEQ.setScreenPreView(true);
            // The preview plots the raw gains for this preset row, without the slider offset.
            canvasEQ.setPointY(PRESET_GAINS[i]);
            canvasEQ.setTextPreViewMode("");
            canvasEQ.invalidate();

            LinearLayout container_h = new LinearLayout(this);
            LinearLayout.LayoutParams layoutInfo2 = new LinearLayout.LayoutParams(
                    resEqGraphWidth * 3 / 31,
                    resEqGraphHeight
            );
            layoutInfo.topMargin = 10;
            layoutInfo.bottomMargin = 10;
            container_h.setLayoutParams(layoutInfo2);

            TextView presetText = new TextView(this);
            LinearLayout.LayoutParams layoutInfoPresetText = new LinearLayout.LayoutParams(
                    resEqGraphWidth * 14 / 31,
                    resEqGraphHeight
            );

            layoutInfoPresetText.topMargin = 10;
            layoutInfoPresetText.bottomMargin = 10;
            presetText.setText(presetNames[i] + "   ");
            presetText.setTextSize(18);
            presetText.setLayoutParams(layoutInfo);

            container_v.addView(canvasEQ);
            container_v.addView(container_h);
            container_v.addView(presetText);

            container.addView(container_v);
        }

    }

    @Override
    public void onDestroy() {
        // Broadcast while the activity is still valid, before super.onDestroy and the unbind.
        broadcastEffectChange("com.maven.audioplayer.effectchanged");
        super.onDestroy();
        if (this.serviceConnection != null)
            unbindService(this.serviceConnection);
    }
}
