/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

final class RealmCache {
    static <E extends BaseRealm> E getInstance(RealmConfiguration configuration, Class<E> realmClass) {
        throw new UnsupportedOperationException("No Realm core here");
    }
}
