/*
 * Robolectric tests of the volume dials and the settings screen. launch() keeps both the service
 * and its binder, open() builds whatever screen the main screen started, and private state such as
 * a dial's angle or a service flag is read by reflection. Dial angles run from 315 at value 0 down
 * to 45 at the maximum, so value = (315 - angle) * max / 270. The maximum is 60 for balance and
 * sub step, and 15 for the music stream.
 */
package com.maven.EffectActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;

import com.maven.InfoClass.SettingsActivity;
import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.Music;
import com.maven.audioplayer.PlaybackService;
import com.maven.audioplayer.R;
import com.maven.display.JogShuttleImageView;
import com.maven.host.Start;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VolumeSettingsTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	PlaybackService service;
	IPlaybackService binder;
	ActivityController<Activity> mainController;
	Activity main;

	@After
	public void stop() throws Exception {
		Music.stop(binder);
	}

	/** Hosts the service over one short song and opens the main screen. */
	void launch() throws Exception {
		service = Start.host(Music.folder(tmp.getRoot(), 3, "A/B/Song.wav"));
		binder = (IPlaybackService) service.onBind(null);
		mainController = Start.launch();
		main = mainController.get();
		Start.run(200);
	}

	/** Opens the next screen of that class that the main screen started, as the system does. */
	<T extends Activity> T open(Class<T> cls) {
		Intent intent;
		// Started screens of other classes are skipped until one of the requested class comes up.
		do
			intent = shadowOf(main).getNextStartedActivity();
		while (!cls.getName().equals(intent.getComponent().getClassName()));
		T screen = Robolectric.buildActivity(cls, intent).setup().get();
		Start.run(200);
		return screen;
	}

	/** A field that the object keeps to itself: a dial's angle, a service's setting. */
	static Object field(Object object, String name) throws Exception {
		Field f = object.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(object);
	}

	static float angle(JogShuttleImageView jog) throws Exception {
		return (Float) field(jog, "realAngle");
	}

	static boolean flag(PlaybackService service, String name) throws Exception {
		return (Boolean) field(service, name);
	}

	/** A finger put down at (x0, y0), moved to (x1, y1) and lifted there. */
	static void drag(View view, float x0, float y0, float x1, float y1) {
		// The move is a single step from the start point to the end point.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** A turn on the dial from one angle to another (degrees counterclockwise from 3 o'clock). */
	static void turn(View jog, double from, double to) {
		// Points lie on a circle whose radius is a third of the width, around the centre; y is
		// subtracted because screen y grows downwards, so 90 degrees is straight above the centre.
		float c = jog.getWidth() / 2f, r = jog.getWidth() / 3f;
		double a = Math.toRadians(from), b = Math.toRadians(to);
		drag(jog, c + (float) (r * Math.cos(a)), c - (float) (r * Math.sin(a)), c + (float) (r * Math.cos(b)),
				c - (float) (r * Math.sin(b)));
	}

	@Test
	public void volumeDialsOpenAtSavedValuesAndSetThem() throws Exception {
		launch();
		AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
		// Stream volume 5 is set before the screen opens, so the main dial must start from it.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		main.findViewById(R.id.btnVolumeActivity).performClick();
		VolumeEffectActivity volume = open(VolumeEffectActivity.class);
		// balance 30, volume 5 of 15 and sub step 54, each on the 315..45 sweep
		assertEquals(180f, angle(volume.balanceJog), 0);
		// With a maximum of 15, volume 5 gives 315 - 5 * 18 = 225, and sub step 54 of 60 gives 315
		// - 243 = 72.
		assertEquals(225f, angle(volume.mainJog), 0);
		assertEquals(72f, angle(volume.subJog), 0);

		// a finger's turn moves a dial by 1 / 1.7 of it: to 132.9, 107.3 and 260.3
		turn(volume.balanceJog, 180, 100);
		// The balance turn is clockwise and lowers its angle by 80 / 1.7, while the other two
		// turns are counterclockwise and raise theirs by 60 / 1.7.
		turn(volume.subJog, 120, 180);
		turn(volume.mainJog, 120, 180);
		// The balance dial at 132.9 gives 315 - 132.9 = 182, and 182 * 60 / 270 = 40 after integer
		// division; likewise the sub dial gives 46 and the music stream 3.
		assertEquals(182 * 60 / 270, binder.getBalance());
		assertEquals(207 * 60 / 270, binder.getSubVolumeStep());
		assertEquals(54 * 15 / 270, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		volume.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		// A volume key steps the stream by one and moves the main dial to 315 - 4 * 18 = 243.
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(315 - 4 * 270 / 15, angle(volume.mainJog), 0);
		volume.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		volume.finish();

		main.findViewById(R.id.btnVolumeActivity).performClick();
		volume = open(VolumeEffectActivity.class);
		// Reopened, the dials start from the values set before: balance 40 gives 315 - 180 = 135,
		// and sub step 46 gives 108.
		assertEquals(315 - 40 * 270 / 60, angle(volume.balanceJog), 0);
		assertEquals(315 - 46 * 270 / 60, angle(volume.subJog), 0);
		// a new service gives the saved values to its effect engine and answers them
		IPlaybackService fresh = (IPlaybackService) Robolectric.buildService(PlaybackService.class).create().get().onBind(null);
		assertEquals(40, fresh.getBalance());
		assertEquals(46, fresh.getSubVolumeStep());

		// a finger through the dial's middle turns it only by its move after it comes out: 10 / 1.7
		JogShuttleImageView jog = volume.balanceJog;
		float c = jog.getWidth() / 2f, r = jog.getWidth() / 3f;
		long t = SystemClock.uptimeMillis();
		// The finger goes down on the dial's left side, then crosses the exact centre.
		jog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, c - r, c, 0));
		jog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, c, c, 0));
		// Going from 100 to 90 degrees is 10 degrees clockwise, so 135 drops by 10 / 1.7 to about
		// 129.12.
		for (double a : new double[] { 100, 90 }) {
			float x = c + (float) (r * Math.cos(Math.toRadians(a))), y = c - (float) (r * Math.sin(Math.toRadians(a)));
			jog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		assertEquals(135 - 10 / 1.7f, angle(jog), 0.01);
	}

	SettingsActivity settings() {
		// Menu item 1 opens the settings screen.
		shadowOf(main).clickMenuItem(1);
		return open(SettingsActivity.class);
	}

	/** A tap on a row of the settings list. */
	static void tap(ListView list, int row) {
		// The row must be laid out, because the view passed is the visible child at that position.
		list.performItemClick(list.getChildAt(row), row, row);
		Start.run(100);
	}

	static SeekBar brightnessBar(ListView list) {
		// Row 4 holds the brightness slider as its second child.
		return (SeekBar) ((ViewGroup) list.getChildAt(4)).getChildAt(1);
	}

	/** A press of the play/pause media key while the song plays. */
	void mediaKey() throws Exception {
		// Waits up to two seconds for playback, so the key is judged against a playing song.
		for (long end = SystemClock.uptimeMillis() + 2000; !binder.isPlaying() && SystemClock.uptimeMillis() < end;)
			Start.run(20);
		// This is an ordered broadcast, the way a media button press reaches its receivers.
		main.sendOrderedBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
				new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)), null);
		Start.run(100);
	}

	@Test
	public void settingsReachTheRunningServiceAndTheNextStart() throws Exception {
		launch();
		String[] flags = { "useAutoPause", "useMediaButton", "useFadeOut" };
		// All three flags start on in a fresh service.
		for (String name : flags)
			assertTrue(name, flag(service, name));
		ListView list = settings().getListView();
		// Rows 0 to 2 flip the three flags off in the running service, without a restart.
		for (int row = 0; row < 3; row++)
			tap(list, row);
		for (String name : flags)
			assertFalse(name, flag(service, name));
		mediaKey();
		assertFalse("the media key is ignored", binder.isPaused());
		// Row 1 is the media-button toggle; once it is on again, the same key pauses.
		tap(list, 1);
		mediaKey();
		assertTrue("the media key pauses", binder.isPaused());

		// A new service reads the saved settings, where only the media button is back on.
		PlaybackService next = Robolectric.buildService(PlaybackService.class).create().get();
		for (String name : flags)
			assertEquals(name, name.equals("useMediaButton"), flag(next, name));
	}

	@Test
	public void brightnessSliderFollowsItsToggle() throws Exception {
		launch();
		SettingsActivity settings = settings();
		ListView list = settings.getListView();
		// The slider is disabled while its toggle at row 3 is off.
		assertFalse(brightnessBar(list).isEnabled());
		tap(list, 3);
		// Turning the toggle on applies 0.5 to the window at once.
		assertEquals(0.5f, settings.getWindow().getAttributes().screenBrightness, 0);
		SeekBar bar = brightnessBar(list);
		assertTrue(bar.isEnabled());

		// A drag from the left edge to the right end sets full brightness and saves it.
		drag(bar, 1, bar.getHeight() / 2, bar.getWidth(), bar.getHeight() / 2);
		assertEquals(894, bar.getProgress());
		assertEquals(1f, settings.getWindow().getAttributes().screenBrightness, 1e-6);
		assertEquals(1f, PreferenceManager.getDefaultSharedPreferences(settings).getFloat("brightness", 0), 1e-6);

		tap(list, 3);
		// With the toggle off again, the window goes back to -1, the no-override value of
		// WindowManager.LayoutParams.
		assertEquals(-1f, settings.getWindow().getAttributes().screenBrightness, 0);
		assertFalse(brightnessBar(list).isEnabled());
		// Toggling brightness leaves the neighbouring media-button flag alone.
		assertTrue("the media-button setting stays on", flag(service, "useMediaButton"));
	}

	static float brightness(Activity screen) {
		return screen.getWindow().getAttributes().screenBrightness;
	}

	@Test
	public void savedBrightnessAppliesToEachScreen() throws Exception {
		// The values are saved before launch, so every screen must apply them as it opens.
		PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
				.putBoolean("use_brightness", true).putFloat("brightness", 0.3f).commit();
		launch();
		assertEquals(0.3f, brightness(main), 0);
		main.findViewById(R.id.btnEffectActivity).performClick();
		assertEquals(0.3f, brightness(open(EQEffectActivity.class)), 0);
		main.findViewById(R.id.btnVolumeActivity).performClick();
		assertEquals(0.3f, brightness(open(VolumeEffectActivity.class)), 0);
		assertEquals(0.3f, brightness(settings()), 0);

		PreferenceManager.getDefaultSharedPreferences(main).edit().putFloat("brightness", 0.7f).commit();
		// Pause and resume are enough for the main screen to pick up a changed value.
		mainController.pause().resume();
		assertEquals(0.7f, brightness(main), 0);
	}
}
