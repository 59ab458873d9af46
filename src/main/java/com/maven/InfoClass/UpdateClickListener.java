package com.maven.InfoClass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens this package's store page and closes the popup. */
class UpdateClickListener implements View.OnClickListener {

	final NoticePopupActivity activity;

	UpdateClickListener(NoticePopupActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
		activity.finish();
	}
}
