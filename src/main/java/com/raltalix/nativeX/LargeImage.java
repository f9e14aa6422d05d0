/*
 * JSON holder for the large rendition's source_url, left null when the key is absent.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class LargeImage extends BaseModel {

    @JsonProperty("source_url")
    public String sourceUrl;
}
