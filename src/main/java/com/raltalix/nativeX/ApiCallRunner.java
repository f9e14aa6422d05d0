package com.raltalix.nativeX;

import android.os.Build;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

public final class ApiCallRunner<A extends ClientBase, TResult> extends ApiOperation {

    private final TaskCompletionSource<TResult> completionSource;
    private final ApiCall<A, TResult> apiCall;
    private final ExceptionMapper exceptionMapper;

    /**
     * Runs the call against the manager's client. A DeadObjectException propagates without
     * touching the task; other RemoteExceptions fail it with status 8, prefixed
     * "TransactionTooLargeException: " when that is the type.
     */
    @Override
    public final void execute(ApiClientManager<?> apiClientManager) throws DeadObjectException {
        try {
            apiCall.call(clientOf(apiClientManager), completionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            StringBuilder message = new StringBuilder();
            boolean isUs;
            if (Build.VERSION.SDK_INT >= 15) {
                isUs = true;
            } else {
                isUs = false;
            }

            if (isUs && e instanceof TransactionTooLargeException) {
                message.append("TransactionTooLargeException: ");
            }

            message.append(e.getLocalizedMessage());

            fail(new Status(8, message.toString()));
        }
    }

    /**
     * Records the task in pendingTasks with the flag, then has the task remove itself from there
     * once it completes.
     */
    @Override
    public final void registerPending(PendingOperations brokeredServiceBridge, boolean b) {
        TaskCompletionSource<TResult> taskCompletionSource = completionSource;
        brokeredServiceBridge.pendingTasks.put(completionSource, Boolean.valueOf(b));
        taskCompletionSource.task.addOnCompleteListener(new PendingOperationsCallback(brokeredServiceBridge, taskCompletionSource));
    }

    /**
     * The client the call is for; the API that made the call also made this client.
     */
    @SuppressWarnings("unchecked")
    private A clientOf(ApiClientManager<?> apiClientManager) {
        return (A) apiClientManager.client;
    }

    public ApiCallRunner(ApiCall<A, TResult> apiCall, TaskCompletionSource<TResult> completionSource, ExceptionMapper exceptionMapper) {
        super(1);
        this.completionSource = completionSource;
        this.apiCall = apiCall;
        this.exceptionMapper = exceptionMapper;
    }

    /**
     * The mapper picks the exception type, so a status carrying a resolution can surface as
     * ResolvableApiException.
     */
    @Override
    public final void fail(Status status) {
        completionSource.setException(exceptionMapper.toException(status));
    }

}
