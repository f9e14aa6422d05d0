/*
 * Wraps the sizes object found under media_details, which gives access to each image rendition.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MediaDetails extends BaseModel {

    @JsonProperty("sizes")
    public ImageSizes sizes;
}
