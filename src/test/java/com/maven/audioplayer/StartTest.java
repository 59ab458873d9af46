/*
 * Launches the app over a two-song folder and, after Start.run(300), checks that
 * ControllerActivity is bound to the playback service and shows the first song, First, with its
 * album, Album One. Music.stop then ends playback.
 */
package com.maven.audioplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.maven.host.Start;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void launcherShowsFirstSongWithServiceBound() throws Exception {
		Start.host(Music.folder(tmp.getRoot(), 2, "Artist/Album One/First.wav", "Artist/Album Two/Second.wav"));
		ControllerActivity activity = (ControllerActivity) Start.launch().get();
		Start.run(300);
		assertNotNull(activity.playbackService);
		assertEquals("First", ((TextView) activity.findViewById(R.id.tvSongName)).getText().toString());
		assertEquals("Album One", ((TextView) activity.findViewById(R.id.tvAlbumName)).getText().toString());
		Music.stop(activity.playbackService);
	}
}
