/*
 * Holds a taxonomy string, an embeddable flag and an href, bound to JSON by Jackson and sent
 * through a Parcel that TaxonomyEmbedCreator reads back in write order.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A null taxonomy or href is omitted from JSON; the primitive embeddable is always present.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "taxonomy",
    "embeddable",
    "href"
})
public class TaxonomyEmbed implements Parcelable,Serializable {
	

	@JsonProperty("taxonomy")
    String taxonomy;
    @JsonProperty("embeddable")
    boolean embeddable;
    @JsonProperty("href")
    String href;
    
    public static final Parcelable.Creator<TaxonomyEmbed> CREATOR
            = new TaxonomyEmbedCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    // The order is taxonomy, embeddable, href; TaxonomyEmbedCreator depends on it.
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeValue(taxonomy);
        parcel.writeValue(embeddable);
        parcel.writeValue(href);
    }
    
    

}
