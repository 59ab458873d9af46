/*
 * The start, doing the host's part that Android does for this app: it makes the media store over a
 * music folder named on the command line, creates PlaybackService and hands its binder to
 * bindService, starts the launcher activity, lets it run a few seconds and prints what the main
 * screen shows. Robolectric is the host.
 */
package com.maven.host;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.SeekBar;
import android.widget.TextView;

import com.maven.Decoder.Decoder;
import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.PlaybackService;
import com.maven.audioplayer.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Start {
	public static void main(String[] args) {
		System.setProperty("music", args[0]);
		Result result = JUnitCore.runClasses(Start.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Makes the media store and the service, and lets bindService hand out the service's binder. */
	public static PlaybackService host(File music) {
		MediaStoreProvider.install(music);
		// The service is created here before anything binds; Android would create it only on the
		// first bindService.
		PlaybackService service = Robolectric.buildService(PlaybackService.class).create().get();
		Application app = RuntimeEnvironment.getApplication();
		// onBind gets null rather than the binding intent Android passes, and every bind to this
		// action receives this one binder.
		Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
				new Intent("com.maven.audioplayer.IPlaybackService"),
				new ComponentName(app, PlaybackService.class), service.onBind(null));
		return service;
	}

	/** Starts the activity that the manifest marks MAIN/LAUNCHER. */
	public static ActivityController<Activity> launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		@SuppressWarnings("unchecked")
		Class<Activity> launcher = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	/** Runs the main looper for the given real time, as the device would. */
	public static void run(long millis) {
		long end = SystemClock.uptimeMillis() + millis;
		while (SystemClock.uptimeMillis() < end) {
			// Queued main-thread work runs by idling the looper in 50 ms steps, not as it arrives
			// on a device.
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	@Test
	public void start() throws Exception {
		PlaybackService service = host(new File(System.getProperty("music")));
		Activity activity = launch().get();
		run(3000);
		SeekBar position = (SeekBar) activity.findViewById(R.id.sbMusicPosition);
		System.out.println("song:   " + ((TextView) activity.findViewById(R.id.tvSongName)).getText());
		System.out.println("album:  " + ((TextView) activity.findViewById(R.id.tvAlbumName)).getText());
		System.out.println("time:   " + Decoder.formatDurationMmSs(position.getProgress()) + " / "
				+ Decoder.formatDurationMmSs(position.getMax()));
		System.out.println("state:  " + (((IPlaybackService) service.onBind(null)).isPlaying() ? "playing" : "stopped"));
		System.out.println("EQ:     " + ((TextView) activity.findViewById(R.id.tvEQPreset)).getText());
	}
}
