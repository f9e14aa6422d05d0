/*
 * Base for operations that complete a TaskCompletionSource of Void. execute runs doExecute and
 * turns a remote failure into a failed task with Status code 8. A dead service also fails the task
 * but is rethrown to the caller, while other RemoteExceptions end there. Subclasses implement
 * doExecute and complete or fail completionSource themselves.
 */
package com.raltalix.nativeX;

import android.os.Build;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

abstract class VoidApiOperation extends ApiOperation {

    protected final TaskCompletionSource<Void> completionSource;

    public VoidApiOperation(TaskCompletionSource<Void> taskCompletionSource) {
        super(4);
        completionSource = taskCompletionSource;
    }


    @Override
    final public void execute(ApiClientManager<?> apiClientManager) throws DeadObjectException {
        try {
            doExecute(apiClientManager);
        } catch (DeadObjectException e) {
            // A dead service is never a TransactionTooLargeException, so only its message is kept.
            StringBuilder message = new StringBuilder();
            message.append(e.getLocalizedMessage());

            fail(new Status(8, message.toString()));
            throw e;
        } catch (RemoteException e) {
            StringBuilder message = new StringBuilder();
            boolean isUs;
            // TransactionTooLargeException exists from API 15, so the type check runs only on
            // those versions.
            if (Build.VERSION.SDK_INT >= 15) {
                isUs = true;
            } else {
                isUs = false;
            }

            if (isUs && e instanceof TransactionTooLargeException) {
                message.append("TransactionTooLargeException: ");
            }

            message.append(e.getLocalizedMessage());
            // Other remote errors are not rethrown; the task failure is the only signal the caller
            // gets.
            fail(new Status(8, message.toString()));
        }

    }

    /**
     * Deliberately empty: these operations are not recorded as pending tasks.
     */
    @Override
    public void registerPending(PendingOperations brokeredServiceBridge, boolean b) {
    }

    @Override
    public void fail(Status status) {
        // Always a plain ApiException, even when the status has a resolution.
        completionSource.setException(new ApiException(status));
    }

    protected abstract void doExecute(ApiClientManager<?> apiClientManager) throws RemoteException;
}
