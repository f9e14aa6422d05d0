/*
 * Unwraps the single comment nested under the "data" key.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SingleCommentWrapper {
    @JsonProperty("data")
    public Comment comment;
}
