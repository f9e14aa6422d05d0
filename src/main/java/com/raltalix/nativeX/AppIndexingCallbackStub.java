/*
 * Receiving side of the callback. onTransact checks the interface token, reads the presence flag
 * and the result written by AppIndexingCallbackProxy, and hands them to the subclass's onResult.
 */
package com.raltalix.nativeX;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppIndexingCallbackStub extends Binder implements IndexingCallback {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        switch (code) {
            case 2:
                data.enforceInterface("com.google.firebase.appindexing.internal.IAppIndexingCallback");
                // No reply is written for code 2, which matches the proxy's one-way send. A 0 flag
                // gives onResult(null).
                onResult(data.readInt() != 0 ? IndexingResult.CREATOR.createFromParcel(data) : null);
                handled = true;
                break;
            // IBinder.INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("com.google.firebase.appindexing.internal.IAppIndexingCallback");
                handled = true;
                break;
            default:
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
