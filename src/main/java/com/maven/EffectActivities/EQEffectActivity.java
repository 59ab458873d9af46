/*
 * Shows seven vertical EQ band sliders and a line graph, tied to the remote playback service. Once
 * EQServiceConnection connects, it fills the sliders from the service: from a built-in
 * PRESET_GAINS row, from a saved userset's bands, or from the live band values. Every slider
 * change goes through EQSeekBarListener, which redraws the graph and sends all seven gains back
 * through applyBands. The preset popup and the save dialog are started for a result, and any
 * non-cancelled return reloads the sliders. Slider progress is always the gain plus MAX_GAIN / 2,
 * so the 0..24 range stands for -12..+12.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.R;
import com.maven.display.EQLineCanvasView;
import com.maven.display.VerticalSeekBar;
import com.maven.list.ActivityUtils;
import com.maven.widget.MediaAppWidgetProvider_4x2;

public class EQEffectActivity extends Activity {
    /**
     * Null until EQServiceConnection connects, and set back to null when the service disconnects.
     */
    IPlaybackService playbackService;
    private MediaAppWidgetProvider_4x2 widgetProvider;

    EQLineCanvasView eqLineView;
    TextView presetText;
    ImageView saveButton;
    ImageView resetButton;
    /**
     * Slider maximum, so progress runs 0..24 and maps to gains -12..+12.
     */
    public static int MAX_GAIN = 24;
    
    /**
     * Progress that stands for gain 0, which is 24 / 2 = 12.
     */
    int midGain;
    /**
     * onCreate fills exactly seven slots and the gain arrays have seven entries, so the loops stay
     * in range only while bandCount is 7.
     */
    VerticalSeekBar[] seekBars;
    /**
     * Half of this value is added to each slider index to get the point it moves on the line view.
     */
    int bandOffset;
    int bandCount;
    /**
     * Built-in preset names; a preset index at or above this length refers to userset (presetIndex
     * - length).
     */
    String[] presetNames;
    int currentPreset;
    
    final int requestPresetPick;
    final int requestSaveUserset;
    final int requestUnused;

    private ServiceConnection serviceConnection;

    public EQEffectActivity() {
        // 1201 and 1102 are matched as literals in onActivityResult, so change them together.
        this.requestSaveUserset = 1201;
        this.requestUnused = 1202;
        this.widgetProvider = MediaAppWidgetProvider_4x2.getInstance();
        this.bandOffset = EQLineCanvasView.extraBands;
        this.bandCount = EQLineCanvasView.bandCount;
        // Gives 12.
        this.midGain = (MAX_GAIN / 2);
        this.seekBars = new VerticalSeekBar[this.bandCount];
        this.currentPreset = 0;
        this.requestPresetPick = 1102;
        this.serviceConnection = new EQServiceConnection(this);
    }

    /**
     * Sends the action as a broadcast and also pushes it to the 4x2 widget.
     */
    private void broadcastEffectChange(String action) {
        sendBroadcast(new Intent(action));
        this.widgetProvider.notifyEffectChanged(this, action);
    }

    /**
     * Reads the current preset index from the service. For a userset index it shows that userset's
     * name and loads its stored bands, e.g. with 13 built-in names, index 14 loads userset 1. For
     * any other index it uses the PRESET_GAINS row. In both cases each gain is offset by 12 into
     * slider progress. A RemoteException leaves the label and sliders as they were.
     */
    final void refreshFromService() {
        
        try {
            this.currentPreset = this.playbackService.getEqPresetIndex();
            int[] bands;
            
            if(currentPreset >= presetNames.length) {
                String[] usersetNames = this.playbackService.getUserPresetNames();
                presetText.setText(usersetNames[currentPreset - presetNames.length]);
                bands = this.playbackService.getPresetBands(
                        usersetNames[currentPreset - presetNames.length]);
                for (int i = 0; i < this.seekBars.length; i++)
                    this.seekBars[i].setProgress(bands[i] + (MAX_GAIN / 2));
                return;
            }
            
            presetText.setText(presetNames[currentPreset]);
            for(int idx = 0; idx < this.seekBars.length; idx++) {
                this.seekBars[idx].setProgress(
                        EQPresetPopupActivity.PRESET_GAINS[this.currentPreset][idx] + (MAX_GAIN / 2));
            }   
        } catch (RemoteException ex) {
            }
    }
    
    /**
     * Reads the live gains of bands 1..7 (the service indexes from 1) and labels them USERSET. If
     * a call throws partway, the gains not yet read stay 0 and their sliders sit at the middle
     * (12).
     */
    final void loadUsersetFromService() {
        int i;
        int[] currentGains = new int[7];
        
        try {
            for(i = 0; i < currentGains.length; i++) {
                currentGains[i] = this.playbackService.getEqBand(i + 1);
            }
        } catch (RemoteException ex) {}
        
        presetText.setText("USERSET");
        for (i = 0; i < this.seekBars.length; i++)
            this.seekBars[i].setProgress(currentGains[i] + (MAX_GAIN / 2));
        
    }

    /**
     * Converts each slider back to a gain, e.g. progress 17 - 12 = +5, and sends all seven in one
     * call, even when only one slider moved.
     */
    public void applyBands() {
        try {
            int[] gains = new int[7];
            for (int idx = 0; idx < gains.length; idx++) {
                gains[idx] = seekBars[idx].currentProgress() - midGain;
            }
            this.playbackService.setEqBands(gains);
        } catch (RemoteException ex) {}
    }

    /**
     * Falls back to "EQ" when the service call throws.
     */
    public String getEffectName() {
        String str = "EQ";
        try {
            str = this.playbackService.getEffectName();
        } catch (RemoteException ex) {
        }
        return str;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            default:
                break;
            // Matches requestPresetPick (1102) and requestSaveUserset (1201), which are written
            // here as literals.
            case 1102:
            case 1201:    /* FALLTHRU */
                
                // Any result but RESULT_CANCELED reloads the bars from the service.
                if (resultCode != Activity.RESULT_CANCELED)
                    try {
                        // The service's preset-selected flag decides whether to reload from the
                        // preset index or from the live band values.
                        if(this.playbackService.isPresetSelected())
                            this.refreshFromService();
                        else
                            this.loadUsersetFromService();
                    } catch (RemoteException ex) {}
                break;
        }
        
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        try {
            // Runs after super has started finishing the activity. Whether the preset counts as
            // selected depends only on the label reading exactly USERSET.
            this.playbackService.flushEqualizer(true);
            if (presetText.getText().equals("USERSET"))
                this.playbackService.setPresetSelected(false);
            else
                this.playbackService.setPresetSelected(true);
        } catch (RemoteException ex) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.effect_eq);

        // The service is started as well as bound, so it keeps running after this activity
        // unbinds.
        startService(new Intent("com.maven.audioplayer.REMOTE_SERVICE"));
        bindService(new Intent(IPlaybackService.class.getName()), this.serviceConnection, Context.BIND_AUTO_CREATE);

        this.eqLineView = (EQLineCanvasView) findViewById(R.id.cvEQLine);
        this.eqLineView.setOriginalBackground(R.drawable.eq_graph_panel_bg);
        this.eqLineView.setLineWidth(2);
        this.eqLineView.setLineColor(-15365451);
        
        presetText = (TextView)findViewById(R.id.tvEQPresetEffect);
        saveButton = (ImageView)findViewById(R.id.btnSaveUserset);
        resetButton = (ImageView)findViewById(R.id.btnResetUserset);
        
        presetNames = getResources().getStringArray(R.array.EQList);
        
        this.seekBars[0] = (VerticalSeekBar)findViewById(R.id.SeekBar01);
        this.seekBars[1] = (VerticalSeekBar)findViewById(R.id.SeekBar02);
        this.seekBars[2] = (VerticalSeekBar)findViewById(R.id.SeekBar03);
        this.seekBars[3] = (VerticalSeekBar)findViewById(R.id.SeekBar04);
        this.seekBars[4] = (VerticalSeekBar)findViewById(R.id.SeekBar05);
        this.seekBars[5] = (VerticalSeekBar)findViewById(R.id.SeekBar06);
        this.seekBars[6] = (VerticalSeekBar)findViewById(R.id.SeekBar07);
        
        // Every slider starts at the middle (gain 0) until the service connects. Its listener
        // addresses line-view point bandOffset / 2 + i; for example, with bandOffset 2 the sliders
        // drive points 1..7.
        for(int i=0; i < this.bandCount; i++)
        {
            final int bandIndex = this.bandOffset / 2 + i;
            this.seekBars[i].setMax(MAX_GAIN);
            this.seekBars[i].setProgress(this.midGain);
            this.seekBars[i].setOnSeekBarChangeListener(new EQSeekBarListener(this, bandIndex));
        }
        
        presetText.setOnClickListener(new PresetPopupClickListener(this));
        saveButton.setOnClickListener(new SaveUsersetClickListener(this));
        resetButton.setOnClickListener(new ResetUsersetClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tells receivers and the widget that the effect may have changed before the service is
        // unbound.
        broadcastEffectChange("com.maven.audioplayer.effectchanged");
        this.presetText.getText().equals("USERSET");
        if (this.serviceConnection != null)
            unbindService(this.serviceConnection);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, not only on create.
        ActivityUtils.applyWindowStyle(this);
    }
}
