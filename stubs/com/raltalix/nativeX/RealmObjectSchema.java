/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

import io.realm.RealmFieldType;

public class RealmObjectSchema {

    /**
     * Both throw; Realm's schema adds the field and returns itself.
     */
    public RealmObjectSchema addField(String name, RealmFieldType type, boolean primaryKey, boolean indexed, boolean required) {
        throw new UnsupportedOperationException("No Realm core here");
    }

    public RealmObjectSchema addField(String name, RealmFieldType type, RealmObjectSchema linkTarget) {
        throw new UnsupportedOperationException("No Realm core here");
    }
}
