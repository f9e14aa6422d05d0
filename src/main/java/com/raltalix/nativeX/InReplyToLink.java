/*
 * Carries an embeddable flag and an href for Jackson JSON mapping and Android Parcel transfer. The
 * flag goes into the Parcel before the href, and createFromParcel reads them in that same order
 * into a new instance.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Only href can be null and dropped from JSON output; the boolean flag always appears.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "embeddable",
    "href"
})
public class InReplyToLink implements Parcelable, Serializable
{

    @JsonProperty("embeddable")
    boolean embeddable;
    @JsonProperty("href")
    String href;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(embeddable);
        dest.writeValue(href);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<InReplyToLink> CREATOR = new Creator<InReplyToLink>() {


        public InReplyToLink createFromParcel(Parcel in) {
            InReplyToLink instance = new InReplyToLink();
            // The cast unboxes the Boolean that writeToParcel wrote first; reading href first
            // instead would try to cast a String to boolean.
            instance.embeddable = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.href = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public InReplyToLink[] newArray(int size) {
            return (new InReplyToLink[size]);
        }

    }
    ;

}
