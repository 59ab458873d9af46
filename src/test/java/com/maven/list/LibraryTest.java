/*
 * Follows the player's two list screens: the library, reached through btnGoLibrary, and the
 * now-playing queue, reached through btnListGo. Each test hosts three songs and launches the
 * player on its first song with repeat off. It then builds the next screen from the intent
 * Robolectric recorded, waits for that screen's list adapter, reads the rows and taps one. The tap
 * is followed into the service's queue and playing index and back to the player's song name.
 */
package com.maven.list;

import static com.maven.audioplayer.Music.awaitPlaying;
import static com.maven.audioplayer.Music.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.maven.audioplayer.ControllerActivity;
import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.Music;
import com.maven.audioplayer.R;
import com.maven.host.Start;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private IPlaybackService binder;

	@Before
	public void host() throws Exception {
		binder = (IPlaybackService) Start.host(Music.folder(tmp.getRoot(), 2,
				"Ann/X/One.wav", "Bob/Y/Two.wav", "Cid/Z/Three.wav")).onBind(null);
	}

	@After
	public void stop() throws Exception {
		Music.stop(binder);
	}

	/** The intent the screen started for the given activity (the notice popup may come before it). */
	private static Intent started(Activity from, Class<?> screen) {
		// Recorded starts are taken in order and the ones for other screens are skipped; every
		// intent read is used up, so a later call sees only newer starts.
		for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null;)
			if (intent.getComponent().getClassName().equals(screen.getName()))
				return intent;
		throw new AssertionError(screen.getSimpleName() + " not started");
	}

	/** Each row's text views of the given ids, joined by "/". */
	private static String[] rows(ListView list, int... ids) {
		ListAdapter adapter = list.getAdapter();
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			// Each row is built fresh with no view to reuse, and its texts are joined: text1 One
			// and text2 Ann give "One/Ann".
			View row = adapter.getView(i, null, list);
			rows[i] = "";
			for (int id : ids)
				rows[i] += (rows[i].isEmpty() ? "" : "/") + ((TextView) row.findViewById(id)).getText();
		}
		return rows;
	}

	private static void tap(ListView list, int position) {
		// Clicks as a touch would, with a built row view, its position and the adapter's id for
		// that row.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getItemIdAtPosition(position));
	}

	/**
	 * The launched player, playing the first song; repeat none (one click on btnPlayMode), so a
	 * song's end stops rather than starting the next under a tap.
	 */
	private Activity player(String first) throws Exception {
		Activity player = Start.launch().get();
		awaitPlaying(binder, first);
		player.findViewById(R.id.btnPlayMode).performClick();
		assertEquals(0, binder.getRepeatMode());
		return player;
	}

	private static String songName(Activity player) {
		return ((TextView) player.findViewById(R.id.tvSongName)).getText().toString();
	}

	@Test
	public void libraryTapMakesTheQueueAndThePlayerPlaysThatSong() throws Exception {
		Activity player = player("One");
		player.findViewById(R.id.btnGoLibrary).performClick();
		// Opening the library ends the player, so below a new player is built for the tapped song.
		assertTrue(player.isFinishing());

		MusicBrowserActivity library = Robolectric.buildActivity(MusicBrowserActivity.class,
				started(player, MusicBrowserActivity.class)).setup().get();
		ListView list = library.getListView();
		until("library listed", () -> list.getAdapter() != null);
		assertArrayEquals(new String[] { "One/Ann", "Two/Bob", "Three/Cid" },
				rows(list, android.R.id.text1, android.R.id.text2));

		// Position 2 is Three: the queue becomes every song id in library order, with playing
		// index 2.
		tap(list, 2);
		assertTrue(library.isFinishing());
		Activity shown = Robolectric.buildActivity(ControllerActivity.class,
				started(library, ControllerActivity.class)).setup().get();
		awaitPlaying(binder, "Three");
		assertArrayEquals(ActivityUtils.getAllSongIds(library), binder.getQueue());
		assertEquals(2, binder.getPlayingIndex());
		until("player shows Three", () -> songName(shown).equals("Three"));
	}

	@Test
	public void nowPlayingListsTheQueueAndTapPlaysThatEntry() throws Exception {
		long[] ids = ActivityUtils.getAllSongIds(RuntimeEnvironment.getApplication());
		// Queue order Three, One, Two with index 1 points at One, which is why the player is
		// awaited on One.
		binder.setQueue(new long[] { ids[2], ids[0], ids[1] });
		binder.setPlayingIndex(1);
		Activity player = player("One");
		player.findViewById(R.id.btnListGo).performClick();

		Intent intent = started(player, TrackBrowserActivity.class);
		assertEquals(Intent.ACTION_EDIT, intent.getAction());
		assertEquals("nowplaying", intent.getStringExtra("playlist"));
		TrackBrowserActivity tracks = Robolectric.buildActivity(TrackBrowserActivity.class, intent).setup().get();
		ListView list = tracks.getListView();
		until("queue listed", () -> list.getAdapter() != null);
		assertArrayEquals(new String[] { "Three", "One", "Two" }, rows(list, android.R.id.text1));
		// The checked row is row 1, the entry now playing.
		assertEquals(1, list.getCheckedItemPosition());

		// Position 2 is Two within the same queue, so the index moves to 2 and the player, still
		// open, updates in place.
		tap(list, 2);
		assertTrue(tracks.isFinishing());
		awaitPlaying(binder, "Two");
		assertEquals(2, binder.getPlayingIndex());
		until("player shows Two", () -> songName(player).equals("Two"));
		assertFalse(player.isFinishing());
	}
}
