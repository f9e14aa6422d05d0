/*
 * Implemented by a kit that bundles other kits. Fabric.toKitMap registers each nested kit
 * recursively.
 */
package com.raltalix.nativeX;

import java.util.Collection;

public interface KitGroup {
    Collection<? extends Kit> getKits();
}
