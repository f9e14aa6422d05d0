/*
 * Keeps one process-wide job runner for the analytics engine. getInstance creates it lazily under
 * the class lock. submit and schedule queue jobs on its single thread. dispose shuts the runner
 * down and forgets it, so the next getInstance builds a fresh one. Every job is wrapped by guard,
 * so a RuntimeException goes to the handler instead of ending the thread or silently stopping a
 * periodic job.
 */
package com.raltalix.nativeX;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs the analytics engine's jobs, one at a time, on its own thread. A job that throws goes to
 * uncaughtExceptionHandler.
 */
public final class GlobalTracker {

    /**
     * Null until the first getInstance and again after dispose; it is read and written only inside
     * the synchronized static methods.
     */
    private static GlobalTracker instance;
    public volatile Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
    /**
     * One thread, so jobs run in queue order and never overlap.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(KitExecutorService.daemonThreads("analytics"));

    private GlobalTracker() {
    }

    /**
     * The context is only checked for null; every caller gets the same instance.
     */
    public static synchronized GlobalTracker getInstance(Context context) {
        Preconditions.checkNotNull(context);
        if (instance == null) {
            instance = new GlobalTracker();
        }
        return instance;
    }

    public static synchronized void dispose() {
        if (instance != null) {
            // shutdown lets already queued one-off jobs finish and stops periodic ones; the
            // executor rejects later jobs sent to a kept reference to this instance.
            instance.executor.shutdown();
            instance = null;
        }
    }

    void submit(Runnable job) {
        executor.execute(guard(job));
    }

    void schedule(Runnable job, long periodMillis) {
        // The first run comes one period after the call: 30000 gives runs at 30 s, 60 s, and so
        // on.
        executor.scheduleAtFixedRate(guard(job), periodMillis, periodMillis, TimeUnit.MILLISECONDS);
    }

    private Runnable guard(final Runnable job) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    job.run();
                } catch (RuntimeException e) {
                    // The volatile field is read once into a local, so it cannot turn null between
                    // the check and the call. Errors that are not RuntimeExceptions are not caught
                    // here.
                    Thread.UncaughtExceptionHandler handler = uncaughtExceptionHandler;
                    if (handler != null) {
                        handler.uncaughtException(Thread.currentThread(), e);
                    }
                }
            }
        };
    }
}
