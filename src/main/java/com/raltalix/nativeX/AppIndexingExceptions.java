package com.raltalix.nativeX;

import com.google.android.gms.common.api.Status;
import com.google.firebase.appindexing.FirebaseAppIndexingException;
import com.google.firebase.appindexing.FirebaseAppIndexingInvalidArgumentException;
import com.google.firebase.appindexing.FirebaseAppIndexingTooManyArgumentsException;

public final class AppIndexingExceptions {
    /**
     * status must not be null. A non-empty statusMessage replaces message. statusCode 17510 and
     * 17511 select the invalid-argument and too-many-arguments subclasses, and any other value
     * gives the base exception.
     */
    public static FirebaseAppIndexingException createException(Status status, String message) {
        Preconditions.checkNotNull(status);
        String errorMessage = status.statusMessage;
        if (errorMessage != null && !errorMessage.isEmpty()) {
            message = errorMessage;
        }
        FirebaseAppIndexingException exception;
        switch (status.statusCode) {
            case 17510:
                exception = new FirebaseAppIndexingInvalidArgumentException(message);
                break;
            case 17511:
                exception = new FirebaseAppIndexingTooManyArgumentsException(message);
                break;
            default:
                exception = new FirebaseAppIndexingException(message);
                break;
        }
        return exception;
    }
}
