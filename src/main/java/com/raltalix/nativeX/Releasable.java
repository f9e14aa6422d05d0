/*
 * Package-private interface for objects freed through one no-argument release call.
 */
package com.raltalix.nativeX;

interface Releasable {

  void release();
}
