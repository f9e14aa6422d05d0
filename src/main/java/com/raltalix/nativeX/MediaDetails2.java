package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Holds only sizes. A missing or null value is left out of serialized JSON and comes back from a
 * parcel as null.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "sizes"
})
public class MediaDetails2 implements Parcelable,Serializable {

    @JsonProperty("sizes")
    ImageSizes2 sizes;

    public static final Parcelable.Creator<MediaDetails2> CREATOR = new Parcelable.Creator<MediaDetails2>() {


        @SuppressWarnings({
                "unchecked"
        })
        public MediaDetails2 createFromParcel(Parcel in) {
            MediaDetails2 instance = new MediaDetails2();
            // readValue rebuilds the nested object through ImageSizes2's CREATOR, using that
            // class's loader to resolve it.
            instance.sizes = ((ImageSizes2) in.readValue((ImageSizes2.class.getClassLoader())));
            return instance;
        }

        public MediaDetails2[] newArray(int size) {
            return (new MediaDetails2[size]);
        }

    }
            ;

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(sizes);
    }

    public int describeContents() {
        return 0;
    }

}
