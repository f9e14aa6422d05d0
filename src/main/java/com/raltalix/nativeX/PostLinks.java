/*
 * Model of a post's link groups, read by Jackson from JSON. Each JSON property maps to one list
 * field. It also moves between Android components as a Parcelable: writeToParcel writes the ten
 * lists in a fixed order, and CREATOR reads them back in the same order into a fresh instance.
 * Serializable is declared as well, so Java serialization of an instance needs every element in
 * the lists to be serializable.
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

/**
 * NON_NULL applies when Jackson writes this object: a list set to null is left out, while an empty
 * list is still written as []. JsonPropertyOrder fixes the order of the properties in the written
 * JSON.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "self",
        "collection",
        "about",
        "author",
        "replies",
        "version-history",
        "wp:featuredmedia",
        "wp:attachment",
        "wp:term",
        "curies"
})
public class PostLinks implements Parcelable,Serializable {

    // Each list starts empty because createFromParcel's readList only appends into a list it is
    // given.
    @JsonProperty("self")
    List<PostSelfLink> self = new ArrayList<PostSelfLink>();
    @JsonProperty("collection")
    List<LinkRef> collection = new ArrayList<LinkRef>();
    @JsonProperty("about")
    List<HrefLink> about = new ArrayList<HrefLink>();
    @JsonProperty("author")
    List<EmbeddableLink> author = new ArrayList<EmbeddableLink>();
    @JsonProperty("replies")
    List<EmbedContent> replies = new ArrayList<EmbedContent>();
    // A hyphen cannot appear in a Java identifier, so the annotation maps the JSON name onto the
    // camel-case field.
    @JsonProperty("version-history")
    List<ParentLink> versionHistory = new ArrayList<ParentLink>();
    // Without the annotation, Jackson would look for a property named wpFeaturedMedia instead of
    // wp:featuredmedia; the same holds for wp:attachment and wp:term.
    @JsonProperty("wp:featuredmedia")
    List<EmbedLinkInfo> wpFeaturedMedia = new ArrayList<EmbedLinkInfo>();
    @JsonProperty("wp:attachment")
    List<RelatedLink> wpAttachment = new ArrayList<RelatedLink>();
    @JsonProperty("wp:term")
    List<TaxonomyEmbed> wpTerm = new ArrayList<TaxonomyEmbed>();
    @JsonProperty("curies")
    List<TemplateLink> curies = new ArrayList<TemplateLink>();

    // Android finds this public static CREATOR field by name when unparcelling; renaming or
    // removing it makes unparcelling fail.
    public static final Parcelable.Creator<PostLinks> CREATOR = new Creator<PostLinks>() {

        // Covers the raw-List readList calls below.
        @SuppressWarnings({
                "unchecked"
        })
        public PostLinks createFromParcel(Parcel in) {
            // Ten lists, read in the order writeToParcel writes them. Each class loader must be
            // able to load the element type of its list.
            PostLinks instance = new PostLinks();
            in.readList(instance.self, (PostSelfLink.class.getClassLoader()));
            in.readList(instance.collection, (LinkRef.class.getClassLoader()));
            in.readList(instance.about, (HrefLink.class.getClassLoader()));
            in.readList(instance.author, (EmbeddableLink.class.getClassLoader()));
            in.readList(instance.replies, (EmbedContent.class.getClassLoader()));
            in.readList(instance.versionHistory, (ParentLink.class.getClassLoader()));
            in.readList(instance.wpFeaturedMedia, (EmbedLinkInfo.class.getClassLoader()));
            in.readList(instance.wpAttachment, (RelatedLink.class.getClassLoader()));
            in.readList(instance.wpTerm, (TaxonomyEmbed.class.getClassLoader()));
            in.readList(instance.curies, (TemplateLink.class.getClassLoader()));
            // Only the ten lists are restored; everything else comes from the no-argument
            // constructor.
            return instance;
        }

        // Parcel uses this when it reads arrays of this type; every slot starts null.
        public PostLinks[] newArray(int size) {
            return (new PostLinks[size]);
        }

    }
            ;

    // This order of ten writeList calls is the parcel format and must match createFromParcel.
    // Elements go through writeValue, so each element type must be one Parcel can write.
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null-list marker. On reading, readList appends nothing, so
        // it comes back as the empty list the field starts with.
        dest.writeList(self);
        dest.writeList(collection);
        dest.writeList(about);
        dest.writeList(author);
        dest.writeList(replies);
        dest.writeList(versionHistory);
        dest.writeList(wpFeaturedMedia);
        dest.writeList(wpAttachment);
        dest.writeList(wpTerm);
        dest.writeList(curies);
    }

    // Zero means the parcel holds no file descriptors.
    public int describeContents() {
        return 0;
    }

}
