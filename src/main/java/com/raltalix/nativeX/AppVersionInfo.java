/*
 * Groups an app id, version name, build id and package name into one value whose final fields are
 * set only by the package-private constructor.
 */
package com.raltalix.nativeX;

final class AppVersionInfo {
    public final String appId;
    public final String versionName;
    public final String buildId;
    public final String packageName;

    AppVersionInfo(String appId, String versionName, String buildId, String packageName) {
        this.appId = appId;
        this.versionName = versionName;
        this.buildId = buildId;
        this.packageName = packageName;
    }
}
