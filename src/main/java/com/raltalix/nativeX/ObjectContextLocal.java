package com.raltalix.nativeX;

/** Per-thread {@link ObjectContext} slot. */
public final class ObjectContextLocal extends ThreadLocal<ObjectContext> {
    ObjectContextLocal() {}

    @Override
    protected final ObjectContext initialValue() {
        return new ObjectContext();
    }
}
