/*
 * Immutable bundle given to a ClientBuilder when a client is built. Every field is set once, in
 * the constructor, and read within the package. The sign-in builder in ClientBuilders reads none
 * of it.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Map;
import java.util.Set;

/**
 * What a client is built with: the account and scopes, the APIs' clients, the sign-in mode and
 * the view and component that asked.
 */
public final class ClientSettings {
    final Account account;
    final Set<Scope> scopes;
    /**
     * One ClientHandle for each Api the client builder serves.
     */
    final Map<Api<?>, ClientHandle> clients;
    final int signInMode;
    final View viewForPopups;
    final String packageName;
    final String className;
    final SignInOptions signInOptions;

    /**
     * The set and map are stored as given, not copied, so the caller's later changes show through.
     */
    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, ClientHandle> clients, int signInMode,
                          View viewForPopups, String packageName, String className, SignInOptions signInOptions) {
        this.account = account;
        this.scopes = scopes;
        this.clients = clients;
        this.signInMode = signInMode;
        this.viewForPopups = viewForPopups;
        this.packageName = packageName;
        this.className = className;
        this.signInOptions = signInOptions;
    }
}
