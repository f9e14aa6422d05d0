/*
 * Supplies the app id the kits send, equal to the package name, so it is stable across builds.
 */
package com.raltalix.nativeX;

import android.content.Context;

public final class AppIdentifiers {

    private AppIdentifiers() {
    }

    /**
     * The app's id towards the kits' servers: its package name.
     */
    public static String getAppId(Context context) {
        return context.getPackageName();
    }
}
