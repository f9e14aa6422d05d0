/*
 * Config type with no fields; Jackson maps any JSON object to an empty instance of it.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class EmptyConfig {
}
