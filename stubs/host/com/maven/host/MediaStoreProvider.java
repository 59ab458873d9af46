/*
 * Stand-in for Android's media store, the host part that Robolectric lacks: a content provider
 * under the authority "media" whose audio rows come from scanning a music folder laid out as
 * artist/album/title.ext. Album art is the first image in the album's folder.
 */
package com.maven.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.robolectric.Robolectric;

public class MediaStoreProvider extends ContentProvider {
	private static final int MEDIA = 1, MEDIA_ID = 2, ALBUM_ART = 3, MEDIA_ART = 4;
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI("media", "external/audio/media", MEDIA);
		MATCHER.addURI("media", "external/audio/media/#", MEDIA_ID);
		MATCHER.addURI("media", "external/audio/albumart/#", ALBUM_ART);
		MATCHER.addURI("media", "external/audio/media/#/albumart", MEDIA_ART);
	}

	private static File root;
	private SQLiteDatabase db;

	/** Registers the media store over the given music folder. */
	public static MediaStoreProvider install(File musicFolder) {
		root = musicFolder;
		return Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	@Override
	public boolean onCreate() {
		db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, artist TEXT, album TEXT,"
				+ " _data TEXT, duration INTEGER, album_id INTEGER, mime_type TEXT, artist_id INTEGER,"
				+ " is_music INTEGER DEFAULT 1, is_ringtone INTEGER DEFAULT 0)");
		scan();
		return true;
	}

	private void scan() {
		List<File> files = new ArrayList<File>();
		collect(root, files);
		Map<String, Long> albums = new HashMap<String, Long>(), artists = new HashMap<String, Long>();
		for (File file : files) {
			String name = file.getName();
			int dot = name.lastIndexOf('.');
			String ext = name.substring(dot + 1).toLowerCase();
			File albumDir = file.getParentFile();
			File artistDir = albumDir.getParentFile();
			ContentValues values = new ContentValues();
			values.put("title", name.substring(0, dot));
			values.put("album", albumDir.getName());
			values.put("artist", artistDir == null ? "<unknown>" : artistDir.getName());
			values.put("_data", file.getAbsolutePath());
			values.put("duration", duration(file));
			values.put("mime_type", "audio/" + ext);
			values.put("album_id", idOf(albums, albumDir.getAbsolutePath()));
			values.put("artist_id", idOf(artists, String.valueOf(artistDir)));
			db.insert("audio", null, values);
		}
	}

	private static void collect(File dir, List<File> out) {
		File[] entries = dir.listFiles();
		if (entries == null)
			return;
		Arrays.sort(entries);
		for (File entry : entries) {
			if (entry.isDirectory())
				collect(entry, out);
			else if (entry.getName().toLowerCase().matches(".*\\.(wav|aif|aiff|mp3|ogg|flac)"))
				out.add(entry);
		}
	}

	private static long idOf(Map<String, Long> ids, String key) {
		Long id = ids.get(key);
		if (id == null) {
			id = Long.valueOf(ids.size() + 1);
			ids.put(key, id);
		}
		return id;
	}

	/** Length in milliseconds for the formats the JDK reads, 0 for the others. */
	private static long duration(File file) {
		try {
			AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
			return (long) (format.getFrameLength() * 1000L / format.getFormat().getFrameRate());
		} catch (Exception e) {
			// Formats the JDK audio reader cannot parse get duration 0 in this stub, whereas
			// Android's media scanner stores a measured length.
			return 0;
		}
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		switch (MATCHER.match(uri)) {
		case MEDIA:
			return db.query("audio", projection, selection, args, null, null, sort);
		case MEDIA_ID:
			return db.query("audio", projection, "_id=?", new String[] { uri.getLastPathSegment() },
					null, null, sort);
		default:
			// Only the audio list and single-item URIs are served here; Android's media store also
			// answers album, artist and other audio tables.
			throw new UnsupportedOperationException(uri.toString());
		}
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		if (MATCHER.match(uri) == MEDIA_ID)
			return db.update("audio", values, "_id=?", new String[] { uri.getLastPathSegment() });
		return db.update("audio", values, selection, args);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		String column, id;
		switch (MATCHER.match(uri)) {
		case ALBUM_ART:
			column = "album_id";
			id = uri.getLastPathSegment();
			break;
		case MEDIA_ART:
			column = "_id";
			id = uri.getPathSegments().get(3);
			break;
		default:
			throw new FileNotFoundException(uri.toString());
		}
		Cursor cursor = db.query("audio", new String[] { "_data" }, column + "=?", new String[] { id },
				null, null, null);
		try {
			if (cursor.moveToFirst()) {
				File[] images = new File(cursor.getString(0)).getParentFile().listFiles(
						(dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png)"));
				if (images != null && images.length > 0) {
					Arrays.sort(images);
					return ParcelFileDescriptor.open(images[0], ParcelFileDescriptor.MODE_READ_ONLY);
				}
			}
		} finally {
			cursor.close();
		}
		throw new FileNotFoundException(uri.toString());
	}

	@Override
	public String getType(Uri uri) {
		// This stub gives null for every URI, unlike Android's media provider, which reports a
		// MIME type for its audio URIs.
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Insert is refused here, and delete below likewise, unlike Android's media store, which
		// accepts both on audio rows.
		throw new UnsupportedOperationException(uri.toString());
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		throw new UnsupportedOperationException(uri.toString());
	}
}
