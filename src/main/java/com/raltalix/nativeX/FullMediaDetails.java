/*
 * Wraps one FullImageSizes under the sizes key, linking FullFeaturedMedia to FullImageSizes.
 * Jackson reads and writes it by the JsonProperty name, and the parcel form is that single nested
 * value.
 */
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
public class FullMediaDetails implements Parcelable,Serializable {

    // Jackson fills this package-private field directly through its JsonProperty annotation.
    @JsonProperty("sizes")
    FullImageSizes sizes;

    public static final Parcelable.Creator<FullMediaDetails> CREATOR = new Parcelable.Creator<FullMediaDetails>() {


        @SuppressWarnings({
                "unchecked"
        })
        public FullMediaDetails createFromParcel(Parcel in) {
            FullMediaDetails instance = new FullMediaDetails();
            // readValue rebuilds the nested object through FullImageSizes's CREATOR, using that
            // class's loader to resolve it.
            instance.sizes = ((FullImageSizes) in.readValue((FullImageSizes.class.getClassLoader())));
            return instance;
        }

        // A typed array for Parcel, with all slots null.
        public FullMediaDetails[] newArray(int size) {
            return (new FullMediaDetails[size]);
        }

    }
            ;

    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the parcel form, so createFromParcel must read exactly one
        // value back.
        dest.writeValue(sizes);
    }

    public int describeContents() {
        return 0;
    }

}
