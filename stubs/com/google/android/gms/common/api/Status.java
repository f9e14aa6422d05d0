/*
 * Stand-in for a Google Play services type (the client libraries need Google Play services and
 * are not on the build's registry in a usable form). Only the members the app's bundled client
 * code uses, under the names it uses them by.
 */
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.raltalix.nativeX.AbstractSafeParcelable;
import com.raltalix.nativeX.StatusCreator;

/**
 * The outcome of a call: a status code, an optional message and an optional resolution.
 */
public final class Status extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Status> CREATOR = new StatusCreator();
    public static final Status RESULT_INTERRUPTED = new Status(14);
    public static final Status RESULT_INTERNAL_ERROR = new Status(8);

    public final int versionCode;
    public final int statusCode;
    public final String statusMessage;
    public final PendingIntent resolution;

    public Status(int versionCode, int statusCode, String statusMessage, PendingIntent resolution) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.resolution = resolution;
    }

    public Status(int statusCode, String statusMessage) {
        this(1, statusCode, statusMessage, null);
    }

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    /** The message, or the status code when there is none. */
    public String getMessageOrCode() {
        // Without a message this falls back to "status" and the number; the real status falls back
        // to the code's name, such as INTERRUPTED for 14.
        return statusMessage != null ? statusMessage : "status " + statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StatusCreator.writeStatus(this, parcel, flags);
    }
}
