/*
 * Holds an image's file, width, height, MIME type and source url, mapped by Jackson to JSON fields
 * and carried in Android parcels as five typed values whose write order and read order match.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Null strings are left out of JSON, but width and height are ints, so they are always written, as
 * 0 when unset.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "file",
        "width",
        "height",
        "mime-type",
        "source_url"
})
public class PublisherMediumImage implements Parcelable,Serializable {

    @JsonProperty("file")
    String file;
    @JsonProperty("width")
    int width;
    @JsonProperty("height")
    int height;
    // The JSON name has a hyphen, so it could not match the field name without this mapping.
    @JsonProperty("mime-type")
    String mimeType;
    @JsonProperty("source_url")
    String sourceUrl;

    public static final Parcelable.Creator<PublisherMediumImage> CREATOR = new Parcelable.Creator<PublisherMediumImage>() {


        @SuppressWarnings({
                "unchecked"
        })
        public PublisherMediumImage createFromParcel(Parcel in) {
            PublisherMediumImage instance = new PublisherMediumImage();
            // readValue restores the type tag that writeValue wrote, so a null string comes back
            // as null.
            instance.file = ((String) in.readValue((String.class.getClassLoader())));
            // Five values are read in write order. width and height unbox Integers that
            // writeToParcel always supplies, so a changed order throws here.
            instance.width = ((int) in.readValue((int.class.getClassLoader())));
            instance.height = ((int) in.readValue((int.class.getClassLoader())));
            instance.mimeType = ((String) in.readValue((String.class.getClassLoader())));
            instance.sourceUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public PublisherMediumImage[] newArray(int size) {
            return (new PublisherMediumImage[size]);
        }

    }
            ;

    // The order here fixes the read order in createFromParcel: file, width, height, mimeType,
    // sourceUrl.
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(file);
        // The int is boxed to an Integer, which is what createFromParcel unboxes.
        dest.writeValue(width);
        dest.writeValue(height);
        dest.writeValue(mimeType);
        dest.writeValue(sourceUrl);
    }

    public int describeContents() {
        return 0;
    }

}
