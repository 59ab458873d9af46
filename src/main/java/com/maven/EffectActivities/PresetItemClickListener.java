/*
 * Applies the clicked popup row's preset through the service, marks a preset as selected, and
 * closes the popup with RESULT_OK.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;

class PresetItemClickListener implements View.OnClickListener {
    final EQPresetPopupActivity activity;

    PresetItemClickListener(EQPresetPopupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)  {
        // The row tag is a boxed Integer; it is turned into a string and parsed back to an int.
        int nItemIndex = Integer.parseInt(""+ ((LinearLayout)view).getTag());

        // Kept in its own try so that a failure here still lets the band update below run.
        try {
            this.activity.playbackService.setEqPresetIndex(nItemIndex);
        }
        catch (RemoteException ex)
        {
        }

        try {
            // An index past the built-in names reads userset bands by name and sends them. A
            // built-in index sets the EQ type and turns effect mode on. Both paths then set
            // preset-selected to true.
            if(nItemIndex >= this.activity.presetNames.length) {
                int[] array = this.activity.playbackService.getPresetBands(
                        this.activity.usersetNames[nItemIndex - this.activity.presetNames.length]);
                this.activity.playbackService.setEqBands(array);
            }
            else {
                this.activity.playbackService.setEqType(nItemIndex);
                this.activity.playbackService.setEffectMode(true);
            }
            this.activity.playbackService.setPresetSelected(true);
        } catch(RemoteException ex) {}

        // RESULT_OK is what makes EQEffectActivity reload its sliders.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
