package com.raltalix.nativeX;

/**
 * Names a listener registered with a client.
 */
public final class ListenerKey<L> {
}
