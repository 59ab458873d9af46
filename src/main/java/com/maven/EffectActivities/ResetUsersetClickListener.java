/*
 * Sets the EQ type to TYPE_OFF and the preset index to 0. PRESET_GAINS row 0 is all zeros, so the
 * refresh puts every slider at the middle (12).
 */
package com.maven.EffectActivities;

import android.os.RemoteException;
import android.view.View;

import com.maven.equalizer.EqualizerState;

class ResetUsersetClickListener implements android.view.View.OnClickListener {
    final EQEffectActivity activity;
    
    ResetUsersetClickListener(EQEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            this.activity.playbackService.setEqType(EqualizerState.TYPE_OFF);
            this.activity.playbackService.setEqPresetIndex(0);
            this.activity.refreshFromService();
        } catch(RemoteException ex) {}
    }

}
