/*
 * Sends each AppIndexingService call across a binder. Every method writes the interface token,
 * then the caller's binder, then its arguments, and makes a blocking transaction under that
 * method's code. readException then surfaces any error from the far side. The argument order must
 * match what AppIndexingServiceStub.onTransact reads for the same code. Both parcels are obtained
 * per call and recycled in finally, so they are released even when transact or readException
 * throws.
 */
package com.raltalix.nativeX;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.firebase.appindexing.internal.Thing;

final class AppIndexingServiceProxy implements AppIndexingService {
    private IBinder remote;

    AppIndexingServiceProxy(IBinder binder) {
        this.remote = binder;
    }

    @Override
    public final void clearAll(StatusCallback clientHandle) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.appindexing.internal.IAppIndexingService");
            // A null handle is sent as a null binder instead of failing here.
            data.writeStrongBinder(clientHandle != null ? clientHandle.asBinder() : null);
            // Flags 0 makes the call block until the stub has written its reply.
            this.remote.transact(3, data, reply, 0);
            // Rethrows an exception recorded in the reply. On success the stub writes
            // writeNoException, and this call then returns normally.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void deleteActions(StatusCallback clientHandle, ActionFilter filter) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.appindexing.internal.IAppIndexingService");
            data.writeStrongBinder(clientHandle != null ? clientHandle.asBinder() : null);
            if (filter != null) {
                data.writeInt(1);
                // The 1 written before the filter lets the stub's readInt decide whether
                // ActionFilter.CREATOR should parse what follows.
                filter.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            this.remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void indexThings(StatusCallback clientHandle, Thing[] things) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.appindexing.internal.IAppIndexingService");
            data.writeStrongBinder(clientHandle != null ? clientHandle.asBinder() : null);
            // writeTypedArray records the length, or -1 for a null array, and the stub's
            // createTypedArray turns -1 back into null.
            data.writeTypedArray(things, 0);
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void removeThings(StatusCallback clientHandle, String[] ids) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.appindexing.internal.IAppIndexingService");
            data.writeStrongBinder(clientHandle != null ? clientHandle.asBinder() : null);
            data.writeStringArray(ids);
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void registerCallback(IndexingCallback callback, AppUrl url) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.google.firebase.appindexing.internal.IAppIndexingService");
            data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            if (url != null) {
                data.writeInt(1);
                url.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Code 5 makes the stub wrap the received binder as an IndexingCallback, and it uses a
            // proxy unless the callback is local.
            this.remote.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
