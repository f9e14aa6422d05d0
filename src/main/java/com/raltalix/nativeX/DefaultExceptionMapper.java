/*
 * Turns a failed Status into an exception: ResolvableApiException when the status carries a
 * resolution, otherwise a plain ApiException.
 */
package com.raltalix.nativeX;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public final class DefaultExceptionMapper implements ExceptionMapper {
    @Override
    public final Exception toException(Status status) {
        if (status.resolution != null) {
            return new ResolvableApiException(status);
        } else {
            return new ApiException(status);
        }
    }
}
