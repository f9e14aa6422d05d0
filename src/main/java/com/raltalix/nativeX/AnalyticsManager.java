package com.raltalix.nativeX;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.RenvoTor.R;

/**
 * Singleton manager to create and initialize trackers that may use in various parts of app. Later
 * use {@link #getAppTracker()} and {@link #getGlobalTracker()} to fetch trackers for usage.
 */
@SuppressLint("StaticFieldLeak")
public final class AnalyticsManager {

    /**
     * The single instance is created only by initialize, and both static accessors are
     * synchronized.
     */
    private static AnalyticsManager instance; // Singleton instance reference.
    private HitTracker appTracker; // Tracker of this app.
    private HitTracker globalTracker;

    private final Application application;
    public final Context mContext; // Application context

    /**
     * Private constructor prevents other classes from instantiating.
     */
    private AnalyticsManager(Application app) {
        application = app;
        // Only the application and its context are held by the static instance.
        mContext = app.getApplicationContext();
    }

    /**
     * Initialization method that should be called before calling {@link #getInstance()} to fetch
     * the class instance.
     */
    public static synchronized void initialize(Application app) {
        // initialize may run only once, and a second call throws.
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }
        instance = new AnalyticsManager(app);
    }

    /**
     * Returns instance of this class which should be fetched after calling
     * {@link #initialize(Application)}.
     *
     * @return Instance of this class
     * @throws IllegalStateException if call to {@link #initialize(Application)} was not made
     * before.
     */
    public static synchronized AnalyticsManager getInstance() {
        // Any use before initialize throws instead of returning null.
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    /**
     * Returns the global tracker, creating it on first use.
     */
    public HitTracker getGlobalTracker() {
        // Created on the first call and reused for the manager's lifetime.
        if (globalTracker == null) {
            globalTracker = createTrackerBuilder()
                    .newTracker(R.xml.global_tracker);
            configureTracker(globalTracker);
        }
        return globalTracker;
    }

    /**
     * Returns the tracker of this app, creating it on first use.
     */
    public HitTracker getAppTracker() {
        if (appTracker == null) {
            appTracker = createTrackerBuilder()
                    .newTracker(R.xml.app_tracker);
            configureTracker(appTracker);
        }
        return appTracker;
    }

    /**
     * Method to create generic type builder based on app application context. This has been kept as generic as possible.
     *
     * @return A valid instance of and {@link TrackerFactory}
     */
    private TrackerFactory createTrackerBuilder() {
        // Create a new builder with application context.
        TrackerFactory builder = TrackerFactory.getInstance(mContext);
        builder.options.edit().commit();
        // Attach the application instance.
        builder.attach(application);
        // The builder has the application attached before it creates a tracker.
        return builder;
    }

    /**
     * Method to configure tracker and apply default logic while implementing.
     *
     * @param tracker Valid instance of and {@link HitTracker}
     */
    private static void configureTracker(HitTracker tracker) {
        // Both trackers get the same settings: automatic tracking, exception reporting and
        // activity tracking.
        tracker.autoTracking = true;
        tracker.enableExceptionReporting(true);
        tracker.enableAutoActivityTracking(true);
    }
}
