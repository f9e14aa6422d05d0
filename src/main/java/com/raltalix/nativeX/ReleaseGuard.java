package com.raltalix.nativeX;

/**
 * Releases the owner's held result when this guard is collected.
 */
final class ReleaseGuard {
	final PendingResultBase owner;

	private ReleaseGuard(PendingResultBase owner) {
		this.owner = owner;
	}

	ReleaseGuard(PendingResultBase owner, byte marker) {
		this(owner);
	}

	/**
	 * Runs only when the collector finalizes this guard, so when the held result is released
	 * cannot be predicted.
	 */
	@Override
	protected final void finalize() throws Throwable {
		PendingResultBase.release(this.owner.heldResult);
		super.finalize();
	}
}
