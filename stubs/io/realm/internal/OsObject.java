/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package io.realm.internal;

import com.raltalix.nativeX.ObserverPairList;

public final class OsObject {
    public ObserverPairList<Object> observerPairs = new ObserverPairList<Object>();
    public long nativePtr;

    /**
     * The arguments are ignored and nativePtr stays 0, where Realm binds a native object to the
     * row.
     */
    public OsObject(SharedRealm sharedRealm, UncheckedRow row) {
    }

    /**
     * This throws here instead of calling into Realm's native core.
     */
    public void nativeStartListening(long nativePtr) {
        throw new UnsupportedOperationException("No Realm core here");
    }
}
