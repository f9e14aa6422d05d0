/*
 * Social network links from the config JSON. Each network has a web link, and three of them also
 * have a "Native" variant. Missing entries stay null and are omitted when written.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SocialLinks {
    @JsonProperty("facebook")
    public String facebook;

    @JsonProperty("facebookNative")
    public String facebookNative;

    @JsonProperty("twitter")
    public String twitter;

    @JsonProperty("twitterNative")
    public String twitterNative;

    @JsonProperty("google")
    public String google;

    @JsonProperty("googleNative")
    public String googleNative;

    @JsonProperty("youtube")
    public String youtube;

}
