/*
 * Subclasses supply the bind action and the IInterface wrapper for the returned binder. connect
 * binds with BIND_AUTO_CREATE to that action within the com.google.android.gms package and, on
 * connection, stores the wrapped interface, reports ConfigSpec.SUCCESS to the callback, then
 * notifies the connection callbacks. The connection and service fields carry the state: connection
 * set with service null means connecting, service set means connected, and disconnect clears both.
 */
package com.raltalix.nativeX;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * A client exposing a service interface of type T along with its descriptor and start action. It
 * connects by binding to that service in Google Play services; without them it reports the
 * service as missing.
 */
public abstract class ServiceClient<T extends IInterface> implements Client {

    private final Context context;
    private final ConnectionCallbacks connectionCallbacks;
    private ServiceConnection connection;
    private T service;

    protected ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
                            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    protected abstract T createInterface(IBinder binder);

    protected abstract String getStartServiceAction();

    protected abstract String getServiceDescriptor();

    public final T getClient() {
        return service;
    }

    @Override
    public void connect(final ClientCallbacks callback) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = createInterface(binder);
                // onFailure carries success too: ConfigSpec.SUCCESS tells the callback the bind
                // completed.
                callback.onFailure(ConfigSpec.SUCCESS);
                connectionCallbacks.onConnected();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The connection stays set, so isConnecting reports true until the system
                // reconnects or disconnect is called.
                service = null;
                connectionCallbacks.onConnectionSuspended();
            }
        };
        Intent intent = new Intent(getStartServiceAction()).setPackage("com.google.android.gms");
        // On a false return the connection is dropped so isConnecting stays false, and the
        // callback gets ConfigSpec(1).
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            callback.onFailure(new ConfigSpec(1));
        }
    }

    @Override
    public boolean isConnected() {
        return service != null;
    }

    @Override
    public boolean isConnecting() {
        return connection != null && service == null;
    }

    @Override
    public void disconnect() {
        // The null check keeps a second disconnect from unbinding an already released connection,
        // which unbindService would reject.
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        service = null;
    }

    /**
     * These services act for no account, so there is nothing to hand them.
     */
    @Override
    public void getRemoteService(AccountProvider accountProvider, Set<Scope> scopes) {
    }

    @Override
    public boolean requiresSignIn() {
        return false;
    }
}
