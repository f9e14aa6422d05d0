/*
 * Kinds of event: four lifecycle steps, crash, install, custom and predefined.
 */
package com.raltalix.nativeX;

public enum EventType {
    START,
    RESUME,
    PAUSE,
    STOP,
    CRASH,
    INSTALL,
    CUSTOM,
    PREDEFINED
}
