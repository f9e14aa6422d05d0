/*
 * Holds an embeddable flag, a post type string and an href for Jackson JSON mapping and Android
 * Parcel transfer. Values go into the Parcel as flag, post type, href and come out in that order;
 * reading them in any other order would fail the casts.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "embeddable",
    "post_type",
    "href"
})
public class UpLink implements Parcelable, Serializable
{

    @JsonProperty("embeddable")
    boolean embeddable;
    // The JSON key post_type maps to the camel-case field through the annotation.
    @JsonProperty("post_type")
    String postType;
    @JsonProperty("href")
    String href;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(embeddable);
        dest.writeValue(postType);
        dest.writeValue(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<UpLink> CREATOR = new Creator<UpLink>() {


        public UpLink createFromParcel(Parcel in) {
            UpLink instance = new UpLink();
            // Unboxes the flag, which writeToParcel puts first.
            instance.embeddable = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.postType = ((String) in.readValue((String.class.getClassLoader())));
            instance.href = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public UpLink[] newArray(int size) {
            return (new UpLink[size]);
        }

    }
    ;

}
