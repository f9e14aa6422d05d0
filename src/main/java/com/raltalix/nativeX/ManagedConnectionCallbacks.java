/*
 * Marker interface that adds nothing to ConnectionCallbacks; ApiClientManager implements it.
 */
package com.raltalix.nativeX;

public interface ManagedConnectionCallbacks extends ConnectionCallbacks {

}
