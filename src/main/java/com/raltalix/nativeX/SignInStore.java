/*
 * Reads the saved sign-in from one private preferences file: loadAccount returns the stored
 * account string, and loadOptions rebuilds that account's granted scopes. The single instance is
 * created lazily under the class lock.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account and the scopes it was granted, as kept on the device.
 */
final class SignInStore {

    private static SignInStore instance;
    private final SharedPreferences preferences;

    private SignInStore(Context context) {
        preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    static synchronized SignInStore getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton holds no activity.
            instance = new SignInStore(context.getApplicationContext());
        }
        return instance;
    }

    /** The account stored under the key, or null. */
    String loadAccount(String key) {
        return preferences.getString(key, null);
    }

    /** The options the account signed in with, or null. */
    GoogleSignInOptions loadOptions(String account) {
        // Scopes are stored as one space-separated string per account; two names with a space
        // between them give two Scope objects. A null account or a missing entry gives null.
        String scopes = account == null ? null : preferences.getString("googleSignInOptions:" + account, null);
        if (scopes == null) {
            return null;
        }
        List<Scope> granted = new ArrayList<>();
        for (String scope : TextUtils.split(scopes, " ")) {
            granted.add(new Scope(1, scope));
        }
        return new GoogleSignInOptions(granted);
    }
}
