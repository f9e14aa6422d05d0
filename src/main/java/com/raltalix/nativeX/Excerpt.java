/*
 * Holds an excerpt's rendered text and a protected flag. Jackson reads and writes them as JSON
 * under the keys rendered and protected. The same object also moves between Android components as
 * a Parcel, where writeToParcel and CREATOR must handle the fields in the same order.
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
        "rendered",
        "protected"
})
public class Excerpt implements Parcelable,Serializable{

    @JsonProperty("rendered")
    String rendered;
    @JsonProperty("protected")
    boolean protectedFlag;

    public static final Creator<Excerpt> CREATOR = new Creator<Excerpt>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Excerpt createFromParcel(Parcel in) {
            Excerpt instance = new Excerpt();
            instance.rendered = ((String) in.readValue((String.class.getClassLoader())));
            // Reads the second value that writeToParcel wrote. It comes back boxed, and the cast
            // unboxes it.
            instance.protectedFlag = ((boolean) in.readValue((boolean.class.getClassLoader())));
            return instance;
        }

        public Excerpt[] newArray(int size) {
            return (new Excerpt[size]);
        }

    }
            ;

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rendered);
        dest.writeValue(protectedFlag);
    }

    public int describeContents() {
        return 0;
    }

}
