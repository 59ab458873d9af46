/*
 * Static helpers that the screens share. bindToService and unbindFromService count live bindings,
 * so playbackService is cleared only when the last screen unbinds. The media store helpers go
 * through query, which turns an unsupported query into null, and songRow, which positions on a
 * song's row. The dialog builders read the playback state or the saved presets, and handleResume
 * applies the window brightness and starts the notice popup once per process.
 */
package com.maven.list;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.InputStream;

import com.maven.Decoder.Decoder;
import com.maven.InfoClass.EqualizerSource;
import com.maven.InfoClass.NoticePopupActivity;
import com.maven.audioplayer.IPlaybackService;
import com.maven.audioplayer.R;

/**
 * Helpers shared by the screens: the service binding, media store reads, and the dialogs and
 * window settings of the menus.
 */
public final class ActivityUtils {
	/** Set while a screen is bound through bindToService. */
	public static IPlaybackService playbackService = null;

	/**
	 * Number of bindings made by bindToService and not yet undone; a failed bind is not counted.
	 */
	private static int bindingCount = 0;
	/**
	 * Static, so the popup appears at most once while this process lives.
	 */
	private static boolean noticeShown = false;

	private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");

	/**
	 * Starts the service so it outlives the screen, and binds to it. Returns null when the bind
	 * fails.
	 */
	public static LibraryBinding bindToService(Activity activity, ServiceConnection callback) {
		activity.startService(new Intent("com.maven.audioplayer.REMOTE_SERVICE"));
		LibraryBinding binding = new LibraryBinding(activity, callback);
		// bindService returning false means no connection will come, so the binding is dropped
		// without being counted.
		if (!activity.bindService(new Intent(IPlaybackService.class.getName()), binding, Context.BIND_AUTO_CREATE))
			return null;
		bindingCount++;
		return binding;
	}

	public static void unbindFromService(LibraryBinding binding) {
		// binding must come from bindToService, which counted it; each call lowers the count by
		// one.
		binding.context.unbindService(binding);
		// Another screen may still be bound, as the player is when the library opens it.
		if (--bindingCount == 0)
			playbackService = null;
	}

	public static Cursor query(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		try {
			// The resolver may also return null itself, so callers check for null either way.
			return context.getContentResolver().query(uri, projection, selection, selectionArgs, sortOrder);
		} catch (UnsupportedOperationException ex) {
			return null;
		}
	}

