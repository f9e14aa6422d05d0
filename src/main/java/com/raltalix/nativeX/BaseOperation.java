/*
 * Base type for operations run through a single execute call that takes no arguments.
 */
package com.raltalix.nativeX;

public abstract class BaseOperation {
	 public abstract void execute();
}
