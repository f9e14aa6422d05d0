/*
 * Wraps a single nested FullMediaDetails under media_details for both Jackson and Parcel.
 * writeToParcel and createFromParcel each handle just that one value.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Holds only media_details. A missing or null value stays null, is left out of serialized JSON and
 * comes back from a parcel as null.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "media_details"
})
public class FullFeaturedMedia implements Parcelable,Serializable {

    // Package-private; Jackson finds it through the JsonProperty annotation rather than a getter.
    @JsonProperty("media_details")
    FullMediaDetails mediaDetails;

    public static final Parcelable.Creator<FullFeaturedMedia> CREATOR = new Parcelable.Creator<FullFeaturedMedia>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FullFeaturedMedia createFromParcel(Parcel in) {
            FullFeaturedMedia instance = new FullFeaturedMedia();
            // readValue rebuilds the nested object through FullMediaDetails.CREATOR.
            instance.mediaDetails = ((FullMediaDetails) in.readValue((FullMediaDetails.class.getClassLoader())));
            return instance;
        }

        // Gives Parcel a typed array of the requested size with every slot null.
        public FullFeaturedMedia[] newArray(int size) {
            return (new FullFeaturedMedia[size]);
        }

    };

    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the value's class name before its contents, or a null marker, so
        // readValue can rebuild it.
        dest.writeValue(mediaDetails);
    }

    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }
}
