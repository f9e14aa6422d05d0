/*
 * Sends each activity's start, resume, pause and stop to a LifecycleEventSink as a typed event,
 * and drives a BackgroundTimer alongside. A resume cancels any pending timeout, a pause asks the
 * timer to schedule one, and changed callbacks do nothing.
 */
package com.raltalix.nativeX;

import android.app.Activity;

final class ActivityLifecycleTracker extends ActivityCallbacks {
    private final LifecycleEventSink sink;
    private final BackgroundTimer timer;

    public ActivityLifecycleTracker(LifecycleEventSink sink, BackgroundTimer timer) {
        this.sink = sink;
        this.timer = timer;
    }

    @Override
    public final void onActivityChanged(Activity activity) {
        // no lifecycle event dispatched for this activity
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        sink.onLifecycleEvent(activity, EventType.START);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        sink.onLifecycleEvent(activity, EventType.RESUME);
        // Clearing the timer's idle flag here is what lets the next pause actually arm a timeout.
        timer.cancelTimer();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        sink.onLifecycleEvent(activity, EventType.PAUSE);
        timer.scheduleTimeout();
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        sink.onLifecycleEvent(activity, EventType.STOP);
    }
}
