/*
 * Local implementations extend this, so the provider object itself is the binder handed to
 * callers.
 */
package com.raltalix.nativeX;

import android.os.Binder;
import android.os.IBinder;

/**
 * The binder side of an AccountProvider.
 */
public abstract class AccountProviderBase extends Binder implements AccountProvider {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
