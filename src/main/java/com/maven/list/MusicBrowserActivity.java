/*
 * Binds to the playback service on create and, once connected, queries the media store for every
 * song and shows title and artist rows. A tap collects all song ids in cursor order and hands them
 * to the service as the queue, with the tapped position as current. It then opens
 * ControllerActivity with the same list and index. The cursor lives until destroy, which also
 * releases the binding.
 */
package com.maven.list;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.maven.audioplayer.ControllerActivity;

/**
 * The library: every song of the media store, title and artist. A tap makes the whole list the
 * queue with the tapped song current and opens the player, whose connection starts it.
 */
public class MusicBrowserActivity extends ListActivity implements ServiceConnection {
	private LibraryBinding libraryBinding;
	private Cursor cursor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		libraryBinding = ActivityUtils.bindToService(this, this);
	}

	/**
	 * The songs are listed once the service is there, so a tap always reaches it.
	 */
	public void onServiceConnected(ComponentName className, IBinder service) {
		// A second connect replaces the cursor, so the old one is closed first.
		if (cursor != null)
			cursor.close();
		// _id comes first because a tap reads the song ids from column 0.
		cursor = ActivityUtils.query(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_id", "title", "artist" }, null, null, null);
		setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_2, cursor,
				new String[] { "title", "artist" }, new int[] { android.R.id.text1, android.R.id.text2 }, 0));
	}

	public void onServiceDisconnected(ComponentName className) {
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		// There is one slot per row, and the loop ends when moveToPosition fails past the last
		// row, so 3 songs fill list[0..2] in list order.
		long[] list = new long[cursor.getCount()];
		for (int i = 0; cursor.moveToPosition(i); i++)
			list[i] = cursor.getLong(0);
		try {
			// A stop also makes the next play() open the track anew.
			ActivityUtils.playbackService.stop();
			ActivityUtils.playbackService.setQueue(list);
			ActivityUtils.playbackService.setPlayingIndex(position);
		} catch (RemoteException e) {
		}
		Intent intent = new Intent(this, ControllerActivity.class);
		intent.putExtra("songList", list);
		intent.putExtra("index", position);
		startActivity(intent);
		// Finishing closes the library, so the player takes its place.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (libraryBinding != null)
			ActivityUtils.unbindFromService(libraryBinding);
		if (cursor != null)
			cursor.close();
	}
}
