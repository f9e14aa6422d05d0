package com.raltalix.nativeX;

import android.os.IInterface;

/**
 * A client exposing a service interface of type T along with its descriptor and start action.
 */
public interface ServiceClient<T extends IInterface> extends ClientBase {
	
	String getStartServiceAction();
	
	T createServiceInterface();
	
	String getServiceDescriptor();
	
}
