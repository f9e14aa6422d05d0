/*
 * Gives every thread its own RealmObjectContext, built by initialValue on that thread's first get,
 * so no two threads share one.
 */
package com.raltalix.nativeX;

/** Per-thread {@link RealmObjectContext} slot. */
public final class ThreadLocalRealmObjectContext extends ThreadLocal<RealmObjectContext> {
    ThreadLocalRealmObjectContext() {}

    @Override
    protected final RealmObjectContext initialValue() {
        return new RealmObjectContext();
    }
}
