/*
 * Notifies the registered TimeoutListeners once, 5000 ms after a pause, unless cancelTimer runs
 * first. scheduleTimeout arms only when enabled and not idle, and then marks itself idle, so a
 * second pause without a resume in between does nothing. The pending future is kept in an
 * AtomicReference, which the task clears before it notifies the listeners.
 */
package com.raltalix.nativeX;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

final class BackgroundTimer {

    final List<TimeoutListener> listeners = new ArrayList<>();
    volatile boolean enabled = true;
    final ScheduledExecutorService executor;
    final AtomicReference<ScheduledFuture<?>> pendingTimeout = new AtomicReference<>();
    /**
     * Starts true, so nothing is scheduled until cancelTimer has run at least once.
     */
    boolean idle = true;

    public BackgroundTimer(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    void scheduleTimeout() {
        if (!enabled || idle) {
            return;
        }

        idle = true;
        try {
            pendingTimeout.compareAndSet(null, executor.schedule(
                    new Runnable() {
                        @Override
                        public final void run() {
                            pendingTimeout.set(null);
                            for (TimeoutListener listener : listeners) {
                                listener.onTimeout();
                            }
                        }
                    }, 5000, TimeUnit.MILLISECONDS));
        } catch (RejectedExecutionException ex) {
            Fabric.getLogger();
        }

    }

    void cancelTimer() {
        idle = false;

        final ScheduledFuture<?> task = pendingTimeout.getAndSet(null);
        if (task != null) {
            // cancel(false) does not interrupt a task that is already running, so listeners that
            // have started still finish.
            task.cancel(false);
        }
    }
}
