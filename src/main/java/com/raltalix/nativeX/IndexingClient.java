/*
 * Client for AppIndexingApi.API, bound to the main looper, with failed statuses turned into
 * exceptions.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.Looper;

final class IndexingClient
        extends GoogleApi<ApiOptions>  {
    public IndexingClient(Context context) {
        super(context, AppIndexingApi.API, Looper.getMainLooper(), new StatusExceptionFactory());
    }
}
