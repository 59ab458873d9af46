/*
 * Once the playback service binds, asks the activity for a suggested new userset name and prefills
 * the prompt and the text field with it. When no name is available, the activity closes.
 */
package com.maven.EffectActivities;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.maven.audioplayer.R;
import com.maven.audioplayer.PlaybackServiceStub;

class UsersetServiceConnection implements ServiceConnection {
	final EQSaveUsersetActivity activity;

	UsersetServiceConnection(EQSaveUsersetActivity act) {
		activity = act;
	}

	public void onServiceConnected(ComponentName className, IBinder service) {
		activity.playbackService = PlaybackServiceStub.asInterface(service);
		String newName = activity.newUsersetName();
		if (newName != null) {
			String prompt = activity.getString(R.string.save_userset_prompt);
			prompt = String.format(prompt, newName);
			activity.prompt.setText(prompt);
			activity.nameInput.setText(newName);
			activity.nameInput.setSelection(newName.length());
			// The watcher is attached after setText, so the prefilled name does not run the
			// watcher's button update.
			activity.nameInput.addTextChangedListener(activity.nameWatcher);
		} else {
			activity.finish();
		}
	}

	public void onServiceDisconnected(ComponentName className) {
		activity.playbackService = null;
	}
}
