/*
 * Holds a post title's rendered string, read from the JSON "rendered" key.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Post title POJO class
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PostTitle extends BaseModel {

    @JsonProperty("rendered")
    public String rendered;
}