	/**
	 * Every song id of the media store in its own order; empty when there is none.
	 */
	public static long[] getAllSongIds(Context context) {
		Cursor cursor = query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[] { "_id" }, null, null, null);
		if (cursor == null)
			return new long[0];
		// Sized from getCount and filled in cursor order.
		long[] list = new long[cursor.getCount()];
		for (int i = 0; cursor.moveToNext(); i++)
			list[i] = cursor.getLong(0);
		cursor.close();
		return list;
	}

	/**
	 * The album's art, or with a negative albumId the art of the song itself; null when there is
	 * none.
	 */
	public static Bitmap getArtwork(Context context, long songId, long albumId) {
		Uri uri;
		// An albumId of 0 still counts as an album; only a negative value switches to the song's
		// own art.
		if (albumId >= 0)
			uri = ContentUris.withAppendedId(ALBUM_ART_URI, albumId);
		else
			uri = Uri.parse("content://media/external/audio/media/" + songId + "/albumart");
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception ex) {
			// Any failure, including missing art, yields null instead of an exception.
			return null;
		}
	}

	/**
	 * The media store row of the song at its first position, or null when there is none.
	 */
	private static Cursor songRow(Context context, long id, String[] projection) {
		Cursor cursor = query(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, "_id=?",
				new String[] { String.valueOf(id) }, null);
		// A cursor with no row is closed here, so a non-null result always sits on its first row.
		if (cursor != null && !cursor.moveToFirst()) {
			cursor.close();
			return null;
		}
		return cursor;
	}

	public static void showSongInfo(Activity activity, long id) {
		// The projection order fixes the getString and getInt indexes 0..4 used below.
		Cursor cursor = songRow(activity, id, new String[] { "title", "artist", "album", "duration", "_data" });
		if (cursor == null)
			return;
		String text = activity.getString(R.string.song_info_text, cursor.getString(0), cursor.getString(1),
				cursor.getString(2), Decoder.formatDurationMmSs(cursor.getInt(3)), cursor.getString(4));
		cursor.close();
		new AlertDialog.Builder(activity)
			.setTitle(R.string.song_information)
			.setMessage(text)
			.setPositiveButton(android.R.string.ok, null)
			.show();
	}

	/**
	 * Makes the song the default ringtone: its media row and the system setting.
	 */
	public static void setAsRingtone(Activity activity, long id) {
		Cursor cursor = songRow(activity, id, new String[] { "title" });
		if (cursor == null)
			return;
		String title = cursor.getString(0);
		cursor.close();

		ContentResolver resolver = activity.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(MediaStore.Audio.Media.IS_RINGTONE, "1");
		// The update marks the row as a ringtone; the system setting then points at that row's
		// content URI.
		resolver.update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values, "_id=?", new String[] { String.valueOf(id) });
		Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
		// Writing system settings needs the WRITE_SETTINGS permission.
		Settings.System.putString(resolver, Settings.System.RINGTONE, uri.toString());
		Toast.makeText(activity, activity.getString(R.string.ringtone_set, title), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Null when nothing plays, so the caller exits at once; otherwise a dialog whose Yes stops
	 * playback and the service and closes the activity.
	 */
	public static AlertDialog.Builder createExitDialog(Activity activity) {
		try {
			// A remote failure is treated like nothing playing, so the caller exits without
			// asking.
			if (playbackService == null || !playbackService.isPlaying())
				return null;
		} catch (RemoteException e) {
			return null;
		}
		return new AlertDialog.Builder(activity)
			.setMessage(R.string.exit_prompt)
			.setPositiveButton(R.string.dialog_yes, new ExitClickListener(activity))
			.setNegativeButton(R.string.dialog_no, null);
	}

	/**
	 * index is the popup row: the built-in presets of EQList come first, then the user presets.
	 */
	public static AlertDialog.Builder createDeletePresetDialog(Activity activity, int index) {
		EqualizerSource source = new EqualizerSource(activity.getSharedPreferences("SaveModule", Context.MODE_PRIVATE));
		// Turns the popup row into a user preset slot, e.g. 5 EQList entries and index 6 select
		// the second user preset name.
		String name = source.getUserPresetNames()[index - activity.getResources().getStringArray(R.array.EQList).length];
		return new AlertDialog.Builder(activity)
			.setMessage(activity.getString(R.string.delete_userset_prompt, name))
			.setPositiveButton(R.string.dialog_yes, new DeletePresetClickListener(activity, source, name, index))
			.setNegativeButton(R.string.dialog_no, null);
	}

	/**
	 * The main screen comes to the front: the window brightness, and the notice popup once per
	 * start unless "don't ask again" was ticked.
	 */
	public static void handleResume(Activity activity) {
		applyWindowStyle(activity);
		// The flag is set before the popup starts, so a quick second resume starts no second
		// popup.
		if (!noticeShown && !activity.getSharedPreferences("AskAgain", Context.MODE_PRIVATE).getBoolean("dontAskAgain", false)) {
			noticeShown = true;
			activity.startActivity(new Intent(activity, NoticePopupActivity.class));
		}
	}

	/**
	 * The saved "brightness" is already on SeekBarPreference's log scale (894 gives 1.0), so it
	 * goes to the window as it is, as SettingsActivity does.
	 */
	public static void applyWindowStyle(Activity activity) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		// Nothing changes when use_brightness is off, so a brightness set earlier on this window
		// stays.
		if (prefs.getBoolean("use_brightness", false)) {
			WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
			// -1, the value when no brightness was saved, leaves the window on the system
			// brightness.
			lp.screenBrightness = prefs.getFloat("brightness", -1);
			activity.getWindow().setAttributes(lp);
		}
	}
}
