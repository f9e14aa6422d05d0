/*
 * Builds a SessionEvent for each custom, predefined or activity lifecycle call and passes it to a
 * SessionFilesListener through one single-thread daemon executor. The constructor puts every part
 * on that same executor: the files listener, a background timer whose timeout calls flush, a
 * lifecycle tracker registered through the registrar, and a flusher that configure asks for a
 * flush. Since settings, events and flushes all pass through that one thread, the listener never
 * runs two calls at once and needs no locks.
 */
package com.raltalix.nativeX;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Where the analytics kit's events go: each is handed, in order, to the session listener on the
 * sink's own thread. Activity lifecycle events come in through ActivityLifecycleTracker; five
 * seconds in the background, or the first activity start after the settings arrive, flush it.
 */
public final class SessionEventSink implements LifecycleEventSink {

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(KitExecutorService.daemonThreads("answers-events"));
    private final SessionListener listener;
    private final FlushScheduler flusher;

    SessionEventSink(Context context, Preferences preferences, ActivityCallbackRegistrar registrar) throws IOException {
        listener = new SessionFilesListener(context, deviceInfo(context, preferences), executor);
        BackgroundTimer timer = new BackgroundTimer(executor);
        timer.listeners.add(new TimeoutListener() {
            @Override
            public void onTimeout() {
                flush();
            }
        });
        registrar.registerCallback(new ActivityLifecycleTracker(this, timer));
        flusher = new ActivityLifecycleFlusher(registrar, executor);
    }

    /**
     * Built once per sink: a random id made here, the installation id, the secure Android id, the
     * instance id, OS release, model, and the app's version code and name; without package info
     * both versions stay null.
     */
    private static DeviceInfo deviceInfo(Context context, Preferences preferences) {
        String versionCode = null;
        String versionName = null;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = Integer.toString(info.versionCode);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Fabric.getLogger().logDebug("Answers", "No package info: " + e);
        }
        return new DeviceInfo(context.getPackageName(), UUID.randomUUID().toString(), preferences.getInstallationId(),
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), null, null, null,
                AppUtils.getInstanceIdentifier(context), Build.VERSION.RELEASE, Build.MODEL, versionCode, versionName);
    }

    public void logContentView(ContentViewEvent event) {
        logPredefined(event);
    }

    public void logSearch(SearchSpec event) {
        logPredefined(event);
    }

    public void logShare(ShareSpec event) {
        logPredefined(event);
    }

    void logCustom(CustomEvent event) {
        SessionEvent data = new SessionEvent(EventType.CUSTOM);
        data.customName = event.eventName;
        data.customAttributes = strings(event.customAttributes);
        submit(data);
    }

    private void logPredefined(Event<?> event) {
        SessionEvent data = new SessionEvent(EventType.PREDEFINED);
        data.predefinedName = event.getEventType();
        // The attribute map is copied, so later changes to the event do not alter what is queued.
        data.predefinedAttributes = new HashMap<>(event.predefinedAttributes.attributeMap);
        data.customAttributes = strings(event.customAttributes);
        submit(data);
    }

    /**
     * Each value becomes text through String.valueOf, e.g. Integer 3 becomes "3" and a null value
     * becomes "null".
     */
    private static Map<String, String> strings(Attributes attributes) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, Object> entry : attributes.attributeMap.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return strings;
    }

    @Override
    public void onLifecycleEvent(Activity activity, EventType type) {
        SessionEvent data = new SessionEvent(type);
        // Only the class name is kept, so the queued event holds no reference to the activity.
        data.internalAttributes = Collections.<String, Object>singletonMap("activity", activity.getClass().getName());
        submit(data);
    }

    private void submit(final SessionEvent data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onEvent(data);
            }
        });
    }

    /**
     * Applies the settings, then flushes once an activity has started.
     */
    void configure(final SessionConfig config, final String appId) {
        // Queued like the events, so events submitted before this call are handled under the old
        // state and later ones under the new settings.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onConfigured(config, appId);
            }
        });
        flusher.requestFlush(this);
    }

    /**
     * Sends the events queued so far, if the settings name where to.
     */
    void flush() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listener.onFlush();
            }
        });
    }
}
