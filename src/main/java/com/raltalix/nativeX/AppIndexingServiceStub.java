/*
 * Receiving side of AppIndexingService. onTransact matches each transaction code to one abstract
 * method, checks the interface token, rebuilds the arguments in the order AppIndexingServiceProxy
 * wrote them, calls the subclass and writes a no-exception reply. asInterface gives callers either
 * the local object or a proxy, so code holding an IBinder calls the same interface either way.
 */
package com.raltalix.nativeX;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.firebase.appindexing.internal.Thing;

public abstract class AppIndexingServiceStub extends Binder implements AppIndexingService {
    public static AppIndexingService asInterface(IBinder binder) {
        AppIndexingService result;
        // A null binder gives a null service rather than a proxy around nothing.
        if (binder == null) {
            result = null;
        } else {
            IInterface iin = binder.queryLocalInterface("com.google.firebase.appindexing.internal.IAppIndexingService");
            // When the binder lives in this process, queryLocalInterface returns the stub itself,
            // so calls skip parceling. Otherwise they go through AppIndexingServiceProxy.
            result = iin != null && (iin instanceof AppIndexingService) ? (AppIndexingService) iin : new AppIndexingServiceProxy(binder);
        }
        return result;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        switch (code) {
            case 1:
                // enforceInterface throws SecurityException when the caller's token differs, so a
                // parcel meant for another interface is rejected before any argument is read.
                data.enforceInterface("com.google.firebase.appindexing.internal.IAppIndexingService");
                indexThings(ClientHandleStub.asInterface(data.readStrongBinder()), data.createTypedArray(Thing.CREATOR));
                // This reply marker is what the proxy's readException reads on success.
                reply.writeNoException();
                handled = true;
                break;
            case 2:
                data.enforceInterface("com.google.firebase.appindexing.internal.IAppIndexingService");
                removeThings(ClientHandleStub.asInterface(data.readStrongBinder()), data.createStringArray());
                reply.writeNoException();
                handled = true;
                break;
            case 3:
                data.enforceInterface("com.google.firebase.appindexing.internal.IAppIndexingService");
                clearAll(ClientHandleStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                handled = true;
                break;
            case 4:
                data.enforceInterface("com.google.firebase.appindexing.internal.IAppIndexingService");
                // Reads the presence flag written by the proxy's deleteActions, and a 0 passes a
                // null filter.
                deleteActions(ClientHandleStub.asInterface(data.readStrongBinder()), data.readInt() != 0 ? ActionFilter.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                handled = true;
                break;
            case 5:
                {
                    data.enforceInterface("com.google.firebase.appindexing.internal.IAppIndexingService");
                    IBinder binder = data.readStrongBinder();
                    IndexingCallback callback;
                    // The callback binder is converted the same way asInterface converts the
                    // service: null stays null, a local IndexingCallback is used directly, and any
                    // other binder is wrapped in AppIndexingCallbackProxy.
                    if (binder == null) {
                        callback = null;
                    } else {
                        IInterface iin = binder.queryLocalInterface("com.google.firebase.appindexing.internal.IAppIndexingCallback");
                        callback = iin != null && (iin instanceof IndexingCallback) ? (IndexingCallback) iin : new AppIndexingCallbackProxy(binder);
                    }
                    registerCallback(callback, data.readInt() != 0 ? AppUrl.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    handled = true;
                    break;
                }
            // IBinder.INTERFACE_TRANSACTION
            case 1598968902:
                reply.writeString("com.google.firebase.appindexing.internal.IAppIndexingService");
                handled = true;
                break;
            default:
                // Unknown codes fall through to Binder's default handling.
                handled = super.onTransact(code, data, reply, flags);
                break;
        }
        return handled;
    }
}
