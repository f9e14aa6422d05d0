/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

public class RealmSchema {

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("No Realm core here");
    }

    /**
     * All throw; Realm's schema answers these from the open Realm.
     */
    public boolean contains(String className) {
        throw unsupported();
    }

    public RealmObjectSchema create(String className) {
        throw unsupported();
    }

    public RealmObjectSchema get(String className) {
        throw unsupported();
    }

    public ColumnInfo getColumnInfo(Class<?> clazz) {
        throw unsupported();
    }
}
