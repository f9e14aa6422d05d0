/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every member throws UnsupportedOperationException here, including those whose comments promise
 * an index or -1, whereas Realm's Table carries each operation out against its native core.
 */
public class Table {
    public long nativePtr;

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("No Realm core here");
    }

    public static long nativeFindFirstInt(long tablePtr, long columnIndex, long value) {
        throw unsupported();
    }

    public static long nativeAddEmptyRow(long tablePtr, long rows) {
        throw unsupported();
    }

    public static void nativeSetLong(long tablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw unsupported();
    }

    public static void nativeSetString(long tablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw unsupported();
    }

    public static void nativeSetNull(long tablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw unsupported();
    }

    public static void nativeSetBoolean(long tablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw unsupported();
    }

    public static void nativeSetLink(long tablePtr, long columnIndex, long rowIndex, long targetRowIndex, boolean isDefault) {
        throw unsupported();
    }

    public static void nativeNullifyLink(long tablePtr, long columnIndex, long rowIndex) {
        throw unsupported();
    }

    public boolean nativeHasSameSchema(long tablePtr, long otherTablePtr) {
        throw unsupported();
    }

    public String getName() {
        throw unsupported();
    }

    public long getColumnCount() {
        throw unsupported();
    }

    public String getColumnName(long columnIndex) {
        throw unsupported();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw unsupported();
    }

    public boolean hasPrimaryKey() {
        throw unsupported();
    }

    public long getPrimaryKey() {
        throw unsupported();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw unsupported();
    }

    /** Row index of the first null in the column, or -1. */
    public long findFirstNull(long columnIndex) {
        throw unsupported();
    }

    /** Whether the column has a search index. */
    public boolean hasSearchIndex(long columnIndex) {
        throw unsupported();
    }

    /** Column index by name. */
    public long getColumnIndex(String columnName) {
        throw unsupported();
    }

    /** The table a link column points at. */
    public Table getLinkTarget(long columnIndex) {
        throw unsupported();
    }

    /** The row at an index. */
    public UncheckedRow getUncheckedRow(long rowIndex) {
        throw unsupported();
    }

    /** Row index of the first row whose column holds the value, or -1. */
    public long findFirstLong(long columnIndex, long value) {
        throw unsupported();
    }

    /** Adds a row with a primary key and returns its index. */
    public long addEmptyRowWithPrimaryKey(Object primaryKey, boolean isDefault) {
        throw unsupported();
    }

    /** Checks the table may be written. */
    public void checkImmutable() {
        throw unsupported();
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value) {
        throw unsupported();
    }

    public void setLong(long columnIndex, long rowIndex, long value) {
        throw unsupported();
    }

    public void setString(long columnIndex, long rowIndex, String value) {
        throw unsupported();
    }

    /** Sets a cell to null. */
    public void setNull(long columnIndex, long rowIndex) {
        throw unsupported();
    }
}
