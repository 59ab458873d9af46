/*
 * Host part that Robolectric lacks: Android lets an app that targets an SDK below 21 start and bind
 * services with implicit intents, as this app does; Robolectric refuses every implicit one.
 */
package com.maven.host;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

@Implements(className = "android.app.ContextImpl")
public class ShadowLegacyContextImpl extends ShadowContextImpl {
	@Override
	protected void validateServiceIntent(Intent intent) {
		// Below 21 an implicit intent passes silently, where Android would log a warning.
		if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion >= 21)
			super.validateServiceIntent(intent);
	}
}
