/*
 * Logging interface. Fabric.getLogger returns the instance's logger, or an INFO-level default
 * while no instance exists.
 */
package com.raltalix.nativeX;

public interface Logger {

    void logDebug(String tag, String message);

    boolean isLoggable(int level);

    void logTagged(String tag, String message, boolean bugged);

}
