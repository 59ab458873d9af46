/*
 * Popup notice with update and later buttons and a don't-ask-again box. It opens the AskAgain
 * private preferences and an editor and keeps them in fields alongside the views, next to button
 * listeners built around this activity.
 */
package com.maven.InfoClass;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;

import com.maven.audioplayer.R;

public class NoticePopupActivity extends Activity {
	Button updateButton, laterButton;
	CheckBox dontAskAgainCheckBox;
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.popup_notice);
		// Set after setContentView so the popup spans the screen width but only the height of its
		// content.
		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		prefs = getSharedPreferences("AskAgain", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		updateButton = (Button) findViewById(R.id.btnUpdate);
		laterButton = (Button) findViewById(R.id.btnLater);
		dontAskAgainCheckBox = (CheckBox) findViewById(R.id.cbDontAskAgain);

		updateButton.setOnClickListener(new UpdateClickListener(this));
		laterButton.setOnClickListener(new LaterClickListener(this));
	}
}
