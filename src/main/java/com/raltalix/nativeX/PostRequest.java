package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Name of the query parameter that gives the post of a comments request.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PostRequest {
    @JsonProperty("postId")
    public String postId;

}
