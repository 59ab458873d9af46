/*
 * On click, builds a view intent from the homepage_url string resource and starts whatever
 * activity handles it, leaving the info screen open underneath.
 */
package com.maven.InfoClass;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.maven.audioplayer.R;

/** Opens the homepage in a browser. */
class HomepageClickListener implements View.OnClickListener {

	final CompanyInfoActivity activity;

	HomepageClickListener(CompanyInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(activity.getString(R.string.homepage_url))));
	}
}
