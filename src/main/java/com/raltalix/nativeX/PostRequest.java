package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Names one post by its id, which is held as a string here.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PostRequest {
    @JsonProperty("postId")
    public String postId;

}
