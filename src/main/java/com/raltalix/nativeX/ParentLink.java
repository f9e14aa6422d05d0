/*
 * Wraps a single href string for Jackson JSON binding and Parcel transfer, restored by
 * ParentLinkCreator.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * With NON_NULL, a null href yields an empty JSON object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "href"
})
public class ParentLink  implements Parcelable, Serializable
{

    @JsonProperty("href")
    String href;

    public static final Parcelable.Creator<ParentLink> CREATOR
            = new ParentLinkCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    // writeValue accepts null, so a null href survives the Parcel round trip.
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeValue(href);
    }
    
    
}
