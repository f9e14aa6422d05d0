/*
 * Turns a parameter map into a HitPayload carrying the tracking id, client id and timestamp. On
 * the GlobalTracker thread, it writes the payload to Persistence and, when autoTracking is set,
 * asks the Dispatcher to send. factory.setting is checked before any work is done.
 * enableExceptionReporting chains a default uncaught-exception handler that writes a fatal error
 * hit on the crashing thread before passing the exception on.
 */
package com.raltalix.nativeX;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits under one tracking id: each hit is stored in the engine's local queue
 * (Persistence) and sent by its Dispatcher.
 */
public final class HitTracker extends ManagedComponent {

    private final TrackerFactory factory;
    private final String trackingId;
    /**
     * When true, each hit is sent as soon as it is stored; otherwise it waits for the periodic
     * dispatch.
     */
    public boolean autoTracking;
    boolean autoActivityTracking;
    /**
     * Stops the crash handler from being installed twice. It is never reset, so a later call with
     * false leaves the handler in place.
     */
    private boolean exceptionReporting;

    HitTracker(AnalyticsInstance analyticsInstance, TrackerFactory factory, String trackingId) {
        super(analyticsInstance);
        this.factory = factory;
        this.trackingId = trackingId;
    }

    @Override
    public void onInitialize() {
    }

    /**
     * Nothing is sent while the app is opted out.
     */
    public void send(Map<String, String> params) {
        // Boolean.TRUE.equals treats a null setting as not opted out.
        if (Boolean.TRUE.equals(factory.setting)) {
            return;
        }
        // Built on the caller's thread, so the timestamp and the copy of params date from the
        // call, not from when the job runs.
        final HitPayload hit = payload(params);
        tracker.getGlobalTracker().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // A failed write is logged and the hit is dropped; no dispatch follows.
                    getPersistence().store(hit);
                } catch (IOException e) {
                    warnOne("Cannot store the hit", e);
                    return;
                }
                // Read when the job runs, not when send was called.
                if (autoTracking) {
                    tracker.dispatcher.dispatch();
                }
            }
        });
    }

    private HitPayload payload(Map<String, String> params) {
        Map<String, String> extras = new HashMap<>(params);
        // The hit type is taken out of the extras so it is stored once, as t. A missing type
        // becomes "event".
        String hitType = extras.remove("&t");
        // Replaces any cid the caller supplied.
        extras.put("cid", getClientStorage().getClientId());
        return new HitPayload(trackingId, hitType == null ? "event" : hitType, false, tracker.clock.currentTimeMillis(), extras);
    }

    /**
     * Stores a fatal error hit for an uncaught exception, then hands it to the handler that was
     * installed before.
     */
    public void enableExceptionReporting(boolean enable) {
        if (!enable || exceptionReporting) {
            return;
        }
        exceptionReporting = true;
        // Captured once; the new handler wraps whatever handler was the default at this moment.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    // The hit is stored directly on the crashing thread instead of being queued on
                    // the GlobalTracker thread, and without send's opt-out check.
                    getPersistence().store(payload(new ErrorHitBuilder().setDescription(throwable.toString()).setFatal(true).build()));
                } catch (IOException e) {
                    warnOne("Cannot store the crash", e);
                }
                // With no earlier handler, nothing further is done with the exception here.
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    /**
     * When enabled, a screen hit is sent each time an activity starts.
     */
    public void enableAutoActivityTracking(boolean enable) {
        autoActivityTracking = enable;
    }

    void sendScreen(String screenName) {
        // Goes through send, so the opt-out check and autoTracking both apply.
        send(new ContentHitBuilder().set("&cd", screenName).build());
    }
}
