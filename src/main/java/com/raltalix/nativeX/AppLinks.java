/*
 * Two link strings read from the JSON object that AppConfig maps as renvotor; null entries are
 * omitted when written.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AppLinks {
    @JsonProperty("privacyPolicy")
    public String privacyPolicy;

    @JsonProperty("feedback")
    public String feedback;
}
