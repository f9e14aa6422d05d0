/*
 * Stand-in for the Realm storage engine (native, cannot run here). Only the members the
 * Realm-generated proxy classes call; the app stores its data through Database instead.
 */
package io.realm.internal;

import com.raltalix.nativeX.BaseRow;

public class UncheckedRow extends BaseRow {
}
