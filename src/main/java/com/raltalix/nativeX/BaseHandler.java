/*
 * Shared base for the comment and post handlers. It provides a connectivity check run before
 * requests, a per-instance cancelPrevious flag read by PostHandler.requestPosts, and a mapping
 * from network failures to messages for an ErrorCallback.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class BaseHandler{

    boolean cancelPrevious;

    BaseHandler() {
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm =
                (ConnectivityManager) AppContainer.of().mContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
        // Counts as online when an active network exists and is connected or still connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * A null callback drops the error. Unknown-host and timeout failures keep their type but get a
     * fixed message; anything else becomes a plain Exception that carries the original message.
     */
    static void reportError(Throwable t, ErrorCallback callback) {
        if (callback == null) {
            return;
        }

        if (t instanceof UnknownHostException) {
            callback.onError(new UnknownHostException("Unable to connect to server"));
        } else if (t instanceof SocketTimeoutException) {
            callback.onError(new SocketTimeoutException("Unable to connect to server"));
        } else {
            callback.onError(new Exception("Error in Server due to " + t.getMessage()));
        }
    }

}
