/*
 * A kit that starts in two phases. shouldInitialize creates the event sink and vetoes the kit if
 * its files can't be opened. doInBackground then waits for settings and configures the sink with
 * them and the app id. Custom events go straight to the sink and are dropped while it is null.
 */
package com.raltalix.nativeX;

import java.io.IOException;

/**
 * The analytics kit. Its event sink exists from the moment Fabric starts the kit, so the first
 * screen's events are kept; the settings, once loaded, tell it where to send them.
 */
public final class AnalyticsTracker extends Kit<Boolean> {

    /** Null when the kit could not open its files; events are then skipped. */
    public SessionEventSink eventSink;

    public static AnalyticsTracker getInstance() {
        return Fabric.getKit(AnalyticsTracker.class);
    }

    public void logCustom(CustomEvent event) {
        // Null is rejected even when there is no sink, so the misuse shows up whatever the
        // start-up outcome.
        if (event == null) {
            throw new NullPointerException("event must not be null");
        }
        if (eventSink != null) {
            eventSink.logCustom(event);
        }
    }

    @Override
    public boolean shouldInitialize() {
        try {
            eventSink = new SessionEventSink(context, idManager, fabric.activityLifecycleManager);
        } catch (IOException e) {
            Fabric.getLogger().logDebug("Answers", "Cannot open the event files: " + e);
            return false;
        }
        return true;
    }

    @Override
    public Boolean doInBackground() {
        // Blocks until the settings manager has data; a null result leaves the sink unconfigured
        // and the kit returns false.
        RealmQueryState settings = (RealmQueryState) SettingsManager.getInstance().awaitData();
        if (settings == null) {
            return false;
        }
        eventSink.configure(settings.sort, AppIdentifiers.getAppId(context));
        return true;
    }

    @Override
    public String getIdentifier() {
        return "com.renvotor:answers";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }
}
