package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the eight sizes in write order, from thumbnail through publisher-tall-big.
 */
final class ImageSizes2Creator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        ImageSizes2 cachedSize2 = new ImageSizes2();
        // Each read uses its own type's class loader to resolve the written class name. A null
        // entry returns null, and the cast passes it through.
        cachedSize2.thumbnail = (SourceRef) parcel.readValue(SourceRef.class.getClassLoader());
        cachedSize2.medium = (ImageSource) parcel.readValue(ImageSource.class.getClassLoader());
        cachedSize2.publisherSmall = (PublisherSmallImage) parcel.readValue(PublisherSmallImage.class.getClassLoader());
        cachedSize2.publisherMedium = (ImageFileInfoTwo) parcel.readValue(ImageFileInfoTwo.class.getClassLoader());
        cachedSize2.publisherLarge = (ImageFileInfoOne) parcel.readValue(ImageFileInfoOne.class.getClassLoader());
        cachedSize2.publisherTb1 = (PublisherTb1Image) parcel.readValue(PublisherTb1Image.class.getClassLoader());
        cachedSize2.publisherMg2 = (ImageFileInfoThree) parcel.readValue(ImageFileInfoThree.class.getClassLoader());
        cachedSize2.publisherTallBig = (PublisherTallBigImage) parcel.readValue(PublisherTallBigImage.class.getClassLoader());
        return cachedSize2;
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        return new ImageSizes2[size];
    }
}
