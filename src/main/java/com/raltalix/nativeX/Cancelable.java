/*
 * Package-private interface for objects cancelled through one no-argument call.
 */
package com.raltalix.nativeX;

interface Cancelable {

  void cancel();
}
