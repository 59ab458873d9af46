/*
 * Settings screen built from the setting XML, with one change listener for four checkboxes and the
 * brightness slider. Brightness changes are applied straight to this window's attributes. The
 * auto-pause, media-button and fade-out toggles are forwarded to the playback service held by
 * ActivityUtils. Returning true lets a change be stored; any other key returns false and is
 * refused.
 */
package com.maven.InfoClass;

import android.os.Bundle;
import android.os.RemoteException;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.audioplayer.R;
import com.maven.list.ActivityUtils;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
	CheckBoxPreference autoPausePref, mediaButtonPref, fadeOutPref, brightnessTogglePref;
	SeekBarPreference brightnessPref;
	Window window;
	float brightnessValue = 0f;
	TextView titleText;
	SeekBar brightnessSeekBar;

	private float progressToLogBrightness(int value) {
		return (float) Math.log10((value + 106) / ((double) 100));
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.setting);


		autoPausePref = (CheckBoxPreference) findPreference("use_autopause");
		autoPausePref.setOnPreferenceChangeListener(this);//리스너
		mediaButtonPref = (CheckBoxPreference) findPreference("use_mediabutton");
		mediaButtonPref.setOnPreferenceChangeListener(this);
		fadeOutPref = (CheckBoxPreference) findPreference("use_fadeout");
		fadeOutPref.setOnPreferenceChangeListener(this);
		brightnessTogglePref = (CheckBoxPreference) findPreference("use_brightness");
		brightnessTogglePref.setOnPreferenceChangeListener(this);
		// The cast requires the brightness entry in the XML to be a SeekBarPreference.
		brightnessPref = (SeekBarPreference) findPreference("brightness");
		brightnessPref.setOnPreferenceChangeListener(this);

		// The slider starts enabled only when the brightness toggle is checked.
		if (brightnessTogglePref.isChecked()) {
			brightnessPref.setEnabled(true);
		} else {
			brightnessPref.setEnabled(false);
		}
		// Cached for onPreferenceChange, which edits its layout attributes.
		window = getWindow();

		ActivityUtils.applyWindowStyle(this);
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {
		boolean returnValue = false;
		if (preference.getKey().equals("brightness")) {
			// Setting screenBrightness on the window's attributes overrides the system level only
			// while this window is shown.
			WindowManager.LayoutParams lp = window.getAttributes();
			// SeekBarPreference passes raw integer progress, so it is converted with the same log
			// formula it stores: progress 894 gives 1.0, and 0 gives about 0.025.
			int inputVal = (Integer) newValue;
			lp.screenBrightness = (float) Math.log10((inputVal + 106) / ((double) 100));
			window.setAttributes(lp);

			returnValue = true;
		} else if (preference.getKey().equals("use_brightness")) {//체크되여있으면 밝기기능 리용
			WindowManager.LayoutParams lp = window.getAttributes();
			if ((Boolean) newValue) {
				// Restores the saved log-scale brightness. BRIGHTNESS_OVERRIDE_NONE, both as the
				// missing default and when unchecked, makes the window follow the system setting.
				lp.screenBrightness = brightnessPref.getSharedPreferences().getFloat("brightness",
						WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
			} else {
				lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
			}
			window.setAttributes(lp);
			// The slider is enabled exactly when brightness control is on.
			brightnessPref.setEnabled((Boolean) newValue);
			returnValue = true;
		} else if (preference.getKey().equals("use_autopause")) {//pause기능을 리용
			try {
				// Remote failures are ignored, yet true is still returned, so the checkbox keeps
				// its new state.
				ActivityUtils.playbackService.setUseAutoPause((Boolean) newValue);
			} catch (RemoteException ignored) {

			}

			returnValue = true;
		} else if (preference.getKey().equals("use_mediabutton")) {//매체랑 단추기능을 리용
			try {
				ActivityUtils.playbackService.setUseMediaButton((Boolean) newValue);
			} catch (RemoteException ignored) {

			}
			returnValue = true;
		} else if (preference.getKey().equals("use_fadeout")) {//페이드아웃 기능
			try {
				ActivityUtils.playbackService.setUseFadeOut((Boolean) newValue);
			} catch (RemoteException ignored) {

			}
			returnValue = true;
		}

		return returnValue;
	}

	public boolean onPreferenceClick(Preference preference) {
		preference.getKey().equals("brightness");
		return false;
	}
}
