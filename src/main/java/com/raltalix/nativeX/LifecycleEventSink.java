/*
 * Receives each activity lifecycle event together with the activity it concerns.
 */
package com.raltalix.nativeX;

import android.app.Activity;

interface LifecycleEventSink {
    void onLifecycleEvent(Activity activity, EventType type);
}
