package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Names of the query parameters that pick one post, by slug or by id.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SingleSelector {
    @JsonProperty("slug")
    public String slug;

    @JsonProperty("id")
    public String id;
}
