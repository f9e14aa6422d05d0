package com.raltalix.nativeX;

/**
 * A part of the kits' settings (RealmQueryState) that the app does not use.
 */
public final class RealmColumn {
}
