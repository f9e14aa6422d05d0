/*
 * Abstract factory that builds a client of type T from context, looper, client settings, options
 * and both connection listeners.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.Looper;

public abstract class ClientBuilder<T extends Client, O> extends AbstractApiBuilder<T, O> {

    public abstract T buildClient(
            Context context, Looper looper, ClientSettings clientSettings, O options,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener);
}
