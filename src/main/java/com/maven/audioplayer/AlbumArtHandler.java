package com.maven.audioplayer;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class AlbumArtHandler extends Handler {

	final ControllerActivity activity;

	AlbumArtHandler(ControllerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		// Only MSG_ALBUM_ART is handled, with obj as the Bitmap; every other code is dropped.
		case ControllerActivity.MSG_ALBUM_ART:
			activity.albumArtView.setImageBitmap((Bitmap) msg.obj);
			activity.albumArtView.getDrawable().setDither(true);
			break;
		default:
			break;
		}
	}
}
