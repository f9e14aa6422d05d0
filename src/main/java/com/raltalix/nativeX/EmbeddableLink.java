/*
 * Holds an embeddable flag and an href string that Jackson maps to and from JSON and that Android
 * passes through a Parcel. writeToParcel and createFromParcel handle the two fields in one fixed
 * order, so changing either side alone breaks the other.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * NON_NULL leaves href out of the JSON output when it is null; the primitive flag is never null,
 * so it is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "embeddable",
    "href"
})
public class EmbeddableLink implements Parcelable, Serializable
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

    public final static Parcelable.Creator<EmbeddableLink> CREATOR = new Creator<EmbeddableLink>() {


        public EmbeddableLink createFromParcel(Parcel in) {
            EmbeddableLink instance = new EmbeddableLink();
            instance.embeddable = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.href = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public EmbeddableLink[] newArray(int size) {
            return (new EmbeddableLink[size]);
        }

    }
    ;

}
