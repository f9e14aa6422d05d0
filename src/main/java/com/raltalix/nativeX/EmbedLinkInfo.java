/*
 * Carries an embeddable flag and an href for Jackson JSON binding and Parcel transfer, with the
 * same layout as EmbedContent; EmbedLinkInfoCreator restores it.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A null href is left out of JSON output; embeddable, being primitive, always appears.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "embeddable",
    "href"
})
public class EmbedLinkInfo implements Parcelable,Serializable {
	

    @JsonProperty("embeddable")
    boolean embeddable;
    @JsonProperty("href")
    String href;
    
    public static final Parcelable.Creator<EmbedLinkInfo> CREATOR
            = new EmbedLinkInfoCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    // The write order, embeddable then href, is the order EmbedLinkInfoCreator expects.
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeValue(embeddable);
        parcel.writeValue(href);
    }
}
