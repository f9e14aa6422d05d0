/*
 * Binder callback that delivers an IndexingResult, and may throw RemoteException across the
 * process boundary.
 */
package com.raltalix.nativeX;

import android.os.IInterface;
import android.os.RemoteException;

public abstract interface IndexingCallback extends IInterface {
	public abstract void onResult(IndexingResult paramIndexingResult)
			throws RemoteException;
}
