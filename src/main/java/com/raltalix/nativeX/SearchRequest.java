/*
 * Parcelable with no fields: writeToParcel writes nothing and CREATOR reads nothing, returning a
 * new instance, so every parcel round trip yields an empty SearchRequest. Both sides must stay
 * empty together, or a reader would misread the parcel.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search of the action service. It carries nothing the app reads.
 */
public final class SearchRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SearchRequest> CREATOR = new Parcelable.Creator<SearchRequest>() {
        @Override
        public SearchRequest createFromParcel(Parcel source) {
            return new SearchRequest();
        }

        @Override
        public SearchRequest[] newArray(int size) {
            return new SearchRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
