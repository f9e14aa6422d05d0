/*
 * A ManagedComponent bound to an AnalyticsInstance, whose onInitialize does nothing, so
 * initializing it has no effect.
 */
package com.raltalix.nativeX;

/**
 * A component of the analytics engine with no work of its own yet.
 */
final class EventTracker extends ManagedComponent {

    EventTracker(AnalyticsInstance analyticsInstance) {
        super(analyticsInstance);
    }

    @Override
    public void onInitialize() {
    }
}
