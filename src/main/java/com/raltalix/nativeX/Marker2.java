/*
 * Empty interface, used only as a type tag.
 */
package com.raltalix.nativeX;

public interface Marker2 {

}
