/*
 * Holds image metadata (file, width, height, MIME type and source URL) with the same fields and
 * JSON keys as PublisherSmallImage, for Jackson binding and Parcel transfer via
 * PublisherTallBigImageCreator.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Null strings are skipped in JSON output; the int dimensions are always written, defaulting to 0.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "file",
    "width",
    "height",
    "mime-type",
    "source_url"
})
public class PublisherTallBigImage implements Parcelable, Serializable
{

    @JsonProperty("file")
    String file;
    @JsonProperty("width")
    int width;
    @JsonProperty("height")
    int height;
    @JsonProperty("mime-type")
    String mimeType;
    @JsonProperty("source_url")
    String sourceUrl;

    

    public static final Parcelable.Creator<PublisherTallBigImage> CREATOR
            = new PublisherTallBigImageCreator();

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Order matters: file, width, height, mimeType, sourceUrl must match the reads in
    // PublisherTallBigImageCreator.
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeValue(file);
        parcel.writeValue(width);
        parcel.writeValue(height);
        parcel.writeValue(mimeType);
        parcel.writeValue(sourceUrl);
    }
    

}
