/*
 * On connect, reads every song's _id and title from the media store into a map and asks the
 * service for its queue. It then shows one title per queue entry in a single-choice list, with the
 * playing index checked. A tap stops playback, sets the tapped index, plays and finishes.
 */
package com.maven.list;

import android.app.ListActivity;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.HashMap;

/**
 * Now playing (ACTION_EDIT, playlist "nowplaying"): the queue in order, the current entry checked.
 * A tap plays that entry and returns to the player.
 */
public class TrackBrowserActivity extends ListActivity implements ServiceConnection {
	private LibraryBinding libraryBinding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		libraryBinding = ActivityUtils.bindToService(this, this);
	}

	public void onServiceConnected(ComponentName className, IBinder service) {
		// The map is keyed by _id, so a queue of ids such as {42, 7} turns into their two titles
		// in queue order.
		HashMap<Long, String> titles = new HashMap<Long, String>();
		Cursor cursor = ActivityUtils.query(this, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_id", "title" }, null, null, null);
		// The whole store is read once up front, rather than one query per queue entry.
		while (cursor.moveToNext())
			titles.put(cursor.getLong(0), cursor.getString(1));
		cursor.close();

		try {
			long[] queue = ActivityUtils.playbackService.getQueue();
			String[] rows = new String[queue.length];
			for (int i = 0; i < queue.length; i++)
				rows[i] = titles.get(queue[i]);
			setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, rows));
			// Single choice lets setItemChecked mark exactly one row, the current entry.
			getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			getListView().setItemChecked(ActivityUtils.playbackService.getPlayingIndex(), true);
		} catch (RemoteException e) {
		}
	}

	public void onServiceDisconnected(ComponentName className) {
	}

	@Override
	protected void onListItemClick(ListView listView, View view, int position, long id) {
		try {
			// After a stop, play() opens the entry, even from a pause.
			ActivityUtils.playbackService.stop();
			ActivityUtils.playbackService.setPlayingIndex(position);
			ActivityUtils.playbackService.play();
		} catch (RemoteException e) {
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The binding is released only if onCreate made one.
		if (libraryBinding != null)
			ActivityUtils.unbindFromService(libraryBinding);
	}
}
