/*
 * Holds no state; its constructor takes an AnalyticsInstance and keeps nothing from it.
 */
package com.raltalix.nativeX;

/**
 * Made by ServiceFactory.createEventStore, which nothing calls.
 */
public final class EventStore {
    EventStore(AnalyticsInstance analyticsInstance) {
    }
}
