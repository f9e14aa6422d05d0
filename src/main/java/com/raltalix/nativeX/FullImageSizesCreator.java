/*
 * Rebuilds a FullImageSizes from a parcel written by its writeToParcel. It implements the raw
 * Creator type, so both methods return Object types, and FullImageSizes.CREATOR gets its generic
 * type through an unchecked conversion.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the eight sizes in write order, from thumbnail through publisher-tall-big.
 */
final class FullImageSizesCreator implements Parcelable.Creator
{
    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // A fresh instance, so every size starts null before the reads.
        FullImageSizes sizes = new FullImageSizes();
        // Each read uses its own type's class loader to resolve the written class name. A null
        // entry returns null, and the cast passes it through.
        sizes.thumbnail = (SourceRef) parcel.readValue(SourceRef.class.getClassLoader());
        sizes.medium = (ImageSource) parcel.readValue(ImageSource.class.getClassLoader());
        sizes.publisherSmall = (PublisherSmallImage) parcel.readValue(PublisherSmallImage.class.getClassLoader());
        sizes.publisherMedium = (PublisherMediumImage) parcel.readValue(PublisherMediumImage.class.getClassLoader());
        sizes.publisherLarge = (PublisherLargeImage) parcel.readValue(PublisherLargeImage.class.getClassLoader());
        sizes.publisherTb1 = (PublisherTb1Image) parcel.readValue(PublisherTb1Image.class.getClassLoader());
        sizes.publisherMg2 = (PublisherMg2Image) parcel.readValue(PublisherMg2Image.class.getClassLoader());
        sizes.publisherTallBig = (PublisherTallBigImage) parcel.readValue(PublisherTallBigImage.class.getClassLoader());
        return sizes;
    }
    
    @Override
    public final Object[] newArray(int size)
    {
        // Returns a FullImageSizes[] rather than an Object[], so the array Parcel builds has the
        // right element type.
        return new FullImageSizes[size];
    }
}
