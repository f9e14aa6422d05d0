/*
 * Owns the analytics trackers. newTracker reads a tracking id from an XML resource, builds and
 * initializes a HitTracker, and adds it to a list. On every activity start, the callback
 * registered by attach walks that list. getInstance reaches the factory through the
 * AnalyticsInstance singleton, and options opens the private preferences file named by
 * SettingsStore.PREFERENCES.
 */
package com.raltalix.nativeX;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes the trackers of the analytics engine, each from an XML resource that names its
 * ga_trackingId.
 */
public final class TrackerFactory {

    final AnalyticsInstance analyticsInstance;
    public final SharedPreferences options;
    /** The stored app-level opt-out; while it is true the trackers send nothing. */
    Boolean setting;
    boolean initialized;
    /**
     * Copy-on-write, so the activity callback can iterate while another thread adds a tracker;
     * each iteration sees a snapshot.
     */
    private final List<HitTracker> trackers = new CopyOnWriteArrayList<>();
    private boolean attached;

    TrackerFactory(AnalyticsInstance analyticsInstance) {
        this.analyticsInstance = analyticsInstance;
        this.options = analyticsInstance.mContext.getSharedPreferences(SettingsStore.PREFERENCES, Context.MODE_PRIVATE);
    }

    public static TrackerFactory getInstance(Context context) {
        return AnalyticsInstance.getInstance(context).getAnalytics();
    }

    /**
     * Hook run once the engine has been built; nothing to do yet.
     */
    static void onInstanceCreated() {
    }

    /**
     * Lets the trackers see the app's activities, for automatic screen hits. Only the first call
     * registers.
     */
    public synchronized void attach(Application application) {
        // attach is synchronized, so this check and the set below stop a second registration even
        // when calls arrive at the same time.
        if (attached) {
            return;
        }
        attached = true;
        new ActivityCallbackRegistrar(application).registerCallback(new ActivityCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                for (HitTracker tracker : trackers) {
                    if (tracker.autoActivityTracking) {
                        // The screen name is the activity's fully qualified class name, e.g.
                        // com.renvotor.activities.InsideViewerActivity.
                        tracker.sendScreen(activity.getClass().getName());
                    }
                }
            }
        });
    }

    public HitTracker newTracker(int configResId) {
        HitTracker tracker = new HitTracker(analyticsInstance, this, readTrackingId(configResId));
        // Initialized before it joins the list, so the activity callback only ever reaches
        // initialized trackers.
        tracker.initialize();
        trackers.add(tracker);
        return tracker;
    }

    private String readTrackingId(int configResId) {
        try (XmlResourceParser parser = analyticsInstance.mContext.getResources().getXml(configResId)) {
            // Walks every parse event; the first start tag string whose name attribute is
            // ga_trackingId wins, and nextText returns its text, e.g. that element with text X
            // gives X.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    return parser.nextText();
                }
            }
        } catch (XmlPullParserException | IOException e) {
            // Parse and read failures become an unchecked IllegalArgumentException, so callers of
            // newTracker handle no checked exceptions.
            throw new IllegalArgumentException("Unreadable tracker configuration", e);
        }
        // Reached only when the document ends without a matching tag.
        throw new IllegalArgumentException("No ga_trackingId in the tracker configuration");
    }
}
