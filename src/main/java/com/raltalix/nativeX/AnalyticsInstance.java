/*
 * Builds one analytics instance per process and holds its components; getInstance creates it
 * lazily under double-checked locking. The constructor wires each component to this instance in a
 * fixed order. Clock, dispatcher and logger come first so that later steps can log. Persistence
 * and settings follow, then the trackers, session manager, cache, throttler and client storage,
 * and last the session tracker's service is started. The getters return a component only after
 * checking that it exists and, for managed components, that initialize() has run.
 */
package com.raltalix.nativeX;

import android.content.Context;

public class AnalyticsInstance {

    /**
     * Volatile so that a thread that skips the lock in getInstance sees a fully built instance.
     */
    private static volatile AnalyticsInstance instance = null;
    final Dispatcher dispatcher;

    final Context appContext;
    public final Context mContext;
    public final Clock clock;
    final ClientStorage clientStorage;
    final Persistence persistence;
    final AnalyticsLogger logger;

    private final SessionManager sessionManager;
    public final Throttler throttler;
    private final GlobalTracker globalTracker;
    private final TrackerFactory analytics;
    private final Cache cache;
    private final SettingsStore settingsStore;
    private final EventTracker eventTracker;
    private final SessionTracker sessionTracker;

    private AnalyticsInstance(ServiceFactory factory) {

        // Both contexts come from the factory, where they are the same application context, so
        // mContext and appContext refer to one object.
        Context context = factory.applicationContext;
        Preconditions.checkNotNull(context, "Application context can't be null");
        Context applicationContext = factory.appContext;

        Preconditions.checkNotNull(applicationContext);
        this.mContext = context;

        this.appContext = applicationContext;
        this.clock = ClockProvider.getClock();
        this.dispatcher = ServiceFactory.createDispatcher(this);

        // The logger field is still null while the logger initializes, so LogHelper sends those
        // messages straight to logcat.
        AnalyticsLogger logger = new AnalyticsLogger(this);
        logger.initialize();
        this.logger = logger;

        getLogger().info(new StringBuilder(String.valueOf(Version.VERSION).length() + 134).append("Google Analytics ").append(Version.VERSION).append(" is starting up. To enable debug logging on a device run:\n  adb shell setprop log.tag.GAv4 DEBUG\n  adb logcat -s GAv4").toString());

        Persistence persistence = ServiceFactory.createDataStore(this);
        persistence.initialize();
        this.persistence = persistence;

        SettingsStore settingsStore = new SettingsStore(this);
        settingsStore.initialize();
        this.settingsStore = settingsStore;

        SessionTracker sessionTracker = new SessionTracker(this,factory);
        SessionManager sessionManager = ServiceFactory.createSessionManager(this);
        EventTracker eventTracker = new EventTracker(this);
        Cache cache = new Cache(this);
        Throttler throttler = new Throttler(this);
        // The handler reads the logger field when a failure happens, so the error goes to the
        // instance logger and is dropped only if that field is null.
        GlobalTracker globalTracker = GlobalTracker.getInstance(mContext);
        globalTracker.uncaughtExceptionHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public final void uncaughtException(Thread thread, Throwable th) {
                AnalyticsLogger analyticsLogger = AnalyticsInstance.this.logger;
                if (analyticsLogger != null) {
                    analyticsLogger.errorOne("Job execution failed", th);
                }
            }
        };
        this.globalTracker = globalTracker;
        TrackerFactory analytics = new TrackerFactory(this);
        // Each component is initialized before it is stored, so ensureServiceReady passes for
        // every stored field.
        sessionManager.initialize();
        this.sessionManager = sessionManager;
        eventTracker.initialize();
        this.eventTracker = eventTracker;
        cache.initialize();
        this.cache = cache;
        throttler.initialize();
        this.throttler = throttler;
        ClientStorage clientStorage = ServiceFactory.createClientStorage(this);
        clientStorage.initialize();
        this.clientStorage = clientStorage;
        sessionTracker.initialize();
        this.sessionTracker = sessionTracker;
        // Settings are read back through the new TrackerFactory's own instance reference, which
        // works only because settingsStore was initialized and assigned earlier. A stored setting,
        // if present, is copied into the factory before the factory is marked initialized.
        SettingsStore settings = analytics.analyticsInstance.getSettingsStore();
        settings.checkReady();
        if (settings.hasSetting()) {
            analytics.setting = settings.getSetting();
        }
        settings.checkReady();
        analytics.initialized = true;
        this.analytics = analytics;
        // Starting the session tracker's service comes last, so every field is already set when it
        // starts.
        this.sessionTracker.service.start();
    }

    public static AnalyticsInstance getInstance(Context context) {

        Preconditions.checkNotNull(context);

        // The first null check avoids locking once the instance exists; the second, inside the
        // lock, stops two threads that both saw null from each constructing an instance.
        if (instance == null) {
            synchronized (AnalyticsInstance.class) {
                if (instance == null) {
                    Clock clock = ClockProvider.getClock();
                    long elapsedRealtime = clock.elapsedRealtime();
                    ServiceFactory serviceFactory = new ServiceFactory(context);

                    instance = new AnalyticsInstance(serviceFactory);
                    TrackerFactory.onInstanceCreated();

                    // Construction time is measured with elapsedRealtime; for example, 250 ms
                    // against a threshold of 200 ms logs a warning that carries both numbers.
                    long elapsed = clock.elapsedRealtime() - elapsedRealtime;
                    long longValue = Config.slowInitThresholdMillis.value.longValue();
                    if (elapsed > longValue) {
                        instance.getLogger().warnTwo("Slow initialization (ms)", Long.valueOf(elapsed), Long.valueOf(longValue));
                    }
                }
            }
        }
        return instance;
    }

    public final TrackerFactory getAnalytics() {
        Preconditions.checkNotNull(this.analytics);
        Preconditions.checkState(this.analytics.initialized, "Analytics instance not initialized");
        return this.analytics;
    }

    /**
     * Shared guard for the component getters: it rejects a null component and one whose
     * initialize() has not completed.
     */
    static void ensureServiceReady(ManagedComponent managedComponent) {
        Preconditions.checkNotNull(managedComponent, "Analytics service not created/initialized");
        Preconditions.checkState(managedComponent.isInitialized(), "Analytics service not initialized");
    }

    public static void dispose(){
        GlobalTracker.dispose();
    }

    public final AnalyticsLogger getLogger() {
        ensureServiceReady(this.logger);
        return this.logger;
    }

    public final GlobalTracker getGlobalTracker() {
        // Unlike the other getters, this checks only for null, with no initialization check.
        Preconditions.checkNotNull(this.globalTracker);
        return this.globalTracker;
    }

    public final SessionTracker getSessionTracker() {
        ensureServiceReady(this.sessionTracker);
        return this.sessionTracker;
    }

    public final SettingsStore getSettingsStore() {
        ensureServiceReady(this.settingsStore);
        return this.settingsStore;
    }

    public final EventTracker getEventTracker() {
        ensureServiceReady(this.eventTracker);
        return this.eventTracker;
    }

    public final SessionManager getSessionManager() {
        ensureServiceReady(this.sessionManager);
        return this.sessionManager;
    }

    public final Cache getCache() {
        ensureServiceReady(this.cache);
        return this.cache;
    }

}
