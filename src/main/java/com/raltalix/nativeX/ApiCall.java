/*
 * call runs the subclass's execute with the connected client, which is expected to set a result or
 * an exception on the given task source.
 */
package com.raltalix.nativeX;

import android.os.RemoteException;

/**
 * A call to run against a connected client, completing the task it is given.
 */
public abstract class ApiCall<A extends ClientBase, TResult> {

    protected abstract void execute(A client, TaskCompletionSource<TResult> completionSource) throws RemoteException;

    public final void call(A client, TaskCompletionSource<TResult> completionSource) throws RemoteException {
        execute(client, completionSource);
    }
}
