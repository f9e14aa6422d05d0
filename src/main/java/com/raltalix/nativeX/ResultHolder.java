/*
 * Empty interface; it declares no methods for implementers to provide.
 */
package com.raltalix.nativeX;

public interface ResultHolder {

}
