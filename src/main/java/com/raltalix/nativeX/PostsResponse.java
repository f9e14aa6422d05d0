/*
 * Status-bearing response that carries the post list under the "posts" key.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PostsResponse extends BaseResponse {

    @JsonProperty("posts")
    public PostList posts;
}
