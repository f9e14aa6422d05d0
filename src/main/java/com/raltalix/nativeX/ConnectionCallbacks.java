/*
 * Listener told when a connection is made and when it is suspended.
 */
package com.raltalix.nativeX;

public interface ConnectionCallbacks {

	void onConnected();

	void onConnectionSuspended();
}
