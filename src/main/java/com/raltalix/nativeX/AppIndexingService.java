package com.raltalix.nativeX;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.firebase.appindexing.internal.Thing;

/**
 * Binder interface. The stub and proxy number its calls as indexThings 1, removeThings 2, clearAll
 * 3, deleteActions 4 and registerCallback 5.
 */
public interface AppIndexingService extends IInterface {
    void clearAll(ClientHandle2 clientHandle) throws RemoteException;

    void deleteActions(ClientHandle2 clientHandle, ActionFilter actionFilter) throws RemoteException;

    void indexThings(ClientHandle2 clientHandle, Thing[] things) throws RemoteException;

    void removeThings(ClientHandle2 clientHandle, String[] ids) throws RemoteException;

    void registerCallback(IndexingCallback callback, AppUrl url) throws RemoteException;
}
