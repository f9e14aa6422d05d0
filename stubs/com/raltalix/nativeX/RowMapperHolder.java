/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

import io.realm.internal.Table;

final class RowMapperHolder {
    BaseRealm realm;
    Class<?> clazz;
    String className;
    Table table;
}
