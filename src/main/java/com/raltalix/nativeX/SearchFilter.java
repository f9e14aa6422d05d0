/*
 * Holds the parameter names for text search, page size, category, and a published-after/before
 * date range. Picking a single post is nested in SingleSelector.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Names of the query parameters of a posts request.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SearchFilter {
    @JsonProperty("search")
    public String search;

    @JsonProperty("resultSize")
    public String resultSize;

    @JsonProperty("category")
    public String category;

    /**
     * Holds a nested object with the slug and id parameter names.
     */
    @JsonProperty("single")
    public SingleSelector single;

    @JsonProperty("publishedAfter")
    public String publishedAfter;

    @JsonProperty("publishedBefore")
    public String publishedBefore;
}
