/*
 * Holds an embeddable flag and an href, mapped to JSON by Jackson and written to a Parcel that
 * EmbedContentCreator reads back.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * NON_NULL drops a null href from JSON output, while the primitive embeddable is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "embeddable",
    "href"
})
public class EmbedContent implements Parcelable, Serializable
{

    @JsonProperty("embeddable")
    boolean embeddable;
    @JsonProperty("href")
    String href;
    

    public static final Parcelable.Creator<EmbedContent> CREATOR
            = new EmbedContentCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Writes embeddable then href; EmbedContentCreator reads in this same order, so reordering one
    // side alone mixes up the fields.
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeValue(embeddable);
        parcel.writeValue(href);
    }
    

}
