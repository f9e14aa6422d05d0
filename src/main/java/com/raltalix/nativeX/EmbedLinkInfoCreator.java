/*
 * Restores an EmbedLinkInfo from a Parcel, reading embeddable then href to mirror writeToParcel.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class EmbedLinkInfoCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
    	EmbedLinkInfo instance = new EmbedLinkInfo();
        // readValue yields the Boolean boxed by writeValue; the cast unboxes it.
        instance.embeddable = (boolean) parcel.readValue(boolean.class.getClassLoader());
        instance.href = (String) parcel.readValue(String.class.getClassLoader());
        return instance;
    }

    /**
     * Elements all start null; a size of zero gives an empty array.
     */
    @Override
    public final Object[] newArray(int size)
    {
        return new EmbedLinkInfo[size];
    }
}
