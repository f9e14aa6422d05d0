package com.raltalix.nativeX;

import java.util.List;

/**
 * Mutable holder filled by {@link #set} and reset by {@link #clear}.
 */
public final class QueryContext {
    RealmThreadLocal realm;
    BaseRow row;
    ColumnInfo table;
    boolean ignoreCase;
    List<String> fieldNames;

    /**
     * Replaces all five fields together, so nothing from an earlier set survives.
     */
    public final void set(RealmThreadLocal realm, BaseRow row, ColumnInfo table, boolean ignoreCase, List<String> fieldNames) {
        this.realm = realm;
        this.row = row;
        this.table = table;
        this.ignoreCase = ignoreCase;
        this.fieldNames = fieldNames;
    }

    /**
     * Drops every reference and resets ignoreCase, so the holder keeps no realm or row alive.
     */
    public final void clear() {
        this.realm = null;
        this.row = null;
        this.table = null;
        this.ignoreCase = false;
        this.fieldNames = null;
    }
}
