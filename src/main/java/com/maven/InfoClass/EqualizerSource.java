/*
 * Reads and writes the player's settings in the given SharedPreferences, one key per value,
 * returning a fixed default when a key is missing. Every setter applies its own edit, except
 * saveUserPreset and removeUserPreset, which group their keys into one edit. User presets are a
 * counted, gap-free run of indexed name keys plus one bands key per name. The preset row stored
 * under eq_level is kept in step when a user preset is removed.
 */
package com.maven.InfoClass;

import android.content.SharedPreferences;

/**
 * The player's saved state in the "SaveModule" preferences: equalizer type and bands, the queue
 * and its position, play modes, effect levels and the user presets. Lists are kept as
 * comma-joined numbers; user preset names under indexed keys, in saved order.
 */
public class EqualizerSource {
	private final SharedPreferences prefs;

	public EqualizerSource(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	private void putInt(String key, int value) {
		// apply puts the value in memory at once, so a following getter sees it, and writes it to
		// disk in the background.
		prefs.edit().putInt(key, value).apply();
	}

	private void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public int getEqType() { return prefs.getInt("eq_type", 0); }
	public void setEqType(int type) { putInt("eq_type", type); }

	public int getBand1() { return prefs.getInt("eq_band1", 0); }
	public int getBand2() { return prefs.getInt("eq_band2", 0); }
	public int getBand3() { return prefs.getInt("eq_band3", 0); }
	public int getBand4() { return prefs.getInt("eq_band4", 0); }
	public int getBand5() { return prefs.getInt("eq_band5", 0); }
	public int getBand6() { return prefs.getInt("eq_band6", 0); }
	public int getBand7() { return prefs.getInt("eq_band7", 0); }

	public void setBand1(int level) { putInt("eq_band1", level); }
	public void setBand2(int level) { putInt("eq_band2", level); }
	public void setBand3(int level) { putInt("eq_band3", level); }
	public void setBand4(int level) { putInt("eq_band4", level); }
	public void setBand5(int level) { putInt("eq_band5", level); }
	public void setBand6(int level) { putInt("eq_band6", level); }
	public void setBand7(int level) { putInt("eq_band7", level); }

	// slots 0..6 get bands 1..7
	public void readBands(int[] bands) {
		// bands must have at least 7 slots; a band key that was never saved reads as 0.
		for (int i = 0; i < 7; i++)
			bands[i] = prefs.getInt("eq_band" + (i + 1), 0);
	}

	public int getPosition() { return prefs.getInt("position", 0); }
	public void savePosition(int position) { putInt("position", position); }

	/**
	 * The values are joined without spaces, e.g. {3, 17, 42} becomes "3,17,42" and an empty array
	 * becomes "".
	 */
	public void saveLongArray(String key, long[] values) {
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < values.length; i++) {
			if (i > 0)
				joined.append(',');
			joined.append(values[i]);
		}
		prefs.edit().putString(key, joined.toString()).apply();
	}

	// null when nothing was saved under key
	public long[] loadLongArray(String key) {
		String joined = prefs.getString(key, null);
		if (joined == null)
			return null;
		// Checked on its own because splitting "" gives one empty part, which Long.parseLong would
		// reject.
		if (joined.length() == 0)
			return new long[0];
		String[] parts = joined.split(",");
		long[] values = new long[parts.length];
		for (int i = 0; i < parts.length; i++)
			values[i] = Long.parseLong(parts[i]);
		return values;
	}

	public int getRepeatMode() { return prefs.getInt("repeat_mode", 2); }
	public void saveRepeatMode(int mode) { putInt("repeat_mode", mode); }

	public boolean getShuffleMode() { return prefs.getBoolean("shuffle", false); }
	public void saveShuffle(boolean shuffle) { putBoolean("shuffle", shuffle); }

	public int getBalanceMode() { return prefs.getInt("balance", 30); }
	public void saveBalance(int balance) { putInt("balance", balance); }

