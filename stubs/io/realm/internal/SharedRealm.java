/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package io.realm.internal;

public final class SharedRealm {
    public static final class Configuration {
        public String awj;
    }

    public final Configuration auH = new Configuration();

    public boolean cq(String name) {
        return hasTable(name);
    }

    public boolean hasTable(String name) {
        return false;
    }

    public Table cr(String name) {
        return getTable(name);
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException("No Realm core here");
    }

    public boolean isClosed() {
        return true;
    }
}
