/*
 * Maps a post JSON object onto fields with Jackson, including nested guid, title, content,
 * excerpt, featured image and links objects, plus code, message and data for error-shaped bodies.
 * It travels as a Parcelable, with writeToParcel and createFromParcel walking the same field
 * sequence. It can also be Java-serialized, which needs every non-null nested object and list
 * element to be Serializable.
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
 * This order only shapes serialized JSON. Parcel order is set separately by writeToParcel and
 * createFromParcel. The primitive fields (id, author, featuredMedia, sticky, liveblogLikes) are
 * never null, so NON_NULL always emits them, as 0 or false when missing from input.
 */
@com.fasterxml.jackson.annotation.JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "date",
        "date_gmt",
        "guid",
        "modified",
        "modified_gmt",
        "slug",
        "type",
        "link",
        "title",
        "content",
        "excerpt",
        "featured_image",
        "author",
        "featured_media",
        "comment_status",
        "ping_status",
        "sticky",
        "template",
        "format",
        "meta",
        "category",
        "categories",
        "tags",
        "liveblog_likes",
        "_links",
        "code",
        "message",
        "data"
})
public class FullPost implements Parcelable,Serializable {

    // A post with no id key deserializes to 0, so a zero id cannot be told apart from a missing
    // one.
    @JsonProperty("id")
    int id;
    @JsonProperty("date")
    String date;
    @JsonProperty("date_gmt")
    String dateGmt;
    @JsonProperty("guid")
    Guid guid;
    @JsonProperty("modified")
    String modified;
    @JsonProperty("modified_gmt")
    String modifiedGmt;
    @JsonProperty("slug")
    String slug;
    @JsonProperty("type")
    String type;
    @JsonProperty("link")
    String link;
    @JsonProperty("title")
    RenderedText title;
    @JsonProperty("content")
    ProtectedRenderedContent content;
    @JsonProperty("excerpt")
    Excerpt excerpt;
    // featured_image is the nested media object, while featured_media below is only an int; the
    // two keys are mapped separately.
    @JsonProperty("featured_image")
    FullFeaturedMedia featuredImage;
    @JsonProperty("author")
    int author;
    @JsonProperty("featured_media")
    int featuredMedia;
    @JsonProperty("comment_status")
    String commentStatus;
    @JsonProperty("ping_status")
    String pingStatus;
    // A missing sticky key leaves false.
    @JsonProperty("sticky")
    boolean sticky;
    @JsonProperty("template")
    String template;
    @JsonProperty("format")
    String format;
    // List fields start as empty ArrayLists because readList only appends into a list it is given.
    @JsonProperty("meta")
    List<Object> meta = new ArrayList<Object>();
    // A single String, separate from the categories list of Integer values below.
    @JsonProperty("category")
    String category;
    @JsonProperty("categories")
    List<Integer> categories = new ArrayList<Integer>();
    @JsonProperty("tags")
    List<Integer> tags = new ArrayList<Integer>();
    @JsonProperty("liveblog_likes")
    int liveblogLikes;
    @JsonProperty("_links")
    PostLinks links;
    @JsonProperty("code")
    String code;
    // message and data are public, unlike the other fields, so code outside the package can read
    // an error body directly.
    @JsonProperty("message")
    public String message;
    @JsonProperty("data")
    public StatusResponse data;


