/*
 * Exposes native methods from the "decoder" library that take a source path, report stream
 * properties, seek, and fill PCM buffers the caller owns. Static helpers turn millisecond counts
 * into display strings. Instance helpers combine the native getters into estimates and into an
 * AudioTrack channel configuration.
 */
package com.maven.Decoder;

import android.media.AudioFormat;

public class Decoder {
	static {
		// Runs once, when the class is initialized, so the native methods are bound before any
		// instance exists; if the library cannot be found, loading throws UnsatisfiedLinkError.
		System.loadLibrary("decoder");
	}// loadLibrary
	
	public native int setDataSource(String path);

	public native int getFrequency();

	public native int getBitRate();

	public native int getFileSize();

	public native int getDurationOfAPI();

	public native int getCurrentPosition();

	public native int getStartTime();

	public native int getChannels();

	public native int getFrameSize();

	public native int getFrameNumber();

	public native void initPacket();

	public native void freePacket();

	public native void flushBuffer();

	public native int getTimeStamp();

	public native int getDelay();

	public native int seekTo(long uSec);

	public native int initDecoder();

	public native void codecClose();

	public native int getDecodedBuffer(byte[] pcmBuffer, int bufferSize);

	public native int getDecodedShortBuffer(short[] pcmBuffer, int bufferSize);
	
	public native String getCodecName();

	public native int getPrivDataSize();

	/**
	 * Formats as minutes:seconds and zero-pads only the seconds, e.g. 65000 ms gives 65 s, so
	 * seconds 5 become "05" and minutes are 1, giving "1:05".
	 */
	public static String formatDurationMmSs(int milliseconds) {
		String secondsString = "";
		if (((milliseconds / 1000) % 60) < 10)
			secondsString = "0";
		secondsString += Integer.toString((milliseconds / 1000) % 60);
		return Integer.toString((milliseconds / 1000) / 60) + ":"
				+ secondsString;
	}

	/**
	 * Right-aligns whole minutes in a four-digit field by prepending two spaces per missing digit,
	 * e.g. 125000 ms gives "2", which gets three pairs, so six spaces then "2".
	 */
	public static String formatMinutesField(int milliseconds) {
		String value = Integer.toString((milliseconds / 1000) / 60);
		int length = value.length();
		int MAX_LENGTH = 4;
		String space = "";

		for (int i = MAX_LENGTH; i > length; --i)
			space = "  " + space;

		return space + value;
	}

	/**
	 * Zero-pads the seconds part to two digits, e.g. 65000 ms gives 5 and returns "05"; 130000 ms
	 * gives "10" unchanged.
	 */
	public static String formatSecondsField(int milliseconds) {
		String value = Integer.toString((milliseconds / 1000) % 60);
		int length = value.length();
		int MAX_LENGTH = 2;
		String space = "";

		for (int i = MAX_LENGTH; i > length; --i)
			space = "0" + space;

		return space + value;
	}

	/**
	 * Total bits over bit rate, in int arithmetic, e.g. 1000000 * 8 / 128000 = 62. File sizes of
	 * 268435456 bytes or more overflow the product. Returns -1 when bit rate is 0.
	 */
	public int getEstimatedDuration() {
		if (getBitRate() != 0)
			return getFileSize() * 8 / getBitRate();
		else
			return -1;
	}

	/**
	 * Maps 1 channel to mono, 2 channels to stereo, and any other count to the default
	 * AudioTrack channel configuration.
	 */
	public int getChannelConfig(int channels) {
		int channelConfig;
		switch (channels) {
		case 1:
			channelConfig = AudioFormat.CHANNEL_OUT_MONO;
			break;
		case 2:
			channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
			break;
		default:
			channelConfig = AudioFormat.CHANNEL_OUT_DEFAULT;
		}
		return channelConfig;
	}

	/**
	 * Estimates seconds the same way getEstimatedDuration does, then multiplies by frequency and
	 * divides by frame size, left to right in int arithmetic, e.g. 1000000 * 8 / 128000 = 62, 62 *
	 * 44100 = 2734200, and / 1152 = 2373. Returns -1 when bit rate or frame size is 0.
	 */
	public int getEstimatedFrameCount() {
		if ((getBitRate() != 0) && (getFrameSize() != 0))
			return getFileSize() * 8 / getBitRate() * getFrequency()
					/ getFrameSize();
		else
			return -1;
	}

	/**
	 * Does no padding, so 125 gives "2:5".
	 */
	public String formatSeconds(int seconds) {
		return seconds / 60 + ":" + seconds % 60;
	}

	/**
	 * Passes getDurationOfAPI's value straight to formatDurationMmSs, which reads it as
	 * milliseconds.
	 */
	public String getFormattedDuration() {
		return formatDurationMmSs(getDurationOfAPI());
	}
}// class Decoder
