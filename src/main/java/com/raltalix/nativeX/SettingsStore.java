/*
 * Opens the analytics preferences on initialize and reads the opt-out flag; hasSetting and
 * getSetting need onInitialize to have run.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored app-level opt-out of the trackers ("appOptOut" in the analytics preferences).
 */
final class SettingsStore extends ManagedComponent {

    static final String PREFERENCES = "analytics";
    static final String OPT_OUT = "appOptOut";
    private SharedPreferences preferences;

    SettingsStore(AnalyticsInstance analyticsInstance) {
        super(analyticsInstance);
    }

    @Override
    public void onInitialize() {
        preferences = tracker.mContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    void checkReady() {
        ensureInitialized();
    }

    boolean hasSetting() {
        return preferences.contains(OPT_OUT);
    }

    /**
     * Gives false when unset, so only hasSetting tells an explicit false apart from no setting.
     */
    Boolean getSetting() {
        return preferences.getBoolean(OPT_OUT, false);
    }
}
