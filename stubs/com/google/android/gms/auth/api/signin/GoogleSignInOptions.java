/*
 * Stand-in for a Google Play services type (the client libraries need Google Play services and
 * are not on the build's registry in a usable form). Only the members the app's bundled client
 * code uses, under the names it uses them by.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;

/**
 * Options of a sign-in: the scopes it asks for.
 */
public final class GoogleSignInOptions {
    private final Collection<Scope> scopes;

    public GoogleSignInOptions(Collection<Scope> scopes) {
        this.scopes = scopes;
    }

    /** The scopes asked for. */
    public Collection<Scope> getScopes() {
        // Returns a live read-only view of the caller's collection; the real method returns a new
        // list.
        return Collections.unmodifiableCollection(scopes);
    }
}
