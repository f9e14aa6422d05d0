/*
 * Holds a URL, API key, endpoint path, region, package name and token as final public fields. The
 * constructor sets them once and does not check their values.
 */
package com.raltalix.nativeX;

final class ReportEndpoint {
    public final String url;
    public final String apiKey;
    public final String endpointPath;
    public final String region;
    public final String packageName;
    public final String token;


    public ReportEndpoint(String url, String apiKey, String endpointPath, String region, String packageName, String token) {
        this.url = url;
        this.apiKey= apiKey;
        this.endpointPath = endpointPath;
        this.region = region;
        this.packageName = packageName;
        this.token = token;
    }
}
