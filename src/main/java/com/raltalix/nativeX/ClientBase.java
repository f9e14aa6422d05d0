/*
 * Empty root type bounding the client type parameters of builders and keys.
 */
package com.raltalix.nativeX;

public interface ClientBase {
}
