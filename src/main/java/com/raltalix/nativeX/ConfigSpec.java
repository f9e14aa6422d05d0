/*
 * Carries an error code and an optional PendingIntent. They are parcelled as an int, then the
 * intent, in the order createFromParcel reads them. SUCCESS is a shared instance with code 0 and
 * no resolution.
 */
package com.raltalix.nativeX;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The outcome of connecting a client: 0 for success, else an error code, with a resolution the
 * user may follow.
 */
public final class ConfigSpec implements Parcelable {
    public static final ConfigSpec SUCCESS = new ConfigSpec(0);
    public static final Parcelable.Creator<ConfigSpec> CREATOR = new Parcelable.Creator<ConfigSpec>() {
        @Override
        public ConfigSpec createFromParcel(Parcel source) {
            // Reads code first, then the intent, which may be null.
            return new ConfigSpec(source.readInt(), source.<PendingIntent>readParcelable(PendingIntent.class.getClassLoader()));
        }

        @Override
        public ConfigSpec[] newArray(int size) {
            return new ConfigSpec[size];
        }
    };
    public final int errorCode;
    public final PendingIntent resolution;

    public ConfigSpec(int errorCode) {
        this(errorCode, null);
    }

    public ConfigSpec(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }

    /**
     * On success a resolution is ignored, so code 0 with an intent still gives false.
     */
    public boolean hasResolution() {
        return errorCode != 0 && resolution != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorCode);
        // writeParcelable accepts null, and a null resolution reads back as null.
        dest.writeParcelable(resolution, flags);
    }
}
