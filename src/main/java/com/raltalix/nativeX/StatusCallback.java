/*
 * Binder interface with one call carrying a Status; the call may throw RemoteException across
 * processes.
 */
package com.raltalix.nativeX;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Told the status of an app-indexing call.
 */
public interface StatusCallback extends IInterface {
    void onStatus(Status status) throws RemoteException;
}
