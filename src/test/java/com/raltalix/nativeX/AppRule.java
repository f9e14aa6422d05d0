package com.raltalix.nativeX;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;

/**
 * Robolectric starts the app's Application before each test but keeps static state between
 * tests; this clears the one-per-process analytics singletons after each test, so the next
 * start is a fresh one.
 */
public final class AppRule extends ExternalResource {

    @Override
    protected void after() {
        clear(AnalyticsManager.class, "instance");
        clear(Fabric.class, "instance");
        clear(AnalyticsInstance.class, "instance");
        GlobalTracker.dispose();
    }

    private static void clear(Class<?> owner, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
