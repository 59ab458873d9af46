/*
 * On a click, closes the controller screen and opens the music browser in its place.
 */
package com.maven.audioplayer;

import android.content.Intent;
import android.view.View;

import com.maven.list.MusicBrowserActivity;

class LibraryClickListener implements View.OnClickListener{

	final ControllerActivity activity;
	
	LibraryClickListener(ControllerActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		Intent intent = new Intent(activity, MusicBrowserActivity.class);
		// finish only marks the activity to close, so the startActivity call after it still
		// launches the browser.
		activity.finish();
		activity.startActivity(intent);
	}

}
