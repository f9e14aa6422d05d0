/*
 * Keeps registered apps in a static name-to-instance map guarded by LOCK. getInstance returns the
 * one under the default name, and checkEncryption registers for the unlock broadcast while user
 * storage is locked.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.support.v4.os.UserManagerCompat;
import android.support.v4.util.ArrayMap;

import java.util.Map;

/**
 * One registered app, kept by name, with its application context.
 */
final class RegistrationManager {

    static final Object LOCK = new Object();
    /**
     * ArrayMap is not thread-safe, so every read or write of this map must hold LOCK, as
     * getInstance does.
     */
    static final Map<String, RegistrationManager> registrations = new ArrayMap<>();
    private static final String DEFAULT_NAME = "[DEFAULT]";

    private final Context applicationContext;

    RegistrationManager(Context context) {
        // Keeping the application context means the stored instance never holds on to an Activity.
        this.applicationContext = context.getApplicationContext();
    }

    /**
     * The default app; it fails until one is registered under the default name.
     */
    static RegistrationManager getInstance() {
        synchronized (LOCK) {
            RegistrationManager manager = registrations.get(DEFAULT_NAME);
            if (manager == null) {
                throw new IllegalStateException("Default app is not initialized in this process.");
            }
            return manager;
        }
    }

    Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * While the user's storage is still locked, waits for the unlock broadcast to check again.
     */
    void checkEncryption() {
        if (!UserManagerCompat.isUserUnlocked(applicationContext)) {
            UserUnlockReceiver.ensureRegistered(applicationContext);
        }
    }
}
