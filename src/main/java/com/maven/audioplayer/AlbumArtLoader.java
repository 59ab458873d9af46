/*
 * Loads album art on the looper it is given, so the UI thread does not do the work. It passes the
 * bitmap to the activity's view handler as a message. Each MSG_LOAD_ALBUM_ART carries an
 * ArtRequest. A request for the album id loaded last time is skipped, unless that id is negative.
 */
package com.maven.audioplayer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.maven.list.ActivityUtils;

public class AlbumArtLoader extends Handler {

	private long lastAlbumId = -1;
	final ControllerActivity activity;

	public AlbumArtLoader(ControllerActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Every message sent here must carry an ArtRequest in obj, because this cast runs before
		// what is checked.
		long albumid = ((ArtRequest) msg.obj).albumId;
		long songid = ((ArtRequest) msg.obj).songId;
		// A negative album id always reloads, so art that was found by song alone is looked up
		// again on every request.
		if (msg.what == ControllerActivity.MSG_LOAD_ALBUM_ART
				&& (lastAlbumId != albumid || albumid < 0)) {

			// A delayed null MSG_ALBUM_ART clears the art after 300 ms unless a found bitmap replaces it
			// first.
			Message msg1 = activity.albumArtViewHandler.obtainMessage(
					ControllerActivity.MSG_ALBUM_ART, null);
			activity.albumArtViewHandler
					.removeMessages(ControllerActivity.MSG_ALBUM_ART);
			activity.albumArtViewHandler.sendMessageDelayed(msg1, 300);
			Bitmap bitmap = ActivityUtils.getArtwork(activity,
					songid, albumid);
			// If the album has no art, this tries the song alone and records -1, so the next
			// request reloads rather than matching.
			if (bitmap == null) {
				bitmap = ActivityUtils.getArtwork(activity, songid, -1);
				albumid = -1;
			}
			if (bitmap != null) {
				msg1 = activity.playbackHandler.obtainMessage(
						ControllerActivity.MSG_ALBUM_ART, bitmap);
				activity.albumArtViewHandler
						.removeMessages(ControllerActivity.MSG_ALBUM_ART);
				activity.albumArtViewHandler.sendMessage(msg1);
			}
			lastAlbumId = albumid;
		}
	}

}
