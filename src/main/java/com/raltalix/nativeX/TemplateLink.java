/*
 * Holds a name, an href and a templated flag for Jackson JSON mapping and Android Parcel transfer.
 * writeToParcel writes them as name, href, templated, and createFromParcel reads the same
 * sequence, so the two must change together.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * A null name or href is left out of JSON output; templated, a primitive, is always written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name",
    "href",
    "templated"
})
public class TemplateLink implements Parcelable, Serializable
{

    @JsonProperty("name")
    String name;
    @JsonProperty("href")
    String href;
    @JsonProperty("templated")
    boolean templated;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(href);
        dest.writeValue(templated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<TemplateLink> CREATOR = new Creator<TemplateLink>() {


        public TemplateLink createFromParcel(Parcel in) {
            TemplateLink instance = new TemplateLink();
            instance.name = ((String) in.readValue((String.class.getClassLoader())));
            instance.href = ((String) in.readValue((String.class.getClassLoader())));
            // The third value read is the boxed flag; the cast unboxes it.
            instance.templated = ((boolean) in.readValue((boolean.class.getClassLoader())));
            return instance;
        }

        public TemplateLink[] newArray(int size) {
            return (new TemplateLink[size]);
        }

    }
    ;

}
