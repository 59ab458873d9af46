/*
 * Ties one EQ slider to one point on the activity's line graph and pushes every change to the
 * service.
 */
package com.maven.EffectActivities;

import com.maven.display.VerticalSeekBar;
import com.maven.display.VerticalSeekBarListener;

class EQSeekBarListener implements VerticalSeekBarListener {

    final EQEffectActivity activity;
    private final int bandIndex;
    
    EQSeekBarListener(EQEffectActivity activity, int bandIndex) {
        this.activity = activity;
        this.bandIndex = bandIndex;
    }

    @Override
    public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
        // Converts progress to a signed gain, e.g. progress 20 gives +8 at this band's point.
        activity.eqLineView.setPointY(progress - activity.midGain, this.bandIndex);
        activity.eqLineView.invalidate();
        
        // Only user drags relabel the settings as USERSET; programmatic changes keep the preset
        // name.
        if(fromUser)
            activity.presetText.setText("USERSET");
        
        // Runs on every change, including programmatic ones, and sends all seven bands.
        activity.applyBands();
    }
    
    @Override
    public void onStartTrackingTouch(
            VerticalSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(
            VerticalSeekBar seekBar) {

    }

}
