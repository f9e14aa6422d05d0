/*
 * Post record mapped from JSON by Jackson. Title, content and excerpt each wrap a rendered string.
 * The featured image is reached only through getFeaturedImage, which also carries the
 * featured_image key.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Post extends BaseModel {

    @JsonProperty("id")
    public Integer id;
    @JsonProperty("date")
    public long date;
    @JsonProperty("date_gmt")
    public String dateGmt;
    @JsonProperty("title")
    public PostTitle title;
    @JsonProperty("content")
    public RenderedContent content;
    @JsonProperty("excerpt")
    public RenderedExcerpt excerpt;
    @JsonProperty("link")
    public String link;

    @JsonProperty("featured_image")
    private FeaturedMedia featuredImage;

    @JsonProperty("favourite")
    public boolean favourite;
    @JsonProperty("slug")
    public String slug;

    /**
     * Never returns null: a missing image is replaced by an empty FeaturedMedia that is kept, so
     * its source URL then reads as an empty string.
     */
    @JsonProperty("featured_image")
    public final FeaturedMedia getFeaturedImage() {
        if (featuredImage == null) featuredImage = new FeaturedMedia();
        return featuredImage;
    }
}
