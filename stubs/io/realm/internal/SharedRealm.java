/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package io.realm.internal;

public final class SharedRealm {
    private String path;

    public String getPath() {
        return path;
    }

    /**
     * This always answers false here, while Realm checks the schema.
     */
    public boolean hasTable(String name) {
        return false;
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("No Realm core here");
    }

    /**
     * This always answers true here, while Realm reports the real state.
     */
    public boolean isClosed() {
        return true;
    }
}
