/*
 * A client for the app-indexing service. It supplies the hooks ServiceClient needs: the action
 * string, the interface descriptor, and how to turn the bound binder into an AppIndexingService
 * through AppIndexingServiceStub.asInterface. API pairs the API name with a builder that makes
 * this client and a key to find it.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

/**
 * The app-indexing API and its client, bound to Google Play services' app-indexing service.
 */
public final class AppIndexingApi extends ServiceClient<AppIndexingService> {

    static final Api<ApiOptions> API = new Api<>("AppIndexing.API", new ClientBuilder<AppIndexingApi, ApiOptions>() {
        @Override
        public AppIndexingApi buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiOptions options,
                                          ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
            // The builder drops options, so the client is shaped only by its settings, looper and
            // callbacks.
            return new AppIndexingApi(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
        }
    }, new ClientKey<AppIndexingApi>());

    AppIndexingApi(Context context, Looper looper, ClientSettings settings, ConnectionCallbacks connectionCallbacks,
                   ConnectionFailedListener connectionFailedListener) {
        // The number is passed to ServiceClient unchanged along with the settings and callbacks.
        super(context, looper, 113, settings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected AppIndexingService createInterface(IBinder binder) {
        return AppIndexingServiceStub.asInterface(binder);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.icing.APP_INDEXING_SERVICE";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.firebase.appindexing.internal.IAppIndexingService";
    }
}
