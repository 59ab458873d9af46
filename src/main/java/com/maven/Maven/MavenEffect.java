package com.maven.Maven;

import com.maven.InfoClass.EqualizerSource;
import com.maven.equalizer.EqualizerState;

public class MavenEffect {

	public static final int MODE_OFF = 0;
	public static final int MODE_CUSTOM = 4;

	public static EqualizerState equalizer = null;

	public native void MavenInit();
	public native int MavenContentProperty(int index, int value);
	public static native int MavenSoundProcess(short[] inputBuffer, int inputSize);
	public static native int MavenEqualizerSetParam(int eqnumber, short range1, short range2, short range3, short range4, short range5, short range6, short range7);
	
	public native int setBalanceMode(int x);
	public native int setOutputPath(int mode);
	public native int setSubVolumeStep(int x);
	public native int setFadeSetMode(int set, int fade_on);

	// selects an equalizer type with all bands at zero
	public int setMode(int mode) {
		return MavenEqualizerSetParam(mode, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
	}

	static {
		// The native library loads when the class is initialised, so it is present before any
		// native method here can be called.
		System.loadLibrary("MavenEffect");		
	}

	/**
	 * Every call replaces the shared static equalizer, so all instances see the last one built.
	 */
	public void init(EqualizerSource source) {
		MavenInit();
		equalizer = new EqualizerState(source);
	}
}
