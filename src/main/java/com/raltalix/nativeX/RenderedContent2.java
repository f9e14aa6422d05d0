package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;

/**
 * Null fields are left out of the JSON output, and the property order fixes the key order when
 * writing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "rendered"
})
public class RenderedContent2 implements Parcelable, Serializable
{

    @JsonProperty("rendered")
    String rendered;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type, so a null rendered string is read back as null.
        dest.writeValue(rendered);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<RenderedContent2> CREATOR = new Creator<RenderedContent2>() {


        // Reads must follow the write order used in writeToParcel.
        public RenderedContent2 createFromParcel(Parcel in) {
            RenderedContent2 instance = new RenderedContent2();
            instance.rendered = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public RenderedContent2[] newArray(int size) {
            return (new RenderedContent2[size]);
        }

    }
    ;

}
