/*
 * Empty generic base that both client and service builders extend.
 */
package com.raltalix.nativeX;

public abstract class AbstractApiBuilder<T extends ClientBase, O> {
}
