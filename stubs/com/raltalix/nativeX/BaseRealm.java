/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.List;

public abstract class BaseRealm {
    static final ThreadLocalRealmObjectContext objectContext = new ThreadLocalRealmObjectContext();

    final long threadId = Thread.currentThread().getId();
    SharedRealm sharedRealm;
    RealmSchema schema;

    BaseRealm() {
    }

    /**
     * Ignores the configuration and opens nothing, though Realm's constructor opens the store that
     * every method below, throwing here, would read.
     */
    BaseRealm(RealmConfiguration configuration) {
    }

    private static UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException("No Realm core here");
    }

    void checkIfValid() {
        throw unsupported();
    }

    String getPath() {
        throw unsupported();
    }

    Table getTable(Class<?> clazz) {
        throw unsupported();
    }

    <E> E getObject(Class<E> clazz, long rowIndex, List<String> excludeFields) {
        throw unsupported();
    }

    Object get(Class<?> clazz, String className, UncheckedRow row) {
        throw unsupported();
    }

    <E> E createObject(Class<E> clazz, Object primaryKey, List<String> excludeFields) {
        throw unsupported();
    }

    <E> E createObject(Class<E> clazz, List<String> excludeFields) {
        throw unsupported();
    }

    <E> E copyToRealm(E object) {
        throw unsupported();
    }
}
