/*
 * Keeps the analytics instance's dispatcher as its service, read once at construction;
 * initializing does no further work.
 */
package com.raltalix.nativeX;

/**
 * Owns the service that sends stored hits; AnalyticsInstance starts it once every component is
 * ready.
 */
final class SessionTracker extends ManagedComponent {

    final Dispatcher service;

    SessionTracker(AnalyticsInstance analyticsInstance, ServiceFactory factory) {
        super(analyticsInstance);
        service = analyticsInstance.dispatcher;
    }

    @Override
    public void onInitialize() {
    }
}
