/*
 * Carries no data across a parcel. writeToParcel leaves the parcel untouched, and createFromParcel
 * returns a fresh instance without consuming any bytes.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The id of an indexed document. It carries nothing the app reads.
 */
public final class DocumentId extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DocumentId> CREATOR = new Parcelable.Creator<DocumentId>() {
        @Override
        public DocumentId createFromParcel(Parcel source) {
            // Reads nothing, matching the empty writeToParcel.
            return new DocumentId();
        }

        @Override
        public DocumentId[] newArray(int size) {
            return new DocumentId[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
