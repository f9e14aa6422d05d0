/*
 * Reconstructs a PublisherSmallImage by reading five Parcel values in the order writeToParcel
 * emitted them.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

final class PublisherSmallImageCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        PublisherSmallImage instance = new PublisherSmallImage();
        instance.file = (String) parcel.readValue(String.class.getClassLoader());
        // width was written as a boxed Integer, so the cast unboxes it; reading height before
        // width would swap the two dimensions.
        instance.width = (int) parcel.readValue(int.class.getClassLoader());
        instance.height = (int) parcel.readValue(int.class.getClassLoader());
        instance.mimeType = (String) parcel.readValue(String.class.getClassLoader());
        instance.sourceUrl = (String) parcel.readValue(String.class.getClassLoader());
        return instance;
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new PublisherSmallImage[size];
    }
}
