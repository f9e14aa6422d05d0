/*
 * Holds one href string for Jackson JSON mapping and Android Parcel transfer; createFromParcel
 * fills a new instance from the single value writeToParcel wrote.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * When href is null, the JSON output omits the key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "href"
})
public class LinkRef implements Parcelable, Serializable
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

    public final static Parcelable.Creator<LinkRef> CREATOR = new Creator<LinkRef>() {


        public LinkRef createFromParcel(Parcel in) {
            LinkRef instance = new LinkRef();
            // The Object from readValue is cast back to String; a null href comes back as null.
            instance.href = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public LinkRef[] newArray(int size) {
            return (new LinkRef[size]);
        }

    }
    ;

}
