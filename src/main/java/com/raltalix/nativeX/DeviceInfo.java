/*
 * Carries identifiers and build and version details for one device and app run as final fields,
 * and renders them as one comma-separated key=value string. The string is built on the first
 * toString call and reused afterwards, which works because every field it reads is final.
 */
package com.raltalix.nativeX;

final class DeviceInfo {
    public final String appBundleId;
    public final String executionId;
    public final String installationId;
    public final String androidId;
    public final String advertisingId;
    public final Boolean limitAdTrackingEnabled;
    public final String betaDeviceToken;
    public final String buildId;
    public final String osVersion;
    public final String deviceModel;
    public final String appVersionCode;
    public final String appVersionName;

    /**
     * Null until the first toString call, then holds the built text.
     */
    private String cachedString;

    public DeviceInfo(String appBundleId, String executionId, String installationId, String androidId, String advertisingId, Boolean limitAdTrackingEnabled, String betaDeviceToken, String buildId, String osVersion, String deviceModel, String appVersionCode, String appVersionName) {
        this.appBundleId = appBundleId;
        this.executionId = executionId;
        this.installationId = installationId;
        this.androidId = androidId;
        this.advertisingId = advertisingId;
        this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        this.betaDeviceToken = betaDeviceToken;
        this.buildId = buildId;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.appVersionCode = appVersionCode;
        this.appVersionName = appVersionName;
    }

    @Override
    public final String toString() {

        // No lock is held: two threads may both build the string, but both produce equal text from
        // the final fields, so either assignment gives the same result.
        if (cachedString == null) {
            // Null fields print as the text null, so a missing advertisingId gives ",
            // advertisingId=null".
            cachedString = "appBundleId=" + appBundleId +
                    ", executionId=" + executionId +
                    ", installationId=" + installationId +
                    ", androidId=" + androidId +
                    ", advertisingId=" + advertisingId +
                    ", limitAdTrackingEnabled=" + limitAdTrackingEnabled +
                    ", betaDeviceToken=" + betaDeviceToken +
                    ", buildId=" + buildId +
                    ", osVersion=" + osVersion +
                    ", deviceModel=" + deviceModel +
                    ", appVersionCode=" + appVersionCode +
                    ", appVersionName=" + appVersionName;
        }
        // Later calls skip the concatenation and return the stored text.
        return cachedString;
    }
}
