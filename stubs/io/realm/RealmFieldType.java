/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package io.realm;

/**
 * Realm's enum has many more field types; this stub keeps only these four.
 */
public enum RealmFieldType {
    INTEGER, STRING, BOOLEAN, OBJECT
}
