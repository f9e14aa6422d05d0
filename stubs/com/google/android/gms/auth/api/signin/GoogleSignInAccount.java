/*
 * Stand-in for a Google Play services type (the client libraries need Google Play services and
 * are not on the build's registry in a usable form). Only the members the app's bundled client
 * code uses, under the names it uses them by.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A signed-in account. Sign-in needs Google's services, so none is ever made here.
 */
public final class GoogleSignInAccount implements Parcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel source) {
            throw new UnsupportedOperationException("No sign-in service here");
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    private GoogleSignInAccount() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws in this stub, as does createFromParcel; real accounts parcel and unparcel
        // normally.
        throw new UnsupportedOperationException("No sign-in service here");
    }
}
