/*
 * Turns ActionService calls into blocking binder transactions 1 to 7 on the remote action service.
 * The shared call helper obtains request and reply parcels and writes the interface token, the
 * callback binder and the method's arguments through a small lambda. It then transacts and
 * rethrows any exception the service wrote into the reply. Results do not come back in the reply;
 * they arrive through the ActionCallback passed along.
 */
package com.raltalix.nativeX;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side marshalling of ActionService. Each method writes the token, then its arguments in
 * the order ActionServiceStub reads them, then sends the matching transaction code.
 */
final class ActionServiceProxy implements ActionService {

    private static final String DESCRIPTOR = "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch";
    private final IBinder remote;

    ActionServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Writes one method's arguments after the token, and after the callback for every code except
     * 5.
     */
    private interface Arguments {
        void write(Parcel data);
    }

    private void call(int code, ActionCallback callback, Arguments arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Search (code 5) is the only call whose callback follows its arguments; every other
            // code puts the callback first.
            if (code != 5) {
                // A null callback is written as a null binder.
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            }
            arguments.write(data);
            if (code == 5) {
                data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            }
            // Flags 0 makes this a blocking call that waits for the service's reply.
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the service recorded in the reply, such as SecurityException;
            // after a normal reply there is nothing else to read.
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void reportUsages(ActionCallback callback, final String source, final UsageInfo[] usageInfos) throws RemoteException {
        call(1, callback, data -> {
            data.writeString(source);
            // writeTypedArray writes the length and then each element behind a presence flag; a
            // null array is written as length -1.
            data.writeTypedArray(usageInfos, 0);
        });
    }

    @Override
    public void registerCallback(ActionCallback callback) throws RemoteException {
        call(2, callback, data -> { });
    }

    @Override
    public void unregisterCallback(ActionCallback callback) throws RemoteException {
        call(3, callback, data -> { });
    }

    @Override
    public void setEnabled(ActionCallback callback, final boolean enabled) throws RemoteException {
        call(4, callback, data -> data.writeInt(enabled ? 1 : 0));
    }

    @Override
    public void search(final SearchRequest request, ActionCallback callback) throws RemoteException {
        call(5, callback, data -> {
            // Presence flag: 1 followed by the request, or 0 for null.
            if (request != null) {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
        });
    }

    @Override
    public void reportUsage(ActionCallback callback, final String first, final String second) throws RemoteException {
        call(6, callback, data -> {
            data.writeString(first);
            data.writeString(second);
        });
    }

    @Override
    public void indexActions(ActionCallback callback, final ActionImpl[] actions) throws RemoteException {
        call(7, callback, data -> data.writeTypedArray(actions, 0));
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
