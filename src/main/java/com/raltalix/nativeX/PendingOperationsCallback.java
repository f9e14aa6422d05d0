package com.raltalix.nativeX;

final class PendingOperationsCallback implements CompletionListener {
	final PendingOperations owner;
	final TaskCompletionSource source;

	PendingOperationsCallback(PendingOperations owner, TaskCompletionSource source) {
		this.owner = owner;
		this.source = source;
	}

	/**
	 * Removes the finished task so a later cancelAll does not fail it again.
	 */
	@Override
	public final void onComplete(TaskHandle task) {
		this.owner.pendingTasks.remove(this.source);
	}
}
