/*
 * Registers with an AnalyticsInstance through ManagedComponent's constructor; onInitialize is
 * empty, so initializing it changes nothing.
 */
package com.raltalix.nativeX;

/**
 * A component of the analytics engine with no work of its own yet.
 */
final class Throttler extends ManagedComponent {

    Throttler(AnalyticsInstance analyticsInstance) {
        super(analyticsInstance);
    }

    @Override
    public void onInitialize() {
    }
}
