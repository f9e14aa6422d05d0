/*
 * Completion listener that removes its source from the owner's pendingTasks, so a finished task is
 * skipped by later cancelAll calls.
 */
package com.raltalix.nativeX;

final class PendingOperationsCallback implements OnCompleteListener {
	final PendingOperations owner;
	final TaskCompletionSource source;

	PendingOperationsCallback(PendingOperations owner, TaskCompletionSource source) {
		this.owner = owner;
		this.source = source;
	}

	@Override
	public final void onComplete(Task task) {
		this.owner.pendingTasks.remove(this.source);
	}
}
