/*
 * Delivers search and indexing results from the remote action service. The stub side turns
 * incoming transactions into ActionCallback method calls, and the nested Proxy turns the same
 * calls into one-way transactions. Every transaction starts with the interface token, then a
 * presence flag and the status or response parcelable; codes 3 and 4 then add an int flag or a
 * file descriptor. asInterface returns the local object when the binder lives in this process and
 * otherwise wraps it in a Proxy.
 */
package com.raltalix.nativeX;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * The binder side of ActionCallback. Transactions 1 to 4 carry a status, a response, a status
 * with a boolean, and a status with a file descriptor.
 */
public abstract class ActionCallbackBinder extends Binder implements ActionCallback {

    static final String DESCRIPTOR = "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearchCallbacks";

    /**
     * Registering the descriptor makes queryLocalInterface on this binder return this object,
     * which asInterface relies on to skip the Proxy in-process.
     */
    protected ActionCallbackBinder() {
        attachInterface(this, DESCRIPTOR);
    }

    public static ActionCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof ActionCallback ? (ActionCallback) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes outside 1 to 4 go to Binder, which handles the framework's own codes; any other
        // code returns false.
        if (code < 1 || code > 4) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException if the caller's interface token doesn't match, before any field
        // is read.
        data.enforceInterface(DESCRIPTOR);
        // Code 2 carries a response instead of a status, so it returns before the shared status
        // read below.
        if (code == 2) {
            onResponse(data.readInt() != 0 ? ActionResponse.CREATOR.createFromParcel(data) : null);
            return true;
        }
        // Each nullable parcelable is preceded by an int: 0 means null, and any other value means
        // the object follows.
        Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
        if (code == 1) {
            onStatus(status);
        } else if (code == 3) {
            onBooleanResult(status, data.readInt() != 0);
        } else {
            // Code 4 reads a second presence flag and then the descriptor, in the same order
            // Proxy.send writes them.
            onFileDescriptor(status, data.readInt() != 0 ? ParcelFileDescriptor.CREATOR.createFromParcel(data) : null);
        }
        return true;
    }

    private static final class Proxy implements ActionCallback {
        private final IBinder remote;

        Proxy(IBinder remote) {
            this.remote = remote;
        }

        /**
         * Writes one transaction. The status or response goes behind a presence flag. A Boolean
         * follows as 0 or 1, or a descriptor follows behind a flag of 1. For code 4 with a null
         * descriptor, an explicit 0 keeps the layout onTransact expects. Codes 1 and 2 pass null,
         * so nothing more is written for them.
         */
        private void send(int code, android.os.Parcelable first, Object second) throws RemoteException {
            Parcel data = Parcel.obtain();
            try {
                data.writeInterfaceToken(DESCRIPTOR);
                if (first != null) {
                    data.writeInt(1);
                    first.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                if (second instanceof Boolean) {
                    data.writeInt((Boolean) second ? 1 : 0);
                } else if (second instanceof ParcelFileDescriptor) {
                    data.writeInt(1);
                    ((ParcelFileDescriptor) second).writeToParcel(data, 0);
                } else if (code == 4) {
                    data.writeInt(0);
                }
                // FLAG_ONEWAY returns without waiting for the receiver, so there is no reply
                // parcel, and exceptions thrown by the receiving handler are not reported back
                // here.
                remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycled in finally, so the pooled parcel is returned even when transact throws.
                data.recycle();
            }
        }

        @Override
        public void onStatus(Status status) throws RemoteException {
            send(1, status, null);
        }

        @Override
        public void onResponse(ActionResponse response) throws RemoteException {
            send(2, response, null);
        }

        @Override
        public void onBooleanResult(Status status, boolean value) throws RemoteException {
            send(3, status, value);
        }

        @Override
        public void onFileDescriptor(Status status, ParcelFileDescriptor descriptor) throws RemoteException {
            send(4, status, descriptor);
        }

        @Override
        public IBinder asBinder() {
            return remote;
        }
    }
}
