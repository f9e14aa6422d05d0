/*
 * Null-tolerant equality, where two nulls are equal, and a factory for ToStringHelper.
 */
package com.raltalix.nativeX;

public final class ObjectHelpers {
	public static boolean equal(Object a, Object b) {
		return a == b || (a != null && a.equals(b));
	}

	public static ToStringHelper toStringHelper(Object self) {
		return new ToStringHelper(self);
	}
}
