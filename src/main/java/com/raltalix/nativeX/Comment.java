/*
 * Comment record mapped from JSON by Jackson, with nested rendered content. When serialized,
 * NON_NULL leaves out null fields such as a missing author email or status.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class Comment extends BaseModel {

    @JsonProperty("id")
    public int id;
    @JsonProperty("date")
    public int date;
    @JsonProperty("date_gmt")
    public String dateGmt;
    @JsonProperty("author_name")
    public String name;
    @JsonProperty("author_email")
    public String authorEmail;
    @JsonProperty("content")
    public RenderedContent content;
    @JsonProperty("parent")
    public int parent;
    @JsonProperty("post")
    public int post;
    @JsonProperty("status")
    public String status;
}
