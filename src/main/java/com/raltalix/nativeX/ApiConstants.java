/*
 * Derives API hosts, endpoint URLs and query-parameter key names from the AppConfig held by
 * AppContainer. All of them are evaluated once, when the class initializes. Static fields
 * initialize in declaration order, so config is read first and every later field depends on it.
 * The URL methods then join apiRoot, config.path and a section path.
 */
package com.raltalix.nativeX;

public final class ApiConstants {

    public static final AppConfig config = AppContainer.of().config;
    public static final String newPostsPerRequest = String.valueOf(config.postsPerReqNew);
    static final String postsPerRequest = String.valueOf(config.postsPerReq);
    private static final SearchFilter filter = config.posts.filter;
    public static final String categoryKey = filter.category;
    static final String searchKey = filter.search;
    public static final String publishedAfterKey = filter.publishedAfter;
    static final String publishedBeforeKey = filter.publishedBefore;
    public static final String slugKey = filter.single.slug;
    public static final String idKey = filter.single.id;
    public static final String resultSizeKey = filter.resultSize;

    private static final String httpScheme = config.protocolDefault;
    private static final String httpsScheme = config.protocolSecure;
    private static final boolean useSecure = config.secure;
    public static final String baseUrl = (useSecure ? httpsScheme : httpScheme) + config.domain;
    public static final String wwwBaseUrl = (useSecure ? httpsScheme : httpScheme) + "www." + config.domain;
    /**
     * API requests use the www host. getCommentsUrl, for example, yields wwwBaseUrl + config.path
     * + comments.path.
     */
    public static final String apiRoot = wwwBaseUrl;

    static String getRootUrl() {
        return apiRoot + config.path;
    }

    /**
     * For example, posts requests go to wwwBaseUrl + config.path + config.posts.path.
     */
    static String getPostsUrl() {
        return getRootUrl() + config.posts.path;
    }

    static String getCommentsUrl() {
        return getRootUrl() + config.comments.path;
    }
}
