/*
 * Captures the application context for AnalyticsInstance and creates its components. Each static
 * create method builds one component bound to the given instance, and createHelper also passes in
 * this factory.
 */
package com.raltalix.nativeX;

import android.content.Context;

public final class ServiceFactory {

    final Context appContext;

    final Context applicationContext;

    public ServiceFactory(Context context) {

        Preconditions.checkNotNull(context);

        // Resolves the passed context to its application context, so both fields hold that same
        // object rather than the caller's context.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext, "Application context can't be null");
        this.applicationContext = applicationContext;
        this.appContext = this.applicationContext;
    }

    final Helper createHelper(AnalyticsInstance analyticsInstance) {
        return new Helper(analyticsInstance, this);
    }

    protected static SessionManager createSessionManager(AnalyticsInstance analyticsInstance) {
        return new SessionManager(analyticsInstance);
    }

    protected static Dispatcher createDispatcher(AnalyticsInstance analyticsInstance) {
        return new Dispatcher(analyticsInstance);
    }

    public static EventStore createEventStore(AnalyticsInstance analyticsInstance) {
        return new EventStore(analyticsInstance);
    }

    public static ClientStorage createClientStorage(AnalyticsInstance analyticsInstance) {
        return new ClientStorage(analyticsInstance);
    }

    public static Persistence createDataStore(AnalyticsInstance analyticsInstance) {
        return new Persistence(analyticsInstance);
    }

}
