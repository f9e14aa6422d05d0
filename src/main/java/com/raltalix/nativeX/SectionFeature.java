/*
 * Parcelable that carries no state: writing adds no bytes, and CREATOR ignores the source parcel
 * and builds a fresh SectionFeature. Any field added to one side must be added to the other, or a
 * reader would misread the parcel.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A feature of a search section. It carries nothing the app reads.
 */
public final class SectionFeature extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SectionFeature> CREATOR = new Parcelable.Creator<SectionFeature>() {
        @Override
        public SectionFeature createFromParcel(Parcel source) {
            return new SectionFeature();
        }

        @Override
        public SectionFeature[] newArray(int size) {
            return new SectionFeature[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
