/*
 * Final key type tying a ClientKeyBase to a Client subtype.
 */
package com.raltalix.nativeX;

public final class ClientKey<C extends Client> extends ClientKeyBase<C> {
}
