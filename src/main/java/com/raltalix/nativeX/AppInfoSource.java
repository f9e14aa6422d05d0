/*
 * Bundles a context, preferences, app id and version name as final fields set once by the
 * constructor.
 */
package com.raltalix.nativeX;

import android.content.Context;

final class AppInfoSource {
    final Context context;
    final Preferences settings;

    final String appId;
    final String versionName;

    public AppInfoSource(Context context, Preferences settings, String appId, String versionName) {
        this.context = context;
        this.settings = settings;
        this.appId = appId;
        this.versionName = versionName;
    }
}
