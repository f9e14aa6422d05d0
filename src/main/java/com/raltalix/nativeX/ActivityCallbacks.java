/*
 * An adapter base for lifecycle events: a listener overrides only the events it needs, and the
 * rest stay empty.
 */
package com.raltalix.nativeX;

import android.app.Activity;

/**
 * Activity lifecycle events that ActivityCallbackRegistrar hands on. Each method does nothing
 * unless overridden.
 */
public abstract class ActivityCallbacks {

    public void onActivityCreated(Activity activity) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivityChanged(Activity activity) {
    }
}
