/*
 * Maps a comment JSON object, plus code, message and data for error-shaped bodies, onto fields
 * through Jackson. The object can travel in a Parcel or through Java serialization. In the parcel
 * form, every field goes through writeValue except meta, which uses writeList. Java serialization
 * needs each non-null nested object to be Serializable too.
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
 * Property order fixes the key order of the JSON output; null reference fields are omitted, but
 * the int fields are always written, even as zero.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "id",
    "post",
    "parent",
    "author",
    "author_name",
    "author_url",
    "date",
    "date_gmt",
    "content",
    "link",
    "status",
    "type",
    "author_avatar_urls",
    "meta",
    "_links",
        "code",
        "message" ,
        "data"
})
public class FullComment implements Parcelable, Serializable
{

    @JsonProperty("id")
    int id;
    @JsonProperty("post")
    int post;
    @JsonProperty("parent")
    int parent;
    @JsonProperty("author")
    int author;
    @JsonProperty("author_name")
    String authorName;
    @JsonProperty("author_url")
    String authorUrl;
    @JsonProperty("date")
    String date;
    @JsonProperty("date_gmt")
    String dateGmt;
    // content, authorAvatarUrls and links go through writeValue, which accepts them as Parcelable,
    // Serializable or another supported type and throws for anything else.
    @JsonProperty("content")
    CommentContent content;
    @JsonProperty("link")
    String link;
    @JsonProperty("status")
    String status;
    @JsonProperty("type")
    String type;
    @JsonProperty("author_avatar_urls")
    AvatarUrls authorAvatarUrls;
    // Starts as an empty list so createFromParcel can fill it with readList, which adds into the
    // list it is given.
    @JsonProperty("meta")
    List<Object> meta = new ArrayList<Object>();
    @JsonProperty("_links")
    Links links;
    @JsonProperty("code")
    String code;
    // message and data are public, unlike the other fields, so code outside the package can read
    // an error body directly.
    @JsonProperty("message")
    public String message;
    @JsonProperty("data")
    public StatusData data;

    // A Parcel carries no field names, so createFromParcel must read these back in exactly this
    // order; adding or moving a field means changing both methods together.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Autoboxed to Integer, so readValue later returns an Integer that the (int) cast unboxes.
        dest.writeValue(id);
        dest.writeValue(post);
        dest.writeValue(parent);
        dest.writeValue(author);
        dest.writeValue(authorName);
        dest.writeValue(authorUrl);
        dest.writeValue(date);
        dest.writeValue(dateGmt);
        dest.writeValue(content);
        dest.writeValue(link);
        dest.writeValue(status);
        dest.writeValue(type);
        dest.writeValue(authorAvatarUrls);
        // meta goes through writeList rather than writeValue, so it is read back with readList
        // below, not readValue.
        dest.writeList(meta);
        dest.writeValue(links);
        dest.writeValue(code);
        dest.writeValue(message);
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here is a file descriptor.
        return 0;
    }

    public final static Parcelable.Creator<FullComment> CREATOR = new Creator<FullComment>() {


        // A fresh instance starts with an empty meta list, so the read fills it rather than adding
        // to old entries.
        public FullComment createFromParcel(Parcel in) {
            FullComment instance = new FullComment();
            // int.class has no class loader, so null is passed; reading a boxed Integer needs
            // none.
            instance.id = ((int) in.readValue((int.class.getClassLoader())));
            instance.post = ((int) in.readValue((int.class.getClassLoader())));
            instance.parent = ((int) in.readValue((int.class.getClassLoader())));
            instance.author = ((int) in.readValue((int.class.getClassLoader())));
            // A null String was written as a null marker and comes back as null.
            instance.authorName = ((String) in.readValue((String.class.getClassLoader())));
            instance.authorUrl = ((String) in.readValue((String.class.getClassLoader())));
            instance.date = ((String) in.readValue((String.class.getClassLoader())));
            instance.dateGmt = ((String) in.readValue((String.class.getClassLoader())));
            // Nested objects are read with their own class loader so the Parcel can locate their
            // CREATOR.
            instance.content = ((CommentContent) in.readValue((CommentContent.class.getClassLoader())));
            instance.link = ((String) in.readValue((String.class.getClassLoader())));
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            instance.type = ((String) in.readValue((String.class.getClassLoader())));
            instance.authorAvatarUrls = ((AvatarUrls) in.readValue((AvatarUrls.class.getClassLoader())));
            // meta is List<Object>, so elements come back as whatever types writeList recorded,
            // with no cast.
            in.readList(instance.meta, (Object.class.getClassLoader()));
            instance.links = ((Links) in.readValue((Links.class.getClassLoader())));
            instance.code = ((String) in.readValue((String.class.getClassLoader())));
            instance.message = ((String) in.readValue((String.class.getClassLoader())));
            instance.data = ((StatusData) in.readValue((StatusData.class.getClassLoader())));
            return instance;
        }

        // Parcel calls this to build typed FullComment arrays, whose slots start null.
        public FullComment[] newArray(int size) {
            return (new FullComment[size]);
        }

    }
    ;

}
