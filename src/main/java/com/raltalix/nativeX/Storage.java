/*
 * Wraps one private preferences file named storage behind a singleton. Every read and write
 * fetches that file again from the app container's context, so that context must be set before the
 * first call.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings (NAME, EMAIL, Subscribed, ...) in one preferences file. The file is looked up
 * on each call, so the instance can exist before the app's context does.
 */
public final class Storage {

    private static final Storage INSTANCE = new Storage();

    private Storage() {
    }

    public static Storage getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPreferences() {
        return AppContainer.of().mContext.getSharedPreferences("storage", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public void put(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following read sees the change even before it is saved.
        getPreferences().edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }
}
