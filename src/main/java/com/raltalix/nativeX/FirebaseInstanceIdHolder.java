/*
 * Holds one FirebaseInstanceId in a public final field that the constructor sets.
 */
package com.raltalix.nativeX;

import com.google.firebase.iid.FirebaseInstanceId;

@Deprecated
public final class FirebaseInstanceIdHolder {
    public final FirebaseInstanceId instanceId;

    public FirebaseInstanceIdHolder(FirebaseInstanceId instanceId) {
        this.instanceId = instanceId;
    }
}
