/*
 * Defines the sign-in Api and the builder that makes its client. The built client ignores its
 * context, looper, settings and options. connect only reports error code 1, it never counts as
 * connected or connecting, and disconnect and getRemoteService do nothing. SIGN_IN_KEY ties the
 * builder to a new ClientKey under the name "SignIn.API".
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * The sign-in API. Signing in needs Google Play services, so its client never connects here: it
 * reports the service as missing.
 */
final class ClientBuilders {

    static final ClientBuilder<SignInClient, SignInOptions> SIGN_IN_BUILDER = new ClientBuilder<SignInClient, SignInOptions>() {
        @Override
        public SignInClient buildClient(Context context, Looper looper, ClientSettings clientSettings, SignInOptions options,
                                        final ConnectionCallbacks connectionCallbacks,
                                        final ConnectionFailedListener connectionFailedListener) {
            return new SignInClient() {
                @Override
                public void connect() {
                    // The failure is reported synchronously, inside connect, with no resolution
                    // attached.
                    connectionFailedListener.onConnectionFailed(new ConfigSpec(1));
                }

                @Override
                public void connect(ClientCallbacks callback) {
                    // The result goes to the ClientCallbacks passed in, so a ClientSignInCallbacks
                    // sees a non-success result and reports it to its ApiClientManager.
                    callback.onFailure(new ConfigSpec(1));
                }

                @Override
                public boolean isConnected() {
                    return false;
                }

                @Override
                public boolean isConnecting() {
                    return false;
                }

                @Override
                public void disconnect() {
                }

                @Override
                public void getRemoteService(AccountProvider accountProvider, Set<Scope> scopes) {
                }

                @Override
                public boolean requiresSignIn() {
                    // False, so after a successful connection ClientSignInCallbacks would ask for
                    // the remote service with no account instead of waiting for granted access.
                    return false;
                }
            };
        }
    };
    static final Api<SignInOptions> SIGN_IN_KEY = new Api<>("SignIn.API", SIGN_IN_BUILDER, new ClientKey<SignInClient>());

    private ClientBuilders() {
    }
}
