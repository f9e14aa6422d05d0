/*
 * Carries the rendered body of a post or comment from the "rendered" key.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class RenderedContent extends BaseModel {

    @JsonProperty("rendered")
    public String rendered;
}
