/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

import io.realm.internal.Table;

public abstract class BaseRow implements Row {

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("No Realm core here");
    }

    /**
     * Always false, and every other accessor throws, where Realm's rows read and write the native
     * table.
     */
    public boolean isValid() {
        return false;
    }

    @Override
    public Table getTable() {
        throw unsupported();
    }

    @Override
    public long getIndex() {
        throw unsupported();
    }

    public long getLong(long columnIndex) {
        throw unsupported();
    }

    public String getString(long columnIndex) {
        throw unsupported();
    }

    public boolean getBoolean(long columnIndex) {
        throw unsupported();
    }

    public void setLong(long columnIndex, long value) {
        throw unsupported();
    }

    public void setString(long columnIndex, String value) {
        throw unsupported();
    }

    public void setNull(long columnIndex) {
        throw unsupported();
    }

    public void setBoolean(long columnIndex, boolean value) {
        throw unsupported();
    }

    public boolean isNullLink(long columnIndex) {
        throw unsupported();
    }

    public long getLink(long columnIndex) {
        throw unsupported();
    }

    public void setLink(long columnIndex, long value) {
        throw unsupported();
    }

    @Override
    public void nullifyLink(long columnIndex) {
        throw unsupported();
    }
}
