/*
 * Scratch holder for what a model proxy needs while it is built: the realm, row, column info,
 * default-value flag and excluded fields, all filled in one call and all emptied in one call.
 */
package com.raltalix.nativeX;

import java.util.List;

/**
 * Mutable holder filled by {@link #set} and reset by {@link #clear}.
 */
public final class RealmObjectContext {
    /**
     * The fields are package-private and read directly; they hold whatever the last set or clear
     * left in them.
     */
    BaseRealm realm;
    BaseRow row;
    ColumnInfo columnInfo;
    boolean acceptDefaultValue;
    List<String> excludeFields;

    /**
     * Replaces all five fields together, so nothing from an earlier set survives.
     */
    public final void set(BaseRealm realm, BaseRow row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        this.realm = realm;
        this.row = row;
        this.columnInfo = columnInfo;
        this.acceptDefaultValue = acceptDefaultValue;
        this.excludeFields = excludeFields;
    }

    /**
     * Drops every reference and resets acceptDefaultValue, so the holder keeps no realm or row
     * alive.
     */
    public final void clear() {
        this.realm = null;
        this.row = null;
        this.columnInfo = null;
        this.acceptDefaultValue = false;
        this.excludeFields = null;
    }
}
