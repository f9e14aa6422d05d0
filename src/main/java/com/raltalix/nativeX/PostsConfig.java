/*
 * Post request settings from the config JSON: a path and the query parameter names in
 * SearchFilter.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class PostsConfig {
    @JsonProperty("path")
    public String path;

    @JsonProperty("filter")
    public SearchFilter filter;
}
