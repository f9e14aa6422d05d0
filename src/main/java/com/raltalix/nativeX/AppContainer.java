/*
 * Process-wide holder for the Android context and the loaded AppConfig, shared through one eagerly
 * created instance.
 */
package com.raltalix.nativeX;

import android.content.Context;

public final class AppContainer {

    public static final AppContainer INSTANCE = new AppContainer();
    public Context mContext;
    public AppConfig config;
    private static final Storage storage = Storage.getInstance();

    private AppContainer() {}

    public static AppContainer of() {
        return INSTANCE;
    }


    /**
     * Removes the token retry counter key from Storage, so the next count starts fresh.
     */
    public static void clearTokenRetryCount() {
        storage.remove("TOKENRETRYCOUNT");
    }
}
