/*
 * Stand-in for the audio output device, the host part that Robolectric lacks: AudioTrack's
 * write(short[]) takes the samples and returns at real-time pace, the writing thread staying
 * RUNNABLE as in a blocking native write.
 */
package com.maven.host;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

@Implements(AudioTrack.class)
public class ShadowRealtimeAudioTrack extends ShadowAudioTrack {
	@RealObject
	private AudioTrack track;
	private long due;

	/**
	 * The samples are discarded and the blocking flag is ignored, so unlike Android a non-blocking
	 * write also waits.
	 */
	@Implementation
	protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
		long now = System.nanoTime();
		if (due < now)
			due = now;
		due += size * 1000000000L / ((long) track.getSampleRate() * track.getChannelCount());
		while (System.nanoTime() < due)
			Thread.yield();
		return size;
	}
}
