/*
 * Wraps one source URL string, serialized by Jackson under the source_url key and parceled for
 * SourceRefCreator to restore.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "source_url"
})
public class SourceRef implements Parcelable, Serializable
{

    // The Java name sourceUrl differs from the underscored JSON key source_url.
    @JsonProperty("source_url")
    String sourceUrl;
    
    public static final Parcelable.Creator<SourceRef> CREATOR
            = new SourceRefCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Writes sourceUrl alone; a null value is recorded and read back as null.
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeValue(sourceUrl);
    }
}
