/*
 * Remote calls of the action service; each takes an ActionCallback binder along with its
 * arguments. ActionServiceStub maps each method to a transaction code, in an order that differs
 * from the order declared here.
 */
package com.raltalix.nativeX;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActionService extends IInterface {
    void search(SearchRequest request, com.raltalix.nativeX.ActionCallback callback) throws RemoteException;

    void registerCallback(com.raltalix.nativeX.ActionCallback callback) throws RemoteException;

    void reportUsage(com.raltalix.nativeX.ActionCallback callback, String first, String second) throws RemoteException;

    void reportUsages(com.raltalix.nativeX.ActionCallback callback, String source, UsageInfo[] usageInfos) throws RemoteException;

    void indexActions(com.raltalix.nativeX.ActionCallback callback, ActionImpl[] actions) throws RemoteException;

    void setEnabled(com.raltalix.nativeX.ActionCallback callback, boolean enabled) throws RemoteException;

    void unregisterCallback(com.raltalix.nativeX.ActionCallback callback) throws RemoteException;
}
