/*
 * Holds a comment's rendered text. Jackson maps it to and from JSON, Android copies it between
 * components as a Parcelable, and it is Serializable too. The single field is both the JSON
 * property and the only value in the parcel.
 */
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
public class CommentContent implements Parcelable, Serializable
{

    // Jackson finds this package-private field through the annotation. A key missing from the JSON
    // leaves it null.
    @JsonProperty("rendered")
    String rendered;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type, so a null rendered string is read back as null.
        dest.writeValue(rendered);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    // Android rebuilds parcelled objects only through a public static field named CREATOR.
    public final static Parcelable.Creator<CommentContent> CREATOR = new Creator<CommentContent>() {


        // Reads must follow the write order used in writeToParcel.
        public CommentContent createFromParcel(Parcel in) {
            CommentContent instance = new CommentContent();
            // readValue reads the type tag first, then the string or null.
            instance.rendered = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        public CommentContent[] newArray(int size) {
            return (new CommentContent[size]);
        }

    }
    ;

}
