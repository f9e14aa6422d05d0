/*
 * Builds a RealmQueryState with an expiry, the app status and a SessionConfig, using defaults for
 * absent optional keys. A missing app or analytics object, or a missing app status, throws
 * JSONException, which SettingsManager.fetch turns into null.
 */
package com.raltalix.nativeX;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the settings JSON: {"cache_duration", "settings_version", "app": {"status", "url",
 * "update_required"}, "analytics": {"url", "flush_interval_secs", "max_file_count",
 * "max_byte_size_per_file", "sampling_buckets", "collect_events"}}. Relative urls are resolved
 * against the endpoint.
 */
final class SettingsParser implements ResponseParser {

    private final String endpoint;

    SettingsParser(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public RealmQueryState parse(FileStore store, JSONObject settings) throws JSONException {
        int cacheDuration = settings.optInt("cache_duration", 3600);
        JSONObject app = settings.getJSONObject("app");
        JSONObject analytics = settings.getJSONObject("analytics");
        RealmSchemaInfo schema = new RealmSchemaInfo(app.getString("status"), app.optString("url", null),
                app.optBoolean("update_required", false));
        SessionConfig events = new SessionConfig(resolve(analytics.optString("url", null)),
                analytics.optInt("flush_interval_secs", 600), analytics.optInt("max_file_count", 100),
                analytics.optInt("max_byte_size_per_file", 8000), analytics.optInt("sampling_buckets", 1),
                analytics.optBoolean("collect_events", true));
        // Expiry is now() plus cache_duration times 1000, computed as a long: the default 3600
        // adds 3,600,000.
        return new RealmQueryState(store.now() + cacheDuration * 1000L, schema, null, null, null, events, null,
                settings.optInt("settings_version", 0), cacheDuration);
    }

    /**
     * Absolute urls and null pass through; a relative one such as events/ is appended to the
     * endpoint, or becomes null when there is no endpoint.
     */
    private String resolve(String url) {
        if (url == null || url.contains("://")) {
            return url;
        }
        return endpoint == null ? null : endpoint + url;
    }
}
