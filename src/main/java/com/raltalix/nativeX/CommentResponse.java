/*
 * Status-bearing response whose "comments" object wraps one comment under "data" through
 * SingleCommentWrapper.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Single comment response POJO
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommentResponse extends BaseResponse {

    @JsonProperty("comments")
    public SingleCommentWrapper comments;
}
