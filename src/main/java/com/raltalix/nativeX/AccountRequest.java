/*
 * A parcelable holding an account, the scopes asked for, a caller name and a format version.
 * AccountRequestCreator handles both directions, reading through CREATOR and writing from
 * writeToParcel, so both directions are kept in one class.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * A request for access to an account: the account, the scopes asked for and who asks.
 */
public final class AccountRequest extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    final int version;
    final Account account;
    /**
     * The array is stored by reference, so a caller that changes it later also changes this
     * request.
     */
    final Scope[] scopes;
    final String name;

    public AccountRequest(int version, Account account, Scope[] scopes, String name) {
        this.version = version;
        this.account = account;
        this.scopes = scopes;
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        AccountRequestCreator.write(this, dest, flags);
    }
}
