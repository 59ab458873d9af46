/*
 * Wraps a native audio-effect library that the static initializer loads, exposing its setup,
 * buffer processing and equalizer calls as native methods. init must run MavenInit before building
 * the shared static EqualizerState from the given source; that state later sends its values
 * through the static MavenEqualizerSetParam.
 */
package com.maven.Maven;

import com.maven.InfoClass.EqualizerSource;
import com.maven.equalizer.EqualizerState;

public class MavenEffect {

	public static final int MODE_OFF = 0;
	public static final int MODE_CUSTOM = 4;

	/**
	 * Shared by all instances and replaced on each init call.
	 */
	public static EqualizerState equalizer = null;

	public native void MavenInit();
	public native int MavenContentProperty(int sampleRate, int channels);
	public static native int MavenSoundProcess(short[] inputBuffer, int inputSize);
	public static native int MavenEqualizerSetParam(int eqType, short band1, short band2, short band3, short band4, short band5, short band6, short band7);
	
	public native int setBalanceMode(int balance);
	public native int setOutputPath(int mode);
	public native int setSubVolumeStep(int step);
	public native int setFadeSetMode(int set, int fade_on);

	// selects an equalizer type with all bands at zero
	public int setMode(int mode) {
		return MavenEqualizerSetParam(mode, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
	}

	static {
		System.loadLibrary("MavenEffect");		
	}

	public void init(EqualizerSource source) {
		MavenInit();
		equalizer = new EqualizerState(source);
	}
}
