/*
 * Carries no settings; DEFAULT is one shared instance for every client.
 */
package com.raltalix.nativeX;

/**
 * Options of the sign-in client.
 */
public final class SignInOptions implements ApiOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();
}
