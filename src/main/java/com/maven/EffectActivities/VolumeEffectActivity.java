/*
 * Shows three jog dials for balance, main music volume and a secondary volume, each limited to
 * angles 45..315. Each dial reports turns to its own listener. The hardware volume keys change the
 * music stream directly and turn the main dial to match. The activity binds to the playback
 * service and releases all three dials on destroy.
 */
package com.maven.EffectActivities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView.ScaleType;

import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.R;
import com.maven.display.JogShuttleImageView;
import com.maven.list.ActivityUtils;

public class VolumeEffectActivity extends Activity {
    private ServiceConnection serviceConnection;
    IPlaybackService playbackService;
    AudioManager audioManager;
    JogShuttleImageView balanceJog;
    JogShuttleImageView mainJog;
    JogShuttleImageView subJog;
    int balance = 0;
    int mainVolume = 0;
    int subVolumeStep = 0;
    
    private final int minAngle = 45;
    private final int maxAngle = 315;
    /**
     * Usable sweep of 315 - 45 = 270 degrees.
     */
    private final int angleRange = maxAngle - minAngle;

    public VolumeEffectActivity() {
        this.serviceConnection = new VolumeServiceConnection(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.effect_volume);
        
        this.audioManager = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
        
        this.balanceJog = (JogShuttleImageView) findViewById(R.id.jogVolumeBalance);
        this.mainJog = (JogShuttleImageView) findViewById(R.id.jogVolumeMain);
        this.subJog = (JogShuttleImageView) findViewById(R.id.jogVolumeSub);
        
        // Balance slider
        this.balanceJog.setImages(
                R.drawable.vol_jog_common, R.drawable.vol_jog_balance,
                true, true,
                R.drawable.vol_balance_bg, R.drawable.vol_balance_bg,
                true);
        balanceJog.setScaleType(ScaleType.CENTER_INSIDE);
        balanceJog.setAngleScale(1.7f);
        balanceJog.setRotateRange((float)minAngle, (float)maxAngle);
        // Only the balance dial gets a magnet, centered on 180, the midpoint of 45..315.
        balanceJog.setMagnet(180.0f, 15.0f);
        balanceJog.setAngleOffset((float)minAngle);
        balanceJog.setOnAngleListener(new BalanceSliderListener(this));
        
        // Main slider
        mainJog.setImages(
                R.drawable.vol_jog_common, R.drawable.vol_jog_main,
                true, true,
                R.drawable.vol_main_bg, R.drawable.vol_main_bg,
                true);
        mainJog.setScaleType(ScaleType.CENTER_INSIDE);
        mainJog.setAngleScale(1.7f);
        mainJog.setRotateRange((float)minAngle, (float)maxAngle);
        mainJog.setAngleOffset((float)minAngle);
        mainJog.setOnAngleListener(new StreamVolumeSliderListener(this));
        
        // Sub slider
        subJog.setImages(
                R.drawable.vol_jog_common, R.drawable.vol_jog_pre,
                true, true,
                R.drawable.vol_pre_bg, R.drawable.vol_pre_bg,
                true);
        subJog.setScaleType(ScaleType.CENTER_INSIDE);
        subJog.setAngleScale(1.7f);
        subJog.setRotateRange((float)minAngle, (float)maxAngle);
        subJog.setAngleOffset((float)minAngle);
        subJog.setOnAngleListener(new SecondaryVolumeSliderListener(this));
        
        // Started and bound only after the dials are set up.
        startService(new Intent("com.maven.audioplayer.REMOTE_SERVICE"));
        bindService(new Intent(IPlaybackService.class.getName()), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Dials are released before the service is unbound.
        this.subJog.release();
        this.mainJog.release();
        this.balanceJog.release();
        
        if (this.serviceConnection != null)
            unbindService(this.serviceConnection);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed here (return true); any other key goes to super.
        boolean result = true;
        // Flag 0 changes the volume without showing the system volume panel.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
        	audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
        	// Maps volume to angle with higher volume at a smaller angle, multiplying before
        	// dividing to keep precision. For example, volume 5 of 15 gives 315 - 5 * 270 / 15 =
        	// 225; full volume gives 45 and mute gives 315.
        	final int to = maxAngle - ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * angleRange)
                    / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        	mainJog.rotateTo(to, JogShuttleImageView.DIRECTION_FORWARD);
        }
        else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
        	audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
        	final int to = maxAngle - ((audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * angleRange)
                    / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        	mainJog.rotateTo(to, JogShuttleImageView.DIRECTION_FORWARD);
        }
        else
        	result = super.onKeyDown(keyCode, event);
        return result;
    }
    
    @Override
    public void onResume() {
        super.onResume();
        ActivityUtils.applyWindowStyle(this);
    }
}
