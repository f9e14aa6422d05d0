/*
 * Base type whose subclasses answer a single yes-or-no isEnabled query.
 */
package com.raltalix.nativeX;

public abstract class EventGate {
    public abstract boolean isEnabled();
}
