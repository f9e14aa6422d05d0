package com.raltalix.nativeX;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server side of ActionService. asInterface picks the local object or a proxy for a binder, and
 * onTransact unpacks each incoming call and dispatches it to the abstract methods a subclass
 * implements. Every call first checks the interface descriptor, then reads its arguments in the
 * exact order the sender wrote them, so sender and receiver must agree on both codes and argument
 * order.
 */
public abstract class ActionServiceStub extends Binder implements ActionService {
    public static ActionService asInterface(IBinder binder) {
      // A null binder gives a null service instead of a proxy that would fail on first use.
      if (binder==null) return null;

        IInterface local = binder.queryLocalInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
        // An implementation in the same process is used directly, skipping parcels; any other
        // binder is wrapped in ActionServiceProxy.
        return local != null && local instanceof ActionService?(ActionService)local:new ActionServiceProxy(binder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1:
                // enforceInterface rejects a parcel written for a different descriptor before any
                // argument is read.
                data.enforceInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
                // Arguments are read in the order written: callback binder, then the source
                // string, then the UsageInfo array.
                this.reportUsages(ActionCallbackBinder.asInterface(data.readStrongBinder()), data.readString(), data.createTypedArray(UsageInfo.CREATOR));
                // Reached only if the call returns normally; an exception from the implementation
                // propagates out of onTransact without this marker.
                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
                this.registerCallback(ActionCallbackBinder.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
                this.unregisterCallback(ActionCallbackBinder.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
                // A boolean travels as an int, so any nonzero value means true; for example 2
                // arrives as setEnabled(callback, true).
                this.setEnabled(ActionCallbackBinder.asInterface(data.readStrongBinder()),data.readInt() != 0);
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
                // A leading int flags whether a SearchRequest follows: 0 gives search(null,
                // callback), and nonzero parses the request before the callback binder is read.
                this.search(data.readInt() != 0?SearchRequest.CREATOR.createFromParcel(data):null,ActionCallbackBinder.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 6:
                data.enforceInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
                this.reportUsage(ActionCallbackBinder.asInterface(data.readStrongBinder()), data.readString(), data.readString());
                reply.writeNoException();
                return true;
            case 7:
                data.enforceInterface("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
                this.indexActions(ActionCallbackBinder.asInterface(data.readStrongBinder()),data.createTypedArray(ActionImpl.CREATOR));
                reply.writeNoException();
                return true;
            // Answers a request for this binder's descriptor by writing it to the reply, with no
            // argument parsing.
            case 1598968902:
                reply.writeString("com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch");
                return true;


        }
        // Codes not handled above go to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
