/*
 * Completes a ResultSetter with the Status delivered to onStatus; its base class ignores the other
 * three callback results.
 */
package com.raltalix.nativeX;

import com.google.android.gms.common.api.Status;

public final class ActionCallbackStub extends ActionCallbackBase<Status> {
    public ActionCallbackStub(ResultSetter<Status> callback2) {
        super(callback2);
    }

    @Override
    public final void onStatus(Status status) {
        resultCallback.setResult(status);
    }
}
