/*
 * Holds identifiers that several kits read: the app id and API key passed in, the installer
 * package looked up lazily and cached in memory, and an installation id created once and kept in
 * the "kit.preferences" file.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The identifiers the kits share: the API key, the installer of the app and this installation's
 * id.
 */
public final class Preferences {

    private final Context context;
    final String appIdentifier;
    public final String apiKey;
    private final ValueCache<String> installerPackageName = new MemoryValueCache<>();

    public Preferences(Context context, String appIdentifier, String apiKey) {
        // Keeping the application context means this object never holds on to an Activity.
        this.context = context.getApplicationContext();
        this.appIdentifier = appIdentifier;
        this.apiKey = apiKey;
    }

    /**
     * The package that installed the app, or "" when it was not installed by one.
     */
    public String getInstallerPackageName() {
        try {
            return installerPackageName.load(context, new ValueFactory<String>() {
                @Override
                public String create(Context context) {
                    String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    return installer == null ? "" : installer;
                }
            });
        } catch (Exception e) {
            // Any failure from the cache or the package manager also yields "", so callers never
            // get an exception.
            return "";
        }
    }

    /**
     * Made on first use and kept in the app's preferences.
     */
    public synchronized String getInstallationId() {
        SharedPreferences preferences = context.getSharedPreferences("kit.preferences", Context.MODE_PRIVATE);
        String id = preferences.getString("installation.id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences already return
            // the new id to the next call.
            preferences.edit().putString("installation.id", id).apply();
        }
        return id;
    }
}
