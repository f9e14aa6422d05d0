/*
 * Pairs a rendered string with a protected flag for Jackson JSON mapping and Android Parcel
 * transfer. The string is written and read before the flag, and both sides must keep that order.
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
    "rendered",
    "protected"
})
public class ProtectedRenderedContent implements Parcelable, Serializable
{

    @JsonProperty("rendered")
    String rendered;
    // The JSON key is protected, a Java keyword, so the field takes another name and the
    // annotation maps it.
    @JsonProperty("protected")
    boolean protectedFlag;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rendered);
        dest.writeValue(protectedFlag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<ProtectedRenderedContent> CREATOR = new Creator<ProtectedRenderedContent>() {


        public ProtectedRenderedContent createFromParcel(Parcel in) {
            ProtectedRenderedContent instance = new ProtectedRenderedContent();
            instance.rendered = ((String) in.readValue((String.class.getClassLoader())));
            // Unboxes the Boolean that writeToParcel wrote second.
            instance.protectedFlag = ((boolean) in.readValue((boolean.class.getClassLoader())));
            return instance;
        }

        public ProtectedRenderedContent[] newArray(int size) {
            return (new ProtectedRenderedContent[size]);
        }

    }
    ;

}
