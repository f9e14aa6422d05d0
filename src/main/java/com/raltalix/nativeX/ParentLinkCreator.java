/*
 * Rebuilds a ParentLink from a Parcel by reading back its one href value.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class ParentLinkCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        ParentLink instance = new ParentLink();
        // A null written by writeValue reads back as null, so the cast leaves href null.
        instance.href = (String) parcel.readValue(String.class.getClassLoader());
        return instance;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ParentLink[size];
    }
}
