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
public class FeaturedMedia2 implements Parcelable,Serializable {

    @JsonProperty("media_details")
    MediaDetails2 mediaDetails;

    public static final Parcelable.Creator<FeaturedMedia2> CREATOR = new Parcelable.Creator<FeaturedMedia2>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FeaturedMedia2 createFromParcel(Parcel in) {
            FeaturedMedia2 instance = new FeaturedMedia2();
            // readValue rebuilds the nested object through MediaDetails2.CREATOR.
            instance.mediaDetails = ((MediaDetails2) in.readValue((MediaDetails2.class.getClassLoader())));
            return instance;
        }

        public FeaturedMedia2[] newArray(int size) {
            return (new FeaturedMedia2[size]);
        }

    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mediaDetails);
    }

    public int describeContents() {
        return 0;
    }
}
