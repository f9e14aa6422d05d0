/*
 * Restores a SourceRef from a Parcel by reading the single sourceUrl value written by
 * writeToParcel.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class SourceRefCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        SourceRef instance = new SourceRef();
        instance.sourceUrl = (String) parcel.readValue(String.class.getClassLoader());
        return instance;
    }

    /**
     * Entries start null; a zero size yields an empty array.
     */
    @Override
    public final Object[] newArray(int size)
    {
        return new SourceRef[size];
    }
}
