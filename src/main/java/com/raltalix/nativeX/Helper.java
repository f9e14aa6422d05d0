/*
 * The constructor takes both arguments but keeps no state from them.
 */
package com.raltalix.nativeX;

/**
 * Made by ServiceFactory.createHelper, which nothing calls.
 */
final class Helper {
    Helper(AnalyticsInstance analyticsInstance, ServiceFactory factory) {
    }
}
