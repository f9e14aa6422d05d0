package com.raltalix.nativeX;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class RemoveClientOperation extends VoidApiOperation {
    public final ListenerKey<?> key;


    /**
     * Removes the listener registered under key and clears its holder's listener. If no entry
     * exists, the task fails with an ApiException carrying Status.RESULT_INTERNAL_ERROR.
     */
    @Override
    public final void doExecute(ApiClientManager<?> apiClientManager) throws RemoteException {
        ListenerRegistration removed = apiClientManager.clientsByKey.remove(key);
        if (removed != null) {
            removed.registerMethod.holder.listener = null;
        } else {
            completionSource.setException(new ApiException(Status.RESULT_INTERNAL_ERROR));
        }
    }

    public RemoveClientOperation(ListenerKey<?> key, TaskCompletionSource<Void> taskCompletionSource) {
        super(taskCompletionSource);
        this.key = key;
    }
}
