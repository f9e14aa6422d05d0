/*
 * Comment settings from the config JSON: a page size, a request path, and the field names used to
 * create and to read comments.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommentConfig {
    /**
     * Stays 0 when the key is missing, because the field is a primitive.
     */
    @JsonProperty("commentPerReq")
    public int commentPerReq;

    @JsonProperty("path")
    public String path;

    @JsonProperty("create")
    public CommentRequest create;

    @JsonProperty("read")
    public PostRequest read;
}
