/*
 * Immutable name, version and type of one kit. CoreKit adds "binary" entries for kits that were
 * not reported.
 */
package com.raltalix.nativeX;

public final class KitInfo {

    public final String name;

    public final String version;

    public final String type;

    public KitInfo(String name, String version, String type) {
        this.name = name;
        this.version = version;
        this.type = type;
    }

}