	public int getSubVolumeStep() { return prefs.getInt("sub_volume_step", 54); }
	public void saveSubVolumeStep(int step) { putInt("sub_volume_step", step); }

	public void saveTreble(int treble) { putInt("treble", treble); }

	public boolean getEffectMode() { return prefs.getBoolean("effect_mode", true); }

	// the preset row: built-in presets first, then user presets in getUserPresetNames order
	public int getEqPresetIndex() { return prefs.getInt("eq_level", 0); }
	public void saveEqPresetIndex(int index) { putInt("eq_level", index); }

	public boolean isPresetSelected() { return prefs.getBoolean("preset_selected", false); }
	public void savePresetSelected(boolean selected) { putBoolean("preset_selected", selected); }

	public String[] getUserPresetNames() {
		// The size comes from userset_count; a name key missing inside that range reads as an
		// empty string.
		String[] names = new String[prefs.getInt("userset_count", 0)];
		for (int i = 0; i < names.length; i++)
			names[i] = prefs.getString("userset_name" + i, "");
		return names;
	}

	// null when no preset has that name
	public int[] getUserPreset(String name) {
		String joined = prefs.getString("userset_bands_" + name, null);
		if (joined == null)
			return null;
		String[] parts = joined.split(",");
		int[] bands = new int[parts.length];
		for (int i = 0; i < parts.length; i++)
			bands[i] = Integer.parseInt(parts[i]);
		return bands;
	}

	/**
	 * A new name goes after the existing ones; saving under an existing name replaces its bands
	 * and keeps its place.
	 */
	public void saveUserPreset(String name, int[] bands) {
		StringBuilder joined = new StringBuilder();
		for (int i = 0; i < bands.length; i++) {
			if (i > 0)
				joined.append(',');
			joined.append(bands[i]);
		}
		SharedPreferences.Editor editor = prefs.edit();
		// A name is appended only when it has no bands key yet, so saving twice under one name
		// adds no duplicate row.
		if (!prefs.contains("userset_bands_" + name)) {
			int count = prefs.getInt("userset_count", 0);
			editor.putString("userset_name" + count, name);
			editor.putInt("userset_count", count + 1);
		}
		// The name, the count and the bands all go out in one apply.
		editor.putString("userset_bands_" + name, joined.toString()).apply();
	}

	/**
	 * Deletes a user preset; presetIndex is its preset row (built-in count + its place in
	 * getUserPresetNames). The later names move up one place, so a saved preset index past it
	 * moves down one; if the deleted preset was the saved one, the index goes back to row 0 (flat)
	 * and no preset is selected.
	 */
	public void removeUserPreset(String name, int presetIndex) {
		String[] names = getUserPresetNames();
		SharedPreferences.Editor editor = prefs.edit();
		// Copies every other name down into a gap-free run, e.g. removing B from [A, B, C]
		// rewrites slots 0 and 1 as A and C.
		int to = 0;
		for (int i = 0; i < names.length; i++)
			if (!names[i].equals(name))
				editor.putString("userset_name" + to++, names[i]);
		// Drops the now-unused tail slots, here slot 2, so no stale name is left past the new
		// count.
		for (int i = to; i < names.length; i++)
			editor.remove("userset_name" + i);
		editor.putInt("userset_count", to);
		editor.remove("userset_bands_" + name);

		// With 5 built-ins and names [A, B, C], deleting B passes row 6: a saved row 7 (C) becomes
		// 6, a saved row 6 becomes 0, and row 5 stays as it is.
		int savedIndex = getEqPresetIndex();
		if (savedIndex == presetIndex) {
			editor.putInt("eq_level", 0);
			editor.putBoolean("preset_selected", false);
		} else if (savedIndex > presetIndex)
			editor.putInt("eq_level", savedIndex - 1);
		// All removals and index changes land in one apply.
		editor.apply();
	}
}
