package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a PublisherTb1Image from the values writeToParcel wrote.
 */
final class PublisherTb1ImageCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        PublisherTb1Image cachedImage = new PublisherTb1Image();
        // Read order must match write order: file, width, height, mime-type, source_url. Swapping
        // one shifts every later field.
        cachedImage.file = (String) parcel.readValue(String.class.getClassLoader());
        cachedImage.width = (int) parcel.readValue(int.class.getClassLoader());
        cachedImage.height = (int) parcel.readValue(int.class.getClassLoader());
        cachedImage.mimeType = (String) parcel.readValue(String.class.getClassLoader());
        cachedImage.sourceUrl = (String) parcel.readValue(String.class.getClassLoader());
        return cachedImage;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new PublisherTb1Image[size];
    }
}
