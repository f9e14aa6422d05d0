/*
 * Holds a single href string for Jackson JSON mapping and Android Parcel transfer; writeToParcel
 * writes the one value and createFromParcel reads it back into a fresh instance.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A null href is left out of the JSON output rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "href"
})
public class HrefLink implements Parcelable, Serializable
{

    @JsonProperty("href")
    String href;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<HrefLink> CREATOR = new Creator<HrefLink>() {


        public HrefLink createFromParcel(Parcel in) {
            HrefLink instance = new HrefLink();
            // readValue returns Object, so the cast recovers the String; a null written by
            // writeToParcel comes back as null.
            instance.href = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public HrefLink[] newArray(int size) {
            return (new HrefLink[size]);
        }

    }
    ;

}
