/*
 * Runs a deferred flush once an activity starts. The constructor registers a lifecycle callback.
 * Each onActivityStarted call sets the started flag shared with FlushScheduler and, if
 * flushPending is set, submits flush to the executor.
 */
package com.raltalix.nativeX;

import android.annotation.TargetApi;
import android.app.Activity;

import java.util.concurrent.ExecutorService;

@TargetApi(14)
final class ActivityLifecycleFlusher extends FlushScheduler {

    final ExecutorService executorService;
    // Runs a pending flush once an activity has started
    private final ActivityCallbacks lifecycleCallback =
            new ActivityCallbacks() {
                @Override
                public final void onActivityStarted(Activity activity) {
                    // Set before checking flushPending, so the started state is recorded even when
                    // no flush is waiting.
                    started.set(true);
                    if (flushPending.get()) {
                        // flush runs on an executor thread rather than inside the lifecycle
                        // callback.
                        executorService.submit(
                                new Runnable() {
                                    @Override
                                    public final void run() {
                                        flush();
                                    }
                                });
                    }
                }
            };

    public ActivityLifecycleFlusher(ActivityCallbackRegistrar registrar, ExecutorService executorService) {
        this.executorService = executorService;
        // executorService is assigned before registering, so the callback finds it set whenever it
        // fires.
        registrar.registerCallback(lifecycleCallback);
    }
}
