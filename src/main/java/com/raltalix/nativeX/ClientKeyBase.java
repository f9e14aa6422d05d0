/*
 * Open generic key base, parameterized by any ClientBase subtype, with no members.
 */
package com.raltalix.nativeX;

public class ClientKeyBase<C extends ClientBase> {}
