/*
 * Binder interface for results coming back from the action service: a bare Status, an
 * ActionResponse, a boolean with its Status, or a file descriptor with its Status.
 */
package com.raltalix.nativeX;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ActionCallback extends IInterface {
    void onStatus(Status status) throws RemoteException;
    void onResponse(ActionResponse response) throws RemoteException;
    void onBooleanResult(Status status, boolean value) throws RemoteException;
    void onFileDescriptor(Status status, ParcelFileDescriptor descriptor) throws RemoteException;
}
