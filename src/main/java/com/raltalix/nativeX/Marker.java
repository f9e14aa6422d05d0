/*
 * Empty class with no members, so its instances carry no state.
 */
package com.raltalix.nativeX;

final class Marker {
}
