/*
 * Test helpers that write short audio files for the media folder and wait on playback. folder
 * writes each path as a 440 Hz stereo tone in WAV or AIFF, or as a fixed PNG for .png paths. until
 * polls the main looper, and awaitPlaying builds on it. stop keeps stopping the service until its
 * decode thread has ended.
 */
package com.maven.audioplayer;

import static org.junit.Assert.fail;

import android.os.SystemClock;

import com.maven.host.Start;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/** Writes a music folder of short tone files, laid out artist/album/title.ext. */
public final class Music {
	private Music() {
	}

	/** Each path is artist/album/title.wav or .aiff; every file lasts the given seconds. */
	public static File folder(File root, double seconds, String... paths) throws IOException {
		// Parent folders are created as needed, so paths may nest artist/album.
		for (String path : paths) {
			File file = new File(root, path);
			file.getParentFile().mkdirs();
			// A .png path gets the fixed image bytes instead of audio, for use as an album cover.
			if (path.endsWith(".png")) {
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(PNG);
				}
				continue;
			}
			boolean aiff = path.endsWith(".aiff");
			// CD rate, stereo: the decoder's frames then last 23 ms as on a device (a fade is 38 of them)
			int rate = 44100, frames = (int) (rate * seconds);
			// Four bytes per frame (2 channels × 16 bits). For example, 2 s gives 88200 frames and
			// 352800 bytes.
			byte[] pcm = new byte[frames * 4];
			// i counts samples across both channels. i / 2 is the frame index, so left and right
			// get the same value, an amplitude 8000 sine at 440 Hz.
			for (int i = 0; i < 2 * frames; i++) {
				short sample = (short) (8000 * Math.sin(2 * Math.PI * 440 * (i / 2) / rate));
				// AIFF is big-endian, so its high byte comes first; WAV is little-endian.
				pcm[2 * i + (aiff ? 1 : 0)] = (byte) sample;
				pcm[2 * i + (aiff ? 0 : 1)] = (byte) (sample >> 8);
			}
			// The last argument, bigEndian, is set for AIFF so the format matches the byte order
			// written above.
			AudioFormat format = new AudioFormat(rate, 16, 2, true, aiff);
			AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), format, frames),
					aiff ? AudioFileFormat.Type.AIFF : AudioFileFormat.Type.WAVE, file);
		}
		return root;
	}

	public interface Check {
		boolean ok() throws Exception;
	}

	/** Runs the main looper until the check holds, five seconds at most. */
	public static void until(String what, Check check) throws Exception {
		// Checks every 100 ms of looper time for up to 5 s of real time, then fails with the given
		// text.
		for (long end = SystemClock.uptimeMillis() + 5000; SystemClock.uptimeMillis() < end; Start.run(100))
			if (check.ok())
				return;
		fail(what);
	}

	/** Waits until the service plays the song of that title. */
	public static void awaitPlaying(IPlaybackService binder, String title) throws Exception {
		until("plays " + title, () -> binder.isPlaying() && title.equals(binder.getTrackName()));
	}

	/** Stops playback for good: a song that ended just now may have started another thread. */
	public static void stop(IPlaybackService binder) throws Exception {
		// Reaching the service requires the binder to be a PlaybackBinder.
		PlaybackService service = ((PlaybackBinder) binder).service;
		binder.setRepeatMode(0); // no next song
		// decodeThread is read again on every round, so a thread that a finishing song started
		// after the last stop() is also stopped. Each round waits up to 100 ms for it to end.
		for (Thread thread; (thread = service.decodeThread) != null && thread.isAlive(); thread.join(100))
			binder.stop();
	}

	/** A 1x1 red PNG, the album cover. */
	private static final byte[] PNG = java.util.Base64.getDecoder().decode(
			"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
}
