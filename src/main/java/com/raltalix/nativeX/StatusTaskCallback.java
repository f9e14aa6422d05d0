/*
 * Binder stub bound to one StatusTask at construction; onStatus hands the received Status to that
 * task's callback, which must already be set.
 */
package com.raltalix.nativeX;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Completes the task with whatever status arrives, whether it reports success or failure.
 */
final class StatusTaskCallback
        extends ClientHandleStub {
    StatusTaskCallback(StatusTask statusTask) {
        this.statusTask = statusTask;
    }

    final StatusTask statusTask;

    @Override
    public final void onStatus(Status status) throws RemoteException {
        this.statusTask.callback.setResult(status);
    }
}
