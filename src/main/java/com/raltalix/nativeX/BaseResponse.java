/*
 * Status and error fields shared by API responses. isSuccess is true only when status equals
 * "success" ignoring case, so "SUCCESS" also passes.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class BaseResponse extends BaseModel {

    @JsonProperty("status")
    private String status = "";

    @JsonProperty("error")
    public String error = "";

    public final boolean isSuccess() {
        return status.equalsIgnoreCase("success");
    }
}
