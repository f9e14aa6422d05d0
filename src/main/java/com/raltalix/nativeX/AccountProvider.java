/*
 * A binder interface that returns the account a client acts for; a remote call can throw
 * RemoteException.
 */
package com.raltalix.nativeX;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Gives the account a signed-in client acts for.
 */
public interface AccountProvider extends IInterface {
    Account getAccount() throws RemoteException;
}
