/*
 * Declares the user-actions API: its name, the builder that makes an ActionRequest client from the
 * connection settings and callbacks, and the key the client is found by.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.Looper;

/**
 * The user-actions API, whose client is ActionRequest.
 */
final class ActionsApi {

    static final Api<ApiOptions> API = new Api<>("AppDataSearch.LIGHTWEIGHT_API", new ClientBuilder<ActionRequest, ApiOptions>() {
        @Override
        public ActionRequest buildClient(Context context, Looper looper, ClientSettings clientSettings, ApiOptions options,
                                         ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
            // The options argument is dropped, so the client gets only the settings, looper and
            // callbacks.
            return new ActionRequest(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
        }
    }, new ClientKey<ActionRequest>());

    private ActionsApi() {
    }
}
