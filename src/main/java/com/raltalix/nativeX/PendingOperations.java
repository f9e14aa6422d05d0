/*
 * Tracks outstanding results and tasks, each with a Boolean flag, in synchronized weak-keyed maps,
 * so an entry drops out once its key is no longer referenced elsewhere. cancelAll fails every
 * entry when force is true, otherwise only the entries flagged true.
 */
package com.raltalix.nativeX;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingOperations  {

	final Map<PendingResultBase<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
	final Map<TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap());

	final void cancelAll(boolean force, Status status) {
		HashMap<PendingResultBase<?>, Boolean> results;
		synchronized (this.pendingResults) {
			// Each map is copied under its own lock, so the failures can run without holding it.
			results = new HashMap<>(this.pendingResults);
		}

		HashMap<TaskCompletionSource<?>, Boolean> tasks;
		synchronized (this.pendingTasks) {
			tasks = new HashMap<>(this.pendingTasks);
		}

		for (Map.Entry<PendingResultBase<?>, Boolean> entry : results.entrySet()) {
			if (force || entry.getValue()) {
				entry.getKey().forceFailure();
			}
		}

		for (Map.Entry<TaskCompletionSource<?>, Boolean> entry : tasks.entrySet()) {
			if (force || entry.getValue()) {
				entry.getKey().trySetException(new ApiException(status));
			}
		}
	}
}
