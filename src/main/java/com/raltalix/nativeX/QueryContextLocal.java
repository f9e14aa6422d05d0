package com.raltalix.nativeX;

/** Per-thread {@link QueryContext} slot. */
public final class QueryContextLocal extends ThreadLocal<QueryContext> {
    QueryContextLocal() {}

    @Override
    protected final QueryContext initialValue() {
        return new QueryContext();
    }
}
