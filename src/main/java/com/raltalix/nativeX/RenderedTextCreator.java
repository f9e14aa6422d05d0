/*
 * Recreates a RenderedText from a Parcel by reading back its one string value.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class RenderedTextCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        RenderedText instance = new RenderedText();
        // A stored null comes back as null, which the String cast accepts.
        instance.rendered = (String) parcel.readValue(String.class.getClassLoader());
        return instance;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new RenderedText[size];
    }
}
