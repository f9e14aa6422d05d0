/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

import io.realm.internal.Table;

import java.util.Map;

public abstract class ColumnInfo {
    protected Map<String, Long> indicesMap;

    /**
     * No missing-column check; Realm throws RealmMigrationNeededException when the index is -1.
     */
    protected long getValidColumnIndex(String path, Table table, String className, String columnName) {
        return table.getColumnIndex(columnName);
    }

    public abstract void copyColumnInfoFrom(ColumnInfo src);

    public ColumnInfo copy() {
        try {
            return (ColumnInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
