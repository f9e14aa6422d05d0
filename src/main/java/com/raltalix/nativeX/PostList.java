/*
 * Post list under the "data" key; it starts empty, so a response without "data" leaves an empty
 * list rather than null.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PostList extends BaseModel {

    @JsonProperty("data")
    public List<Post> items = new ArrayList<>();
}
