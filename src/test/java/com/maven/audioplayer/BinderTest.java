/*
 * Tests the playback service's binder, called both directly and through PlaybackServiceProxy, over
 * a temporary folder of generated tone files. Each test gets a fresh service with a queue of four
 * songs and repeat none. Afterwards Music.stop ends any decode thread that is still running. The
 * tests check that every argument and result type survives the proxy, that queue edits keep the
 * playing song, what happens when the playing song is removed, and that a registered callback gets
 * events only until it is unregistered.
 */
package com.maven.audioplayer;

import static com.maven.audioplayer.Music.awaitPlaying;
import static com.maven.audioplayer.Music.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.AudioManager;

import com.maven.host.Start;
import com.maven.list.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BinderTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * The hosted service, kept so tests can read its settings and callback registry directly.
	 */
	private PlaybackService service;
	/**
	 * The stub that onBind returns; calls on it skip the proxy.
	 */
	private PlaybackServiceStub binder;
	/**
	 * Wraps the same stub, so the service's state is shared and a call through either one is seen
	 * by the other.
	 */
	private IPlaybackService proxy;
	/** Song ids of A, B, C (2 s each) and an AIFF the player refuses, in media store order. */
	private long[] ids;

	/** A client's callback: keeps the events it gets. */
	static class Events extends RemoteServiceCallbackStub {
		/**
		 * Events are added in arrival order as short strings, so tests can check for one with
		 * contains or compare the whole list as text.
		 */
		final List<String> got = new ArrayList<String>();

		@Override
		public void onTrackChanged() {
			got.add("track");
		}

		@Override
		public void onPlayingChanged(boolean playing) {
			got.add("playing " + playing);
		}

		@Override
		public void onError(int error) {
			got.add("error " + error);
		}
	}

	@Before
	public void host() throws Exception {
		// Builds four 2 s files laid out artist/album/title: three WAVs under S/X and one AIFF
		// under S/Y.
		service = Start.host(Music.folder(tmp.getRoot(), 2, "S/X/A.wav", "S/X/B.wav", "S/X/C.wav", "S/Y/Z.aiff"));
		binder = (PlaybackServiceStub) service.onBind(null);
		proxy = new PlaybackServiceProxy(binder);
		ids = ActivityUtils.getAllSongIds(service);
		// repeat none: a song's end stops, so no song starts on its own under a call
		binder.setRepeatMode(0);
	}

	@After
	public void stop() throws Exception {
		Music.stop(binder);
	}

	@Test
	public void proxyCarriesEachArgumentAndResultType() throws Exception {
		// The queue is out of media store order, so index 1 holds ids[0], song A, and not ids[1].
		long[] queue = { ids[2], ids[0], ids[1] };
		proxy.setQueue(queue);
		assertArrayEquals(queue, proxy.getQueue());
		assertTrue(proxy.setPlayingIndex(1));
		assertEquals(1, proxy.getPlayingIndex());
		assertEquals(ids[0], proxy.getAudioId());
		proxy.play();
		awaitPlaying(binder, "A");
		assertTrue(proxy.isPlaying());
		assertEquals("A", proxy.getTrackName());

		proxy.setShuffle(true);
		assertTrue(binder.isShuffleOn());
		// With shuffle on, removing B still returns the number of copies removed (one here), and
		// it leaves C, A in their order.
		assertEquals(1, proxy.removeFromQueue(ids[1]));
		assertArrayEquals(new long[] { ids[2], ids[0] }, binder.getQueue());

		// Seven gains, with signs alternating so that any sign or order error in the int array
		// would show.
		int[] bands = { 1, -2, 3, -4, 5, -6, 7 };
		proxy.setEqBands(bands);
		proxy.saveUserPreset("Mine");
		assertArrayEquals(new String[] { "Mine" }, proxy.getUserPresetNames());
		assertArrayEquals(bands, proxy.getPresetBands("Mine"));

		Events events = new Events();
		proxy.registerCallback(events);
		// The registry count shows that the callback sent through the proxy reached the service's
		// own list.
		assertEquals(1, service.callbacks.getRegisteredCallbackCount());
		proxy.unregisterCallback(events);
		assertEquals(0, service.callbacks.getRegisteredCallbackCount());
	}

	@Test
	public void queueCallsDoWhatTheySayLocallyAndThroughTheProxy() throws Exception {
		long a = ids[0], b = ids[1], c = ids[2], d = ids[3];
		// The same script runs first against the stub and then against the proxy; setQueue at the
		// top of each pass resets the queue.
		for (IPlaybackService s : new IPlaybackService[] { binder, proxy }) {
			s.setQueue(new long[] { a, b, c });
			// setQueue also stores the list under "songList" in the service's settings.
			assertArrayEquals(new long[] { a, b, c }, service.settings.loadLongArray("songList"));
			s.enqueue(new long[] { d, b });
			assertArrayEquals(new long[] { a, b, c, d, b }, s.getQueue());

			assertTrue(s.setPlayingIndex(2));
			// setPlayingIndex returns whether the index changed, so a second call with 2 returns
			// false.
			assertFalse(s.setPlayingIndex(2));
			s.setQueueIndex(1);
			assertEquals(1, s.getPlayingIndex());

			// Moving item 1 (b, playing) to 3 gives a, c, d, b, b, and the playing index follows
			// the song from 1 to 3.
			s.moveQueueItem(1, 3);
			assertArrayEquals(new long[] { a, c, d, b, b }, s.getQueue());
			assertEquals(3, s.getPlayingIndex());
			// Moving the second b from 4 to 0 puts an item in front of the playing b, which shifts
			// it from 3 to 4.
			s.moveQueueItem(4, 0);
			assertArrayEquals(new long[] { b, a, c, d, b }, s.getQueue());
			assertEquals(4, s.getPlayingIndex());
			assertEquals(b, s.getAudioId());

			// Index 2 is c. Removing b takes out both copies and returns 2; one of them sat before
			// c, so c's index drops from 2 to 1.
			s.setQueueIndex(2);
			assertEquals(2, s.removeFromQueue(b));
			assertArrayEquals(new long[] { a, c, d }, s.getQueue());
			assertEquals(1, s.getPlayingIndex());
			assertEquals(c, s.getAudioId());
			// No copies are left, so the count is 0.
			assertEquals(0, s.removeFromQueue(b));
		}
	}

	@Test
	public void removingThePlayingSongPlaysTheNextAndRemovingTheLastStops() throws Exception {
		binder.setQueue(new long[] { ids[0], ids[1] });
		binder.setPlayingIndex(0);
		binder.play();
		awaitPlaying(binder, "A");
		// Removing the song that plays returns its count and goes on to the next one, B, which now
		// sits at index 0.
		assertEquals(1, proxy.removeFromQueue(ids[0]));
		awaitPlaying(binder, "B");
		assertArrayEquals(new long[] { ids[1] }, binder.getQueue());

		// Removing the only song left stops playback and empties the queue.
		assertEquals(1, proxy.removeFromQueue(ids[1]));
		assertFalse(binder.isPlaying());
		assertEquals(0, binder.getQueue().length);
	}

	private static void unplug() {
		// Sends the system broadcast for audio becoming noisy (as when headphones are unplugged);
		// the test shows the service then stops playing.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
	}

	@Test
	public void callbackGetsEventsWhileConnectedAndNoneAfter() throws Exception {
		Events events = new Events();
		// connecting, as PlaybackServiceConnection passes the callback
		proxy.registerCallback(events);
		// The queue is A followed by the AIFF that the player refuses.
		binder.setQueue(new long[] { ids[0], ids[3] });
		binder.play();
		until("track changed", () -> events.got.contains("track"));
		unplug();
		until("playing changed", () -> events.got.contains("playing false"));
		// The song is stopped before the index changes so that the next play() starts index 1, the
		// refused AIFF, which raises the error event.
		binder.stop();
		binder.setPlayingIndex(1);
		binder.play();
		until("error", () -> events.got.contains("error 199"));

		// leaving, as ControllerActivity.onDestroy passes it
		proxy.unregisterCallback(events);
		// The list is emptied so that any event arriving after unregistering would show up in the
		// last check.
		events.got.clear();
		binder.stop();
		binder.setPlayingIndex(0);
		binder.play();
		awaitPlaying(binder, "A");
		unplug();
		// Runs the looper for 300 ms so that any posted callbacks would have arrived. The noisy
		// broadcast still stops playback, but nothing reaches the unregistered callback.
		Start.run(300);
		assertFalse(binder.isPlaying());
		assertEquals("[]", events.got.toString());
	}
}
