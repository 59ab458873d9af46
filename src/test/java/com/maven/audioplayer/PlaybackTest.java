/*
 * Plays music through ControllerActivity and PlaybackService under Robolectric. open stores repeat
 * mode and position in the "SaveModule" preferences that a new service reads, hosts the service
 * over generated songs, launches the main screen and waits until the first second plays. Tests
 * then press buttons, touch the seek bar, jog and album art, and check the views, notification,
 * decoder and binder. until, text, icon, art and notification poll or read that state. Music.stop
 * ends playback after each test.
 */
package com.maven.audioplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.maven.Decoder.Decoder;
import com.maven.EffectActivities.EQPresetPopupActivity;
import com.maven.InfoClass.EqualizerSource;
import com.maven.host.Start;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
	/** Queue order: a1, a2 (album One, with a cover), b1 (album Two, none). */
	private static final String[] SONGS = { "A/One/a1.wav", "A/One/a2.wav", "A/One/cover.png", "B/Two/b1.wav" };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Writes the same preferences that the service and the screen read, so tests can set modes
	 * before opening and read them back after clicks.
	 */
	private final EqualizerSource saved = new EqualizerSource(
			RuntimeEnvironment.getApplication().getSharedPreferences("SaveModule", 0));
	private PlaybackService service;
	private IPlaybackService binder;
	private ControllerActivity activity;

	private interface Check {
		boolean ok() throws Exception;
	}

	/** Runs the main looper until the check holds, for at most 4 s of real time. */
	private static void until(Check check) throws Exception {
		// Checks before running the looper, so a state already reached costs no time. A timeout
		// fails through the assert.
		long end = SystemClock.uptimeMillis() + 4000;
		while (!check.ok()) {
			assertTrue("timed out", SystemClock.uptimeMillis() < end);
			Start.run(50);
		}
	}

	/**
	 * Opens the main screen on the song at the saved position, with the saved repeat mode (1 keeps
	 * the song however long the start takes), and waits until it plays its first second. Clicks
	 * come well before the song's end: a click that stops it just as it ends and starts the next
	 * itself leaves two playback threads (the race of stop()).
	 */
	private void open(double seconds, int repeat, int position, String... paths) throws Exception {
		// The position is the queue index the service opens on.
		saved.saveRepeatMode(repeat);
		saved.savePosition(position);
		service = Start.host(Music.folder(tmp.getRoot(), seconds, paths));
		binder = (IPlaybackService) service.onBind(null);
		activity = (ControllerActivity) Start.launch().get();
		// Position second 0 means playback has just begun, so later clicks land early in the song.
		until(() -> binder.isPlaying() && binder.getPositionSeconds() == 0);
	}

	@After
	public void stopPlayback() throws Exception {
		if (binder != null)
			Music.stop(binder);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void showing(String title, String album) throws Exception {
		until(() -> title.equals(text(R.id.tvSongName)) && album.equals(text(R.id.tvAlbumName)));
	}

	private int icon(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private static void touch(View view, int action, float x, float y) {
		// Down time 0, event time now, meta state 0.
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/**
	 * Presses at the art's centre and lifts a fraction of its width away. Negative is left (next),
	 * positive is right (previous), and 0.1 is below the swipe distance.
	 */
	private void swipe(float fraction) {
		View art = activity.albumArtView;
		touch(art, MotionEvent.ACTION_DOWN, art.getWidth() / 2f, 10);
		touch(art, MotionEvent.ACTION_UP, art.getWidth() * (0.5f + fraction), 10);
	}

	private android.graphics.Bitmap art() {
		BitmapDrawable drawable = (BitmapDrawable) activity.albumArtView.getDrawable();
		return drawable == null ? null : drawable.getBitmap();
	}

	private Notification notification() {
		// The notification posted under the id R.string.remote_service_started, or null once
		// removed.
		NotificationManager manager = (NotificationManager) service.getSystemService("notification");
		return shadowOf(manager).getNotification(R.string.remote_service_started);
	}

	@Test
	public void openingShowsSongModesAndEqualizerThenPlays() throws Exception {
		saved.saveShuffle(true);
		saved.saveEqPresetIndex(2);
		saved.savePresetSelected(true);
		// Position 1 is a2, and saved repeat 1 shows the loop-one icon.
		open(2, 1, 1, SONGS);
		assertEquals("a2", text(R.id.tvSongName));
		assertEquals("One", text(R.id.tvAlbumName));
		// A 2 s song shows 0:02 on the jog's right label, and both bars count in milliseconds, so
		// their maximum is 2000.
		assertEquals("0:02", ReflectionHelpers.getField(activity.jogSeekBar, "stringRight"));
		assertEquals(2000, activity.musicPositionBar.getMax());
		assertEquals(2000, activity.jogSeekBar.getMax());
		assertEquals(R.drawable.main_loop_one, icon(activity.playModeButton));
		assertEquals(R.drawable.main_shuffle_on, icon(activity.shuffleButton));
		String preset = activity.getResources().getStringArray(R.array.EQList)[2];
		assertEquals(preset, text(R.id.tvEQPreset));
		assertEquals(preset, activity.eqCanvas.getPreviewText());
		// The EQ canvas points equal the gains of preset index 2.
		assertArrayEquals(EQPresetPopupActivity.PRESET_GAINS[2], ReflectionHelpers.getField(activity.eqCanvas, "pointValues"));
		assertEquals(R.drawable.selector_main_control_pause, icon(activity.playButton));
	}

	@Test
	public void playPauseResumesWhereItPausedWithNotificationWhilePlaying() throws Exception {
		open(3, 1, 0, SONGS);
		// The notification's title is the artist and its text is the song.
		assertEquals("A", notification().extras.getString(Notification.EXTRA_TITLE));
		assertEquals("a1", notification().extras.getString(Notification.EXTRA_TEXT));
		until(() -> binder.getPositionSeconds() == 1);
		activity.playButton.performClick(); // fades out for 38 frames, under a second
		until(() -> !binder.isPlaying()); // the stopped thread ends just after it lets the click go on
		assertEquals(R.drawable.selector_main_control_play, icon(activity.playButton));
		Decoder decoder = service.decoder;
		// The decoder stays where it paused: its position after 300 more ms must equal the one
		// read now.
		int at = decoder.getCurrentPosition();
		assertTrue(at >= 1);
		Start.run(300);
		assertEquals(at, decoder.getCurrentPosition());

		activity.playButton.performClick();
		assertTrue(binder.isPlaying());
		assertEquals(R.drawable.selector_main_control_pause, icon(activity.playButton));
		// Resuming reuses the same decoder instead of reopening the song.
		assertSame(decoder, service.decoder);
		Start.run(100);
		assertTrue(decoder.getCurrentPosition() >= at); // from the start it would read 0
		assertEquals(0, binder.getPlayingIndex());
		assertNotNull(notification());
	}

	@Test
	public void stopEndsPlaybackAndZeroesTheBarAndTime() throws Exception {
		open(3, 1, 0, SONGS);
		activity.stopButton.performClick();
		until(() -> !binder.isPlaying());
		// A stop removes the notification.
		assertNull(notification());
		Start.run(300);
		assertEquals(0, activity.musicPositionBar.getProgress());
		assertEquals("0:00", ReflectionHelpers.getField(activity.jogSeekBar, "stringLeft"));
		assertEquals(R.drawable.selector_main_control_play, icon(activity.playButton));

		// unlike a pause, play after a stop starts the song over
		Decoder decoder = service.decoder;
		// Play after a stop opens a new decoder at position 0.
		activity.playButton.performClick();
		assertNotSame(decoder, service.decoder);
		assertEquals(0, service.decoder.getCurrentPosition());
	}

	@Test
	public void nextAndPreviousFollowQueueOrderAndWrap() throws Exception {
		open(3, 1, 0, SONGS);
		// The first song's cursor must be closed once playback moves on.
		android.database.Cursor first = service.cursor;
		activity.nextButton.performClick();
		showing("a2", "One");
		assertTrue(first.isClosed()); // the song left behind lets its row go
		swipe(-0.3f); // left: next
		showing("b1", "Two");
		activity.nextButton.performClick();
		showing("a1", "One");
		// From a1, previous wraps back to b1; the next before it wrapped from b1 to a1.
		activity.prevButton.performClick();
		showing("b1", "Two");
		swipe(0.3f); // right: previous
		showing("a2", "One");
		swipe(0.1f); // too short
		Start.run(200);
		// The short swipe leaves index 1, a2.
		assertEquals(1, binder.getPlayingIndex());
	}

	@Test
	public void previousWithoutRepeatStaysOnFirstSong() throws Exception {
		open(3, 1, 0, SONGS);
		// With repeat none there is no wrap, so previous on index 0 stays on a1.
		binder.setRepeatMode(0);
		activity.prevButton.performClick();
		assertEquals(0, binder.getPlayingIndex());
		showing("a1", "One");
	}

	@Test
	public void seekByBarAndJogGoesOnFromTheDroppedPlace() throws Exception {
		// A 4 s song. Pressing at 60% of the track's width targets about 2400 ms, hence the 2000
		// to 3000 range.
		open(4, 1, 0, SONGS);
		android.widget.SeekBar bar = activity.musicPositionBar;
		float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.6f;
		touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
		until(() -> !binder.isPlaying()); // a drag lasts a while: the stopped thread ends
		assertTrue(binder.isPaused()); // stopped without fade, the decoder kept
		touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
		// The bar drops at the pressed place, and play resumes at dropped / 1000, second 2.
		int dropped = bar.getProgress();
		assertTrue(dropped > 2000 && dropped < 3000);
		assertTrue(binder.isPlaying());
		assertEquals(dropped / 1000, binder.getPositionSeconds());
		Start.run(300);
		// After 300 ms the decoder still reads second 2, so it went on from the drop and did not
		// restart.
		assertEquals(2, service.decoder.getCurrentPosition());

		// the jog: 160 degrees from its right end is 0.44 s into the song
		com.maven.display.JogSeekBar jog = activity.jogSeekBar;
		// widthCorrect and heightCorrect are taken as the jog's centre, and the touch sits at 0.95
		// of that radius.
		float cx = (Integer) ReflectionHelpers.getField(jog, "widthCorrect");
		float cy = (Integer) ReflectionHelpers.getField(jog, "heightCorrect");
		float r = cx * 0.95f;
		// The angle is counted from the right end; screen y grows downward, so the sine is
		// subtracted.
		float jx = cx + r * (float) Math.cos(Math.toRadians(160)), jy = cy - r * (float) Math.sin(Math.toRadians(160));
		touch(jog, MotionEvent.ACTION_DOWN, jx, jy);
		until(() -> !binder.isPlaying());
		touch(jog, MotionEvent.ACTION_UP, jx, jy);
		assertTrue(binder.isPlaying());
		assertEquals(0, binder.getPositionSeconds());
		assertEquals(0, service.decoder.getCurrentPosition());
		assertEquals(0, binder.getPlayingIndex());
		// a second touch at the same place is taken too
		touch(jog, MotionEvent.ACTION_DOWN, jx, jy);
		until(() -> !binder.isPlaying());
		touch(jog, MotionEvent.ACTION_UP, jx, jy);
		assertTrue(binder.isPlaying());
		// once the service is gone, a drag on the bar or the jog seeks nothing and throws nothing
		((android.content.ServiceConnection) ReflectionHelpers.getField(activity, "serviceConnection")).onServiceDisconnected(null);
		touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
		touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
		touch(jog, MotionEvent.ACTION_DOWN, jx, jy);
		touch(jog, MotionEvent.ACTION_UP, jx, jy);
		// The touches changed nothing, so the song still plays.
		assertTrue(binder.isPlaying());
	}

	@Test
	public void repeatAndShuffleButtonsAreKeptForANewService() throws Exception {
		// 1 s songs with repeat all saved, so the clicks cycle 2 → 0 → 1 → 2 → 0.
		open(1, 2, 0, SONGS);
		int[] modes = { 0, 1, 2, 0 };
		int[] icons = { R.drawable.main_loop_none, R.drawable.main_loop_one, R.drawable.main_loop_all, R.drawable.main_loop_none };
		for (int i = 0; i < modes.length; i++) {
			activity.playModeButton.performClick();
			assertEquals(icons[i], icon(activity.playModeButton));
			assertEquals(modes[i], saved.getRepeatMode());
		}
		activity.shuffleButton.performClick();
		assertEquals(R.drawable.main_shuffle_on, icon(activity.shuffleButton));
		assertTrue(saved.getShuffleMode());

		// A new service reads the saved repeat 0 and shuffle on.
		IPlaybackService fresh = (IPlaybackService) Robolectric.buildService(PlaybackService.class).create().get().onBind(null);
		assertEquals(0, fresh.getRepeatMode());
		assertTrue(fresh.isShuffleOn());
	}

	@Test
	public void songEndPlaysNextWrappingAndANewServiceOpensOnIt() throws Exception {
		// Position 2 is b1 with repeat one; the click moves to repeat all, so b1's end wraps to a1
		// and then goes to a2.
		open(1, 1, 2, SONGS);
		activity.playModeButton.performClick(); // repeat all
		showing("a1", "One");
		showing("a2", "One");
		IPlaybackService fresh = (IPlaybackService) Robolectric.buildService(PlaybackService.class).create().get().onBind(null);
		// A new service opens on the index saved as songs changed, here 1, a2.
		assertEquals(1, fresh.getPlayingIndex());
		assertEquals("a2", fresh.getTrackName());
	}

	@Test
	public void songEndRepeatsOneSongOrStopsWithoutRepeat() throws Exception {
		open(1, 1, 0, SONGS);
		Decoder first = service.decoder;
		// With repeat one, a1's end opens a new decoder on the same index.
		until(() -> service.decoder != first && binder.isPlaying());
		assertEquals(0, binder.getPlayingIndex());

		binder.setRepeatMode(0);
		// With repeat none the song's end stops playback, the play icon returns, and the
		// notification goes.
		until(() -> !binder.isPlaying() && R.drawable.selector_main_control_play == icon(activity.playButton));
		assertEquals(0, binder.getPlayingIndex());
		assertEquals("a1", text(R.id.tvSongName));
		assertNull(notification());
	}

	@Test
	public void refusedCodecShowsToastAndMovesOn() throws Exception {
		// Position 1 is the refused AIFF. After the toast, playback moves on and wraps to a1.
		open(1, 1, 1, "A/One/a1.wav", "A/One/b.aiff");
		until(() -> "cannot play unknown type file".equals(ShadowToast.getTextOfLatestToast()));
		showing("a1", "One");
		assertTrue(binder.isPlaying());
	}

	@Test
	public void albumArtShowsTheAlbumImageOrNothing() throws Exception {
		open(3, 1, 0, SONGS);
		// a1 is in album One, which has cover.png, so a bitmap appears.
		until(() -> art() != null);
		activity.prevButton.performClick(); // wraps to b1, album Two has no image
		showing("b1", "Two");
		until(() -> art() == null);
	}
}
