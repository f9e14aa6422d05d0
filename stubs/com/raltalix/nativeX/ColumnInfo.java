/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

import io.realm.internal.Table;

import java.util.Map;

public abstract class ColumnInfo {
    protected Map<String, Long> indicesMap;
    /** The same map under its other name. */
    protected Map<String, Long> axk;

    protected long getColumnIndex(String path, Table table, String className, String columnName) {
        return table.cp(columnName);
    }

    protected long getValidColumnIndex(String path, Table table, String className, String columnName) {
        return getColumnIndex(path, table, className, columnName);
    }

    protected long a(String path, Table table, String className, String columnName) {
        return getColumnIndex(path, table, className, columnName);
    }

    public abstract void copyColumnInfoFrom(ColumnInfo src);

    /** copy() under its other name. */
    public ColumnInfo qa() {
        return copy();
    }

    public ColumnInfo copy() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
