/*
 * Opens the save-userset dialog only while the label reads USERSET, which is after a user drag or
 * after live bands are loaded. Otherwise it shows a toast naming the current preset.
 */
package com.maven.EffectActivities;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class SaveUsersetClickListener implements android.view.View.OnClickListener {
    final EQEffectActivity activity;

    SaveUsersetClickListener(EQEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.presetText.getText().equals("USERSET")) {
            Toast.makeText(
                    activity,
                    "there is no difference with " + activity.presetText.getText(),
                    Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, EQSaveUsersetActivity.class);
            // requestSaveUserset (1201) is handled in EQEffectActivity.onActivityResult, which
            // reloads the sliders unless the dialog was cancelled.
            activity.startActivityForResult(intent, this.activity.requestSaveUserset);
        }
    }
}
