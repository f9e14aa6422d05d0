/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package com.raltalix.nativeX;

public interface RealmObjectProxy extends ObjectProxy, RealmModel {
    ProxyState<?> getProxyState();
}
