/*
 * A parcelable with no fields: writeToParcel writes nothing, and CREATOR builds a new empty
 * instance without reading anything. Any instance therefore survives a parcel round trip
 * unchanged.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The indexed contents of a document. It carries nothing the app reads.
 */
public final class DocumentContents extends AbstractSafeParcelable {
    /**
     * Parcel finds this static field by its exact name, CREATOR; newArray gives typed arrays whose
     * slots are all null.
     */
    public static final Parcelable.Creator<DocumentContents> CREATOR = new Parcelable.Creator<DocumentContents>() {
        @Override
        public DocumentContents createFromParcel(Parcel source) {
            return new DocumentContents();
        }

        @Override
        public DocumentContents[] newArray(int size) {
            return new DocumentContents[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
