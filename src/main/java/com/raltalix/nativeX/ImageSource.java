/*
 * Carries the URL of an image source, which Jackson maps between the JSON key source_url and
 * sourceUrl and leaves out of output when it is null. CREATOR rebuilds an instance from a Parcel
 * by reading back the one value that writeToParcel stored.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "source_url"
})
public class ImageSource implements Parcelable,Serializable {

    @JsonProperty("source_url")
    String sourceUrl;

    public static final Parcelable.Creator<ImageSource> CREATOR = new Parcelable.Creator<ImageSource>() {


        @SuppressWarnings({
                "unchecked"
        })
        public ImageSource createFromParcel(Parcel in) {
            ImageSource instance = new ImageSource();
            instance.sourceUrl = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public ImageSource[] newArray(int size) {
            return (new ImageSource[size]);
        }

    }
            ;

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sourceUrl);
    }

    // Returns 0 because the parcel holds only a string value and no file descriptors.
    public int describeContents() {
        return 0;
    }

}
