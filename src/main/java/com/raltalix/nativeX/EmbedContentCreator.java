package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class EmbedContentCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        EmbedContent cachedImage = new EmbedContent();
        // Reads mirror writeToParcel: embeddable first, then href. The Boolean is unboxed into the
        // field.
        cachedImage.embeddable = (boolean) parcel.readValue(boolean.class.getClassLoader());
        cachedImage.href = (String) parcel.readValue(String.class.getClassLoader());
        return cachedImage;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new EmbedContent[size];
    }
}
