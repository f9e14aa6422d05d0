/*
 * Parcels as nothing: writeToParcel writes no bytes and createFromParcel reads none, returning a
 * new empty object. The two must stay matched, or later data in a shared parcel would be misread.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Details of a service response. It carries nothing the app reads.
 */
public final class DetailInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<DetailInfo> CREATOR = new Parcelable.Creator<DetailInfo>() {
        @Override
        public DetailInfo createFromParcel(Parcel source) {
            return new DetailInfo();
        }

        @Override
        public DetailInfo[] newArray(int size) {
            return new DetailInfo[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
