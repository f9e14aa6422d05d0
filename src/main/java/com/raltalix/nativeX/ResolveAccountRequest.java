/*
 * Parcelable request carrying an Android account, a session id and a sign-in account, plus a
 * version code. Writing and reading both go through ResolveAccountRequestCreator, whose field ids
 * 1 to 4 map onto these fields, and CREATOR returns that creator.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class ResolveAccountRequest extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();
	final Account account;

	final int mVersionCode;
	final int mSessionId;
	final GoogleSignInAccount mSignInAccount;

	ResolveAccountRequest(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
		mVersionCode = versionCode;
		this.account = account;
		mSessionId = sessionId;
		mSignInAccount = signInAccount;
	}

	public ResolveAccountRequest(Account account, int sessionId, GoogleSignInAccount signInAccount) {
		// Callers building a fresh request always get version 2; the package-private constructor
		// lets the creator restore whatever version was read.
		this(2, account, sessionId, signInAccount);
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		ResolveAccountRequestCreator.writeResolveAccountRequest(this, dest, flags);
	}
}
