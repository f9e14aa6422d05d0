/*
 * Carries one link target between JSON and Android parcels: Jackson maps href to the "href" field,
 * and the parcel holds it as one typed value that PostSelfLinkCreator reads back.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A null href is left out of JSON and comes back as null after a parcel round trip.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "href"
})
public class PostSelfLink  implements Parcelable, Serializable
{

    @JsonProperty("href")
    String href;
    
    
    public static final Parcelable.Creator<PostSelfLink> CREATOR
            = new PostSelfLinkCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // This is the only value written, and PostSelfLinkCreator reads exactly one, so adding a
        // field means changing both in the same order.
        parcel.writeValue(href);
    }

}
