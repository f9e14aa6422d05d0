/*
 * Base for operations run against a client; subclasses set a fixed type code and implement
 * registerPending, execute and fail.
 */
package com.raltalix.nativeX;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

public abstract class ApiOperation {

    public final int operationType;

    public ApiOperation(int type) {
        operationType = type;
    }

    public abstract void registerPending(PendingOperations brokeredServiceBridge, boolean success);
    public abstract void execute(ApiClientManager<?> apiClientManager) throws DeadObjectException;
    public abstract void fail(Status status);

}
