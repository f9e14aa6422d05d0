/*
 * Contract for an API client covering connecting, connection state, disconnecting, account and
 * scope handoff, and sign-in need.
 */
package com.raltalix.nativeX;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public interface Client extends ClientBase {
	
	void connect(ClientCallbacks callback);
	
	boolean isConnected();
	
	boolean isConnecting();
	
	void disconnect();
	
	void getRemoteService(AccountProvider accountProvider, Set<Scope> scopes);
	
	boolean requiresSignIn();
}
