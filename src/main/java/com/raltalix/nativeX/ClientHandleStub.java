/*
 * Implements both ends of a one-way binder call that delivers a Status. asInterface returns the
 * local object when the binder belongs to this process. Otherwise it returns a proxy that writes
 * the descriptor token, a presence flag and the parcelled status, then sends transaction 1.
 * onTransact on the receiving side reads the same fields in the same order and calls onStatus.
 */
package com.raltalix.nativeX;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * The binder side of StatusCallback: transaction 1 carries the status.
 */
public abstract class ClientHandleStub extends Binder implements StatusCallback {

    static final String DESCRIPTOR = "com.google.firebase.appindexing.internal.IAppIndexingCallback";

    protected ClientHandleStub() {
        // Registering the descriptor lets queryLocalInterface in this process find this object
        // instead of making a proxy.
        attachInterface(this, DESCRIPTOR);
    }

    public static StatusCallback asInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof StatusCallback) {
            return (StatusCallback) local;
        }
        return new StatusCallback() {
            @Override
            public void onStatus(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // With FLAG_ONEWAY, transact returns without waiting, so no reply parcel is
                    // needed.
                    binder.transact(1, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // The parcel goes back to the pool even when transact throws.
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return binder;
            }
        };
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == 1) {
            data.enforceInterface(DESCRIPTOR);
            // A nonzero flag means a Status follows; 0 means the sender passed null.
            onStatus(data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null);
            return true;
        }
        // Other codes, such as interface queries, get Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
