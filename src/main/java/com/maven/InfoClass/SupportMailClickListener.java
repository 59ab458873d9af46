/*
 * Builds a mailto URI from the support_mail string resource and starts a SENDTO intent, which
 * opens a mail app with that recipient filled in.
 */
package com.maven.InfoClass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.maven.audioplayer.R;

/** Starts a mail to the support address. */
class SupportMailClickListener implements View.OnClickListener {

	final CompanyInfoActivity activity;

	SupportMailClickListener(CompanyInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + activity.getString(R.string.support_mail))));
	}
}
