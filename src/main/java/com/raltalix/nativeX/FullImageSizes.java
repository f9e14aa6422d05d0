/*
 * Holds the image variants keyed by size name, each as its own nested type, and carries them
 * through Jackson and Parcel. Writing happens here and reading happens in FullImageSizesCreator,
 * reached through CREATOR, so both classes must list the eight sizes in the same order.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Every size is optional. A null entry is omitted from JSON, written to the parcel as a null
 * marker and read back as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "thumbnail",
        "medium",
        "publisher-sm",
        "publisher-md",
        "publisher-lg",
        "publisher-tb1",
        "publisher-mg2",
        "publisher-tall-big"
})
public class FullImageSizes implements Parcelable, Serializable
{
    
    @JsonProperty("thumbnail")
    SourceRef thumbnail;
    @JsonProperty("medium")
    ImageSource medium;
    // The publisher-* keys contain hyphens, which cannot appear in Java names, so each
    // JsonProperty gives the exact key.
    @JsonProperty("publisher-sm")
    PublisherSmallImage publisherSmall;
    @JsonProperty("publisher-md")
    PublisherMediumImage publisherMedium;
    @JsonProperty("publisher-lg")
    PublisherLargeImage publisherLarge;
    @JsonProperty("publisher-tb1")
    PublisherTb1Image publisherTb1;
    @JsonProperty("publisher-mg2")
    PublisherMg2Image publisherMg2;
    @JsonProperty("publisher-tall-big")
    PublisherTallBigImage publisherTallBig;
    
    // Though this is a separate class rather than an anonymous one, Parcel still reaches it
    // through this static field named CREATOR.
    public static final Parcelable.Creator<FullImageSizes> CREATOR
            = new FullImageSizesCreator();
    
    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no flags are set.
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Each nested Parcelable is written with its class name so the reader can locate its
        // CREATOR. The creator reads these eight values back in this exact order.
        parcel.writeValue(thumbnail);
        parcel.writeValue(medium);
        parcel.writeValue(publisherSmall);
        parcel.writeValue(publisherMedium);
        parcel.writeValue(publisherLarge);
        parcel.writeValue(publisherTb1);
        parcel.writeValue(publisherMg2);
        parcel.writeValue(publisherTallBig);
    }
}
