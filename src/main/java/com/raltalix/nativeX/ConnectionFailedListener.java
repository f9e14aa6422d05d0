/*
 * Listener receiving a ConfigSpec when a connection fails.
 */
package com.raltalix.nativeX;

public interface ConnectionFailedListener {
	void onConnectionFailed(ConfigSpec r);
}
