/*
 * Base pending result whose held result is set only once. forceFailure fills it with a failure
 * result built by the subclass. Under the lock, a result already present is never replaced.
 */
package com.raltalix.nativeX;

import com.google.android.gms.common.api.Status;

/**
 * A pending result that holds its result once it has one, and can be failed from outside.
 */
abstract class PendingResultBase<R extends Result> extends PendingResult<R> {

	R heldResult;

	/**
	 * Fails this result with an interrupted status, unless it already holds one.
	 */
	final synchronized void forceFailure() {
		if (this.heldResult == null) {
			this.heldResult = createFailedResult(Status.RESULT_INTERRUPTED);
		}
	}

	protected abstract R createFailedResult(Status status);

	/**
	 * Frees a result that holds resources; other results need nothing.
	 */
	static void release(Result result) {
		// Only Releasable results are freed; null fails the instanceof test and is ignored.
		if (result instanceof Releasable) {
			((Releasable) result).release();
		}
	}
}
