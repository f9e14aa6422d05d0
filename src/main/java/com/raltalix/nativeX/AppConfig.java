/*
 * Typed application settings read from JSON with Jackson, each field bound to the key in its
 * @JsonProperty. Nested groups hold social links, app links, post request settings and comment
 * request settings. Because of NON_NULL, null fields are left out when the object is written back.
 * Missing numeric keys stay 0 and a missing secure key stays false.
 */
package com.raltalix.nativeX;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AppConfig {

    @JsonProperty("secret")
    public String secret;

    @JsonProperty("social")
    public SocialLinks social;

    @JsonProperty("renvotor")
    public AppLinks renvotor;

    @JsonProperty("posts")
    public PostsConfig posts;

    @JsonProperty("comments")
    public CommentConfig comments;

    /**
     * The JSON key read into this field is dateError, not timeZone.
     */
    @JsonProperty("dateError")
    public String timeZone;

    @JsonProperty("postsPerReq")
    public int postsPerReq;

    @JsonProperty("postsPerReqNew")
    public int postsPerReqNew;

    @JsonProperty("maxStorage")
    public int maxStorage;

    @JsonProperty("minPostsRequired")
    public int minPostsRequired;

    @JsonProperty("protocolDefault")
    public String protocolDefault;

    @JsonProperty("protocolSecure")
    public String protocolSecure;

    @JsonProperty("domain")
    public String domain;

    @JsonProperty("path")
    public String path;

    @JsonProperty("secure")
    public boolean secure;

}
