/*
 * Wraps one rendered string that Jackson maps to the JSON key rendered and leaves out of output
 * when it is null. The object can also travel in an Android Parcel or through Java serialization.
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
        "rendered"
})
public class Guid implements Parcelable,Serializable {

    @JsonProperty("rendered")
    String rendered;

    public static final Parcelable.Creator<Guid> CREATOR = new Parcelable.Creator<Guid>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Guid createFromParcel(Parcel in) {
            Guid instance = new Guid();
            // writeValue stores a type tag with each value, so a null written by writeToParcel
            // reads back here as null.
            instance.rendered = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public Guid[] newArray(int size) {
            return (new Guid[size]);
        }

    };

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rendered);
    }

    public int describeContents() {
        return 0;
    }

}
