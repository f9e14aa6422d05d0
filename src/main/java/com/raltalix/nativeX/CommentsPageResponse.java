/*
 * Status-bearing response carrying the comment list under the "comments" key.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Comments page response POJO
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommentsPageResponse extends BaseResponse {

    @JsonProperty("comments")
    public CommentListResponse comments;
}
