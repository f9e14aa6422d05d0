/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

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

    public long qu() {
        return getColumnCount();
    }

    public long getColumnCount() {
        throw unsupported();
    }

    public String M(long columnIndex) {
        return getColumnName(columnIndex);
    }

    public String getColumnName(long columnIndex) {
        throw unsupported();
    }

    public RealmFieldType N(long columnIndex) {
        return getColumnType(columnIndex);
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw unsupported();
    }

    public boolean qH() {
        return hasPrimaryKey();
    }

    public boolean hasPrimaryKey() {
        throw unsupported();
    }

    public long qG() {
        return getPrimaryKey();
    }

    public long getPrimaryKey() {
        throw unsupported();
    }

    public boolean Y(long columnIndex) {
        return isColumnNullable(columnIndex);
    }

    public boolean isColumnNullable(long columnIndex) {
        throw unsupported();
    }

    /** Row index of the first null in the column, or -1. */
    public long af(long columnIndex) {
        throw unsupported();
    }

    /** Whether the column has a search index. */
    public boolean ae(long columnIndex) {
        throw unsupported();
    }

    /** Column index by name. */
    public long cp(String columnName) {
        throw unsupported();
    }

    /** The table a link column points at. */
    public Table aa(long columnIndex) {
        throw unsupported();
    }

    /** The row at an index. */
    public UncheckedRow ab(long rowIndex) {
        throw unsupported();
    }

    /** Row index of the first row whose column holds the value, or -1. */
    public long g(long columnIndex, long value) {
        throw unsupported();
    }

    /** Adds a row with a primary key and returns its index. */
    public long n(Object primaryKey, boolean isDefault) {
        throw unsupported();
    }

    /** Checks the table may be written. */
    public void qy() {
        throw unsupported();
    }

    public void a(long columnIndex, long rowIndex, boolean value) {
        throw unsupported();
    }

    public void b(long columnIndex, long rowIndex, long value) {
        throw unsupported();
    }

    public void b(long columnIndex, long rowIndex, String value) {
        throw unsupported();
    }

    /** Sets a cell to null. */
    public void f(long columnIndex, long rowIndex) {
        throw unsupported();
    }
}
