/*
 * Runs an app-indexing call against AppIndexingService. execute casts the client to
 * AppIndexingApi, stores the completion source, then calls the subclass with the service.
 */
package com.raltalix.nativeX;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

abstract class StatusTask extends ApiCall {
    StatusTask() {
    }

    @Override
    protected final void execute(ClientBase client,
                                 TaskCompletionSource callback) throws RemoteException {
        AppIndexingApi appIndexingApi = (AppIndexingApi) client;
        // The source is stored before the service call, so a reply to that call can complete it.
        this.callback = callback;
        execute((AppIndexingService) appIndexingApi.getClient());
    }

    protected abstract void execute(AppIndexingService service) throws RemoteException;

    TaskCompletionSource<Status> callback;
}
