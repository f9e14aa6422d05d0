package com.raltalix.nativeX;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.Status;

/**
 * Holds the ResultSetter that subclasses complete. The response, boolean and descriptor results
 * are final no-ops here, so a subclass can only react through onStatus.
 */
public abstract class ActionCallbackBase<T> extends ActionCallbackBinder {

    protected ResultSetter<T> resultCallback;
    public ActionCallbackBase(ResultSetter<T> callback2) {
        resultCallback = callback2;
    }

    @Override
    public final void onResponse(ActionResponse response) {

    }

    @Override
    public final void onBooleanResult(Status status, boolean value) {

    }

    @Override
    public final void onFileDescriptor(Status status, ParcelFileDescriptor descriptor) {

    }

    /**
     * Ignores the status unless overridden, as ActionCallbackStub does.
     */
    @Override
    public void onStatus(Status status) {

    }
}
