/*
 * Waits for two events before a client gets its remote service: a connection result, handled
 * through onFailure on the manager's handler, and granted account access, through onAccessGranted.
 * ready and accountAccessor record each one. startAuthorization acts only when both are set.
 * Failures from either path go to the ApiClientManager registered in manager.clientManagers under
 * apiKey.
 */
package com.raltalix.nativeX;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

final class ClientSignInCallbacks implements ClientCallbacks, SignInCallbacks {
	 final ApiKey<?> apiKey;
	 /**
	  * Set only by a successful connection result and never cleared.
	  */
	 boolean ready;
	 final Client client;
	 final ApiManager manager;
	 /**
	  * Null until access is granted; it is passed with scopes to getRemoteService.
	  */
	 private AccountProvider accountAccessor;
	 private Set<Scope> scopes;

	/**
	 * Must run on the handler thread; the manager for this key must still be registered.
	 */
	@Override
	public final void onError(ConfigSpec result){
		ApiClientManager<?> config = (ApiClientManager<?>) this.manager.clientManagers.get(this.apiKey);
		Preconditions.checkHandlerThread(config.manager.mHandler);
		config.client.disconnect();
		config.onConnectionFailed(result);
	}

	public ClientSignInCallbacks(ApiManager apiManager, Client client, ApiKey key) {
		this.manager = apiManager;
		this.accountAccessor = null;
		this.scopes = null;
		this.ready = false;
		this.client = client;
		this.apiKey = key;
	}

	@Override
	public final void onAccessGranted(AccountProvider accessor, Set<Scope> grantedScopes){
		// A missing accessor or missing scopes count as failure code 4, which disconnects the
		// client.
		if ((accessor == null) || (grantedScopes == null)) {
			onError(new ConfigSpec(4));
			return;
		}
		this.accountAccessor = accessor;
		this.scopes = grantedScopes;
		startAuthorization();
	}

	/**
	 * Runs on the handler thread. Success marks the callbacks ready: sign-in clients then wait for
	 * granted access, and other clients get the service with no account and no scopes.
	 */
	@Override
	public final void onFailure(final ConfigSpec config) {
		// The result is handled on the manager's handler thread, so ready and the client are used
		// from that thread.
		this.manager.mHandler.post(new Runnable() {
			public final void run() {
				if (config.isSuccess()) {
					ClientSignInCallbacks.this.ready = true;
					if (ClientSignInCallbacks.this.client.requiresSignIn()) {
						ClientSignInCallbacks.this.startAuthorization();
						return;
					}
					client.getRemoteService(null, Collections.<Scope>emptySet());
					return;
				}
				((ApiClientManager<?>) manager.clientManagers
						.get(apiKey)).onConnectionFailed(config);
			}
		});
	}

	/**
	 * Needs both readiness and granted access; whichever of the two arrives second triggers the
	 * call.
	 */
	final void startAuthorization() {
		if ((this.ready) && (this.accountAccessor != null)) {
			this.client.getRemoteService(this.accountAccessor, this.scopes);
		}
	}
}
