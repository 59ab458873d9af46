/*
 * On a click, opens the track browser with ACTION_EDIT and the "playlist" extra set to
 * "nowplaying".
 */
package com.maven.audioplayer;

import android.content.Intent;
import android.view.View;

import com.maven.list.TrackBrowserActivity;

class NowPlayingClickListener implements View.OnClickListener{

	final ControllerActivity activity;
	
	NowPlayingClickListener(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_EDIT);
		intent.setClass(activity, TrackBrowserActivity.class);
		intent.putExtra("playlist", "nowplaying");
		// Unlike the library button, this does not call finish, so the controller screen stays
		// beneath the browser.
		activity.startActivity(intent);
	}
}
