/*
 * Nulls the static instance field of AnalyticsManager, Fabric, AnalyticsInstance and PostHandler
 * by reflection, disposes GlobalTracker, and restores PostState to the values listed below: no
 * filter, no posts, the "Recent Posts" title and every flag false.
 */
package com.raltalix.nativeX;

import java.lang.reflect.Field;

import org.junit.rules.ExternalResource;

/**
 * Robolectric starts the app's Application before each test but keeps static state between
 * tests; this clears the app's process-wide state after each test, so the next test starts as a
 * new process would.
 */
public final class AppRule extends ExternalResource {

    @Override
    protected void after() {
        clear(AnalyticsManager.class, "instance");
        clear(Fabric.class, "instance");
        clear(AnalyticsInstance.class, "instance");
        GlobalTracker.dispose();
        clear(PostHandler.class, "instance");
        PostState.clearFilter();
        PostState.setPosts(null);
        PostState.setTitle("Recent Posts");
        PostState.setFetchingPosts(false);
        PostState.setEmptyResults(false);
        PostState.setEmptyRefresh(false);
        PostState.setSearchActive(false);
    }

    private static void clear(Class<?> owner, String name) {
        try {
            // getDeclaredField finds only fields declared on that class itself; a renamed or
            // missing field ends the run with an IllegalStateException.
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            // The null target means the field must be static.
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
