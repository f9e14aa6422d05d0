/*
 * Extends AccountProviderBase with a static helper that reads an AccountProvider's account, and a
 * getAccount that admits only callers CallerVerifier accepts as Google Play services. getAccount
 * caches the last accepted uid in mCallingUid, so repeat calls from that uid skip the check; every
 * returning path yields null.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

public final class AccountProviderStub extends AccountProviderBase {
    int mCallingUid;

    public static Account getAccountSafely(AccountProvider accountProvider) {
        if (accountProvider == null) {
            return null;
        }
        // Clearing the identity makes the provider call run as this process; finally restores it
        // even if the call throws, and a RemoteException falls through to the null return.
        long callingIdentity = Binder.clearCallingIdentity();
        try {
            Account account = accountProvider.getAccount();
            return account;
        } catch (RemoteException e) {
        } finally {
            Binder.restoreCallingIdentity(callingIdentity);
        }
        return null;
    }

    /**
     * A stub holds no account of its own, so only the same stub is equal, as with the inherited
     * hashCode.
     */
    @Override
	public final boolean equals(Object obj) {
        return this == obj;
    }

    @Override
    public final Account getAccount() {
        int callingUid = Binder.getCallingUid();
        if (callingUid != this.mCallingUid) {
            if (CallerVerifier.isGooglePlayServicesUid(null, callingUid)) {
                this.mCallingUid = callingUid;
                return null;
            }
            throw new SecurityException("Caller is not GooglePlayServices");
        }
        return null;
    }
}
