/*
 * SignInHelper calls onError both on a connection failure and when a connect ends without granting
 * access.
 */
package com.raltalix.nativeX;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

/**
 * Told when sign-in grants access to an account, or fails.
 */
public interface SignInCallbacks {
    void onAccessGranted(AccountProvider accountProvider, Set<Scope> scopes);

    void onError(ConfigSpec result);
}
