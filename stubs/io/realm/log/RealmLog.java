/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package io.realm.log;

public final class RealmLog {
    public static void debug(String format, Object... args) {
        // This prints straight to stderr instead of going through Realm's registered loggers and
        // log level.
        System.err.println(String.format(format, args));
    }
}
