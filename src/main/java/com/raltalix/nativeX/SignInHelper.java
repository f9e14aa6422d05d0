/*
 * Turns the sign-in client's connection events into calls on the stored ClientSignInCallbacks: a
 * failure passes its result through, and a completed connect reports an error result as well. The
 * callbacks field must be set before any event arrives.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Runs the sign-in client for a client that needs an account, and reports to that client's
 * callbacks.
 */
final class SignInHelper implements ConnectionCallbacks, ConnectionFailedListener {
    final Context mContext;
    final Handler mHandler;
    final ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder = ClientBuilders.SIGN_IN_BUILDER;
    SignInClient client;
    boolean useDefaultAccount = true;
    Set<Scope> scopes;
    ClientSettings clientSettings;
    ClientSignInCallbacks callbacks;

    SignInHelper(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
    }

    /** Connected without an account to grant: sign-in is still required. */
    @Override
    public void onConnected() {
        callbacks.onError(new ConfigSpec(4));
    }

    @Override
    public void onConnectionSuspended() {
    }

    @Override
    public void onConnectionFailed(ConfigSpec result) {
        callbacks.onError(result);
    }
}
