package com.raltalix.nativeX;

import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.FirebaseException;

/**
 * Maps a failed {@link Status} to a Firebase exception.
 */
public final class StatusExceptionFactory implements ExceptionMapper {
    /**
     * Both branches pass the same status value, so only the exception type differs; nothing is
     * thrown here.
     */
    @Override
    public final Exception toException(Status status) {
        // Status code 8 becomes a plain FirebaseException, any other code means the API is not available
        if (status.statusCode == 8) {
            return new FirebaseException(status.getMessageOrCode());
        } else {
            return new FirebaseApiNotAvailableException(status.getMessageOrCode());
        }
    }
}
