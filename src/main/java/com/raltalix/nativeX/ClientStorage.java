/*
 * Gives the analytics engine a stable client id kept across restarts. The first onInitialize
 * writes a random UUID to SettingsStore.PREFERENCES, and later runs read it back. getClientId
 * returns null until onInitialize has run.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The client id sent with every hit: made once and kept in the analytics preferences.
 */
public final class ClientStorage extends ManagedComponent {

    private String clientId;

    ClientStorage(AnalyticsInstance analyticsInstance) {
        super(analyticsInstance);
    }

    @Override
    public void onInitialize() {
        SharedPreferences preferences = tracker.mContext.getSharedPreferences(SettingsStore.PREFERENCES, Context.MODE_PRIVATE);
        clientId = preferences.getString("clientId", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString();
            // apply saves in the background. The id in memory is usable at once.
            preferences.edit().putString("clientId", clientId).apply();
        }
    }

    String getClientId() {
        return clientId;
    }
}
