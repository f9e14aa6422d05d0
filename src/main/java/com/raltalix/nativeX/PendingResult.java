/*
 * Empty abstract type parameterized by a Result subtype.
 */
package com.raltalix.nativeX;

public abstract class PendingResult<R extends Result> {}
