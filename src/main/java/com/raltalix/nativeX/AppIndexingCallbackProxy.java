/*
 * Client-side callback proxy: onResult packs the interface token, a presence flag and the result
 * into a parcel and sends it as transaction 2. AppIndexingCallbackStub.onTransact unpacks these in
 * the same order.
 */
package com.raltalix.nativeX;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class AppIndexingCallbackProxy implements IndexingCallback {
    private IBinder remote;

    AppIndexingCallbackProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public final void onResult(IndexingResult result) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.google.firebase.appindexing.internal.IAppIndexingCallback");
            // The 1 or 0 flag tells the receiver whether a result follows, which lets a null
            // result be sent.
            if (result != null) {
                obtain.writeInt(1);
                result.writeToParcel(obtain, 0);
            } else {
                obtain.writeInt(0);
            }
            // one-way call, no reply parcel
            this.remote.transact(2, obtain, null, 1);
        } finally {
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
