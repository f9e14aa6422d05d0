package com.raltalix.nativeX;

public final class ApiConstants {

    /**
     * Static fields initialize in textual order when the class first loads, so config must stay
     * first because every later field reads from it.
     */
    public static final AppConfig config = AppContainer.of().config;
    public static final String appName = String.valueOf(config.appName);
    static final String appVersion = String.valueOf(config.appVersion);
    private static final SearchFilter postConfig = config.postConfig.searchFilter;
    public static final String category = postConfig.category;
    static final String tagKey = postConfig.tagKey;
    public static final String commentsKey = postConfig.commentsKey;
    static final String authorKey = postConfig.authorKey;
    public static final String pageSlug = postConfig.pageConfig.slug;
    public static final String pageTitle = postConfig.pageConfig.pageTitle;
    public static final String postIdKey = postConfig.postIdKey;

    private static final String httpScheme = config.httpScheme;
    private static final String httpsScheme = config.httpsScheme;
    private static final boolean useSecure = config.secure;
    public static final String baseUrl = (useSecure ? httpsScheme : httpScheme) + config.domain;
    public static final String wwwBaseUrl = (useSecure ? httpsScheme : httpScheme) + "www." + config.domain;
    /**
     * API requests use the www host. getCommentsUrl, for example, yields wwwBaseUrl + config.path
     * + commentsConfig.path.
     */
    public static final String apiRoot = wwwBaseUrl;

    static String getRootUrl() {
        return apiRoot + config.path;
    }

    static String getPostsUrl() {
        return getRootUrl() + config.postConfig.path;
    }

    static String getCommentsUrl() {
        return getRootUrl() + config.commentsConfig.path;
    }
}
