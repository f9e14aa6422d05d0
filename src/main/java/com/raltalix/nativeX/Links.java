/*
 * Groups five lists of link objects, keyed in JSON as self, collection, author, up and
 * in-reply-to, and moves them through a Parcel as one unit. writeToParcel writes the lists in that
 * order and createFromParcel reads them back in the same order into a new instance whose lists
 * start empty.
 */
package com.raltalix.nativeX;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "self",
    "collection",
    "author",
    "up",
    "in-reply-to"
})
public class Links implements Parcelable, Serializable
{

    // Each list starts as an empty ArrayList, so a fresh instance has no null lists and readList
    // has a list to add into.
    @JsonProperty("self")
    List<SelfLink> self = new ArrayList<SelfLink>();
    @JsonProperty("collection")
    List<LinkRef> collection = new ArrayList<LinkRef>();
    @JsonProperty("author")
    List<EmbeddableLink> author = new ArrayList<EmbeddableLink>();
    @JsonProperty("up")
    List<UpLink> up = new ArrayList<UpLink>();
    @JsonProperty("in-reply-to")
    List<InReplyToLink> inReplyTo = new ArrayList<InReplyToLink>();

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(self);
        dest.writeList(collection);
        dest.writeList(author);
        dest.writeList(up);
        dest.writeList(inReplyTo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Parcelable.Creator<Links> CREATOR = new Creator<Links>() {


        public Links createFromParcel(Parcel in) {
            Links instance = new Links();
            // Each element was written along with its Parcelable class, so the element type's
            // class loader is passed to locate its CREATOR.
            in.readList(instance.self, (SelfLink.class.getClassLoader()));
            in.readList(instance.collection, (LinkRef.class.getClassLoader()));
            in.readList(instance.author, (EmbeddableLink.class.getClassLoader()));
            in.readList(instance.up, (UpLink.class.getClassLoader()));
            in.readList(instance.inReplyTo, (InReplyToLink.class.getClassLoader()));
            return instance;
        }

        public Links[] newArray(int size) {
            return (new Links[size]);
        }

    }
    ;

}
