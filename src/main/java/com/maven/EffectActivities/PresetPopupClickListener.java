/*
 * Opens the preset popup for a result, so choosing a row there reloads the EQ sliders.
 */
package com.maven.EffectActivities;

import android.content.Intent;
import android.view.View;

class PresetPopupClickListener implements View.OnClickListener {
    final EQEffectActivity activity;

    PresetPopupClickListener(EQEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, EQPresetPopupActivity.class);
        
        // requestPresetPick must equal the case in EQEffectActivity.onActivityResult.
        activity.startActivityForResult(intent, activity.requestPresetPick);
    }
}
