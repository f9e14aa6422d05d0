package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class RenderedTextCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        RenderedText cachedText = new RenderedText();
        // Mirrors the one write in writeToParcel. A null value stays null.
        cachedText.rendered = (String) parcel.readValue(String.class.getClassLoader());
        return cachedText;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new RenderedText[size];
    }
}
