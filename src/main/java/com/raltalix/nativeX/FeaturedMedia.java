/*
 * Featured-media record whose source URL getter never returns null: a missing value becomes an
 * empty string, which is stored back into the field.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class FeaturedMedia extends BaseModel {

    @JsonProperty("source_url")
    private String sourceUrl;

    @JsonProperty("media_details")
    public MediaDetails mediaDetails;

    @JsonProperty("source_url")
    public final String getSourceUrl() {
        if (sourceUrl == null) sourceUrl = "";
        return sourceUrl;
    }
}
