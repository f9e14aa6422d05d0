/*
 * Binder interface of the indexing service, reached remotely through AppIndexingServiceProxy and
 * implemented locally by subclasses of AppIndexingServiceStub. Both map indexThings, removeThings,
 * clearAll, deleteActions and registerCallback to transaction codes 1, 2, 3, 4 and 5.
 */
package com.raltalix.nativeX;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.firebase.appindexing.internal.Thing;

public interface AppIndexingService extends IInterface {
    void clearAll(StatusCallback clientHandle) throws RemoteException;

    void deleteActions(StatusCallback clientHandle, ActionFilter actionFilter) throws RemoteException;

    void indexThings(StatusCallback clientHandle, Thing[] things) throws RemoteException;

    void removeThings(StatusCallback clientHandle, String[] ids) throws RemoteException;

    void registerCallback(IndexingCallback callback, AppUrl url) throws RemoteException;
}
