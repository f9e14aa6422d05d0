/*
 * Bundles nine final values from one parsed result: an id, schema, table, index, column, sort,
 * filter, flags and a limit, all fixed once in the constructor.
 */
package com.raltalix.nativeX;

/**
 * Immutable holder of the values produced by a {@link ResponseParser}.
 */
public final class RealmQueryState {
    public final long auxId;
    public final RealmSchemaInfo schema;
    public final RealmTableInfo table;
    public final RealmColumnInfo index;
    public final RealmColumn column;
    public final SessionConfig sort;
    public final RealmFilterSpec filter;
    public final int flags;
    public final int limit;

    /**
     * Each argument is stored as given with no checks, so null references and any int for flags or
     * limit pass through unchanged.
     */
    public RealmQueryState(long auxId, RealmSchemaInfo schema, RealmTableInfo table,
                    RealmColumnInfo index, RealmColumn column,
                    SessionConfig sort, RealmFilterSpec filter, int flags, int limit) {
        this.auxId = auxId;
        this.schema = schema;
        this.table = table;
        this.index = index;
        this.column = column;
        this.flags = flags;
        this.limit = limit;
        this.sort = sort;
        this.filter = filter;
    }
}
