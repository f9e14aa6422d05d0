package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class SelfLink2Creator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        SelfLink2 cachedSelfLink2 = new SelfLink2();
        // Reads the single value writeToParcel writes. A null href stays null.
        cachedSelfLink2.href = (String) parcel.readValue(String.class.getClassLoader());
        return cachedSelfLink2;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new SelfLink2[size];
    }
}
