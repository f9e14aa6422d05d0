package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Names of the form fields that create a comment; any left null are omitted from the written JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommentRequest {
    @JsonProperty("postId")
    public String postId;

    @JsonProperty("userAgent")
    public String userAgent;

    @JsonProperty("email")
    public String email;

    @JsonProperty("name")
    public String name;

    @JsonProperty("comment")
    public String comment;

}
