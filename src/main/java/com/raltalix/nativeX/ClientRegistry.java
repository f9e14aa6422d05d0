/*
 * Abstract base with a static WeakHashMap-backed set that holds instances without keeping them
 * reachable.
 */
package com.raltalix.nativeX;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ClientRegistry {

  private static final Set<ClientRegistry> sInstances = Collections.newSetFromMap(new WeakHashMap<ClientRegistry, Boolean>());
}