    // Parcel finds this by the static field name CREATOR when reading a FullPost.
    public static final Parcelable.Creator<FullPost> CREATOR = new Parcelable.Creator<FullPost>() {


        // Covers the raw-List readList calls below.
        @SuppressWarnings({
                "unchecked"
        })
        public FullPost createFromParcel(Parcel in) {
            // Each read must mirror writeToParcel: same field, same position and the paired method
            // (readValue for writeValue, readList for writeList). Inserting, removing or swapping
            // one field shifts every later slot and misreads the rest.
            FullPost instance = new FullPost();
            // Unboxes an Integer. It is non-null because writeToParcel always boxes the primitive
            // id.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            instance.date = ((String) in.readValue((String.class.getClassLoader())));
            instance.dateGmt = ((String) in.readValue((String.class.getClassLoader())));
            instance.guid = ((Guid) in.readValue((Guid.class.getClassLoader())));
            instance.modified = ((String) in.readValue((String.class.getClassLoader())));
            instance.modifiedGmt = ((String) in.readValue((String.class.getClassLoader())));
            instance.slug = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.link = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((RenderedText) in.readValue((RenderedText.class.getClassLoader())));
            instance.content = ((ProtectedRenderedContent) in.readValue((ProtectedRenderedContent.class.getClassLoader())));
            instance.excerpt = ((Excerpt) in.readValue((Excerpt.class.getClassLoader())));
            instance.featuredImage = ((FullFeaturedMedia) in.readValue((FullFeaturedMedia.class.getClassLoader())));
            // author and featuredMedia were boxed to Integer on write, and the (int) cast unboxes
            // each.
            instance.author = ((int) in.readValue((int.class.getClassLoader())));
            instance.featuredMedia = ((int) in.readValue((int.class.getClassLoader())));
            instance.commentStatus = ((String) in.readValue((String.class.getClassLoader())));
            instance.pingStatus = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue stored a Boolean, and the cast unboxes it back into sticky.
            instance.sticky = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.template = ((String) in.readValue((String.class.getClassLoader())));
            instance.format = ((String) in.readValue((String.class.getClassLoader())));
            in.readList(instance.meta, (java.lang.Object.class.getClassLoader()));
            // Read between meta and categories because category was written between them.
            instance.category = ((String) in.readValue((String.class.getClassLoader())));
            // The instance is new, so categories and tags start empty and end up holding exactly
            // the elements that were written.
            in.readList(instance.categories, (java.lang.Integer.class.getClassLoader()));
            in.readList(instance.tags, (java.lang.Integer.class.getClassLoader()));
            // Boxed like id on write, so it is never null here.
            instance.liveblogLikes = ((int) in.readValue((int.class.getClassLoader())));
            instance.links = ((PostLinks) in.readValue((PostLinks.class.getClassLoader())));
            // code, message and data close the sequence, matching their place at the end of
            // writeToParcel.
            instance.code = (String)in.readValue(String.class.getClassLoader());
            instance.message = (String)in.readValue(String.class.getClassLoader());
            instance.data = (StatusResponse)in.readValue(StatusResponse.class.getClassLoader());
            return instance;
        }

        // Parcel uses this for typed FullPost arrays, whose slots start null.
        public FullPost[] newArray(int size) {
            return (new FullPost[size]);
        }

    };

    // 29 values in total. This sequence is the parcel format and must stay identical to
    // createFromParcel.
    public void writeToParcel(Parcel dest, int flags) {
        // Each int, and sticky, is autoboxed here, so readValue returns the boxed type for the
        // creator to unbox.
        dest.writeValue(id);
        dest.writeValue(date);
        dest.writeValue(dateGmt);
        dest.writeValue(guid);
        dest.writeValue(modified);
        dest.writeValue(modifiedGmt);
        dest.writeValue(slug);
        dest.writeValue(type);
        dest.writeValue(link);
        dest.writeValue(title);
        dest.writeValue(content);
        dest.writeValue(excerpt);
        // writeValue writes the class name and then calls FullFeaturedMedia's own writeToParcel,
        // nesting it inside this parcel.
        dest.writeValue(featuredImage);
        dest.writeValue(author);
        dest.writeValue(featuredMedia);
        dest.writeValue(commentStatus);
        dest.writeValue(pingStatus);
        dest.writeValue(sticky);
        dest.writeValue(template);
        dest.writeValue(format);
        // meta holds arbitrary JSON values. writeList throws at runtime if an element is of a type
        // Parcel cannot write.
        dest.writeList(meta);
        dest.writeValue(category);
        // Each list goes out as a count followed by its elements, each tagged by type, so the
        // Integers read back as Integers.
        dest.writeList(categories);
        dest.writeList(tags);
        dest.writeValue(liveblogLikes);
        dest.writeValue(links);
        dest.writeValue(code);
        dest.writeValue(message);
        dest.writeValue(data);
    }

    // Nothing written here is a file descriptor, so no content flags are set.
    public int describeContents() {
        return 0;
    }

}
