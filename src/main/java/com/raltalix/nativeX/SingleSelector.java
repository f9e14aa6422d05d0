package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Picks one post by slug or by id; both are held as strings.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SingleSelector {
    @JsonProperty("slug")
    public String slug;

    @JsonProperty("id")
    public String id;
}
