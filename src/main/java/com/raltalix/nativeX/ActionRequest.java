/*
 * Client for the action service: the superclass binds using the start action and descriptor given
 * here, and createInterface wraps the returned binder as an ActionService.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class ActionRequest extends ServiceClient {

    public ActionRequest(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks connectionCallbacks,ConnectionFailedListener connectionFailedListener) {

        super(context, looper, 19, settings, connectionCallbacks,connectionFailedListener);
    }

    @Override
    protected final IInterface createInterface(IBinder binder) {
        // ActionServiceStub.asInterface returns a same-process ActionService directly, and
        // otherwise a proxy over the binder.
        return ActionServiceStub.asInterface(binder);
    }

    @Override
    protected final String getStartServiceAction() {
        return "com.google.android.gms.icing.LIGHTWEIGHT_INDEX_SERVICE";
    }

    @Override
    protected final String getServiceDescriptor() {
        // Must equal the descriptor that ActionServiceStub enforces on every transaction, or each
        // incoming call fails its interface check.
        return "com.google.android.gms.appdatasearch.internal.ILightweightAppDataSearch";
    }

}
