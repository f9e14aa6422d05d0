/*
 * Holds the comment list found under the JSON "data" key; NON_NULL omits it when null.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommentListResponse extends BaseModel {

    @JsonProperty("data")
    public List<Comment> items;
}
