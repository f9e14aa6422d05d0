/*
 * Maps the JSON sizes object into four optional renditions (thumbnail, medium, medium_large and
 * large), each with its own source URL.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class ImageSizes extends BaseModel {

    @JsonProperty("thumbnail")
    public ThumbnailImage thumbnail;
    @JsonProperty("medium")
    public MediumImage medium;
    @JsonProperty("medium_large")
    public MediumLargeImage mediumLarge;
    @JsonProperty("large")
    public LargeImage large;
}
