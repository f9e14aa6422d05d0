/*
 * Holds one settings object for the process. initialize stores the callback, endpoint and query;
 * load fetches the settings, falling back to the built-in defaults, then opens the latch that
 * awaitData waits on; refresh replaces the data only when a fetch succeeds. initialize must run
 * before load or refresh, because fetch reads its fields.
 */
package com.raltalix.nativeX;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

/**
 * The kits' settings: fetched from "<endpoint>settings" when the app names an endpoint, else (or
 * when that fails) the local defaults, under which events stay on the device.
 */
final class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();
    /**
     * Has no analytics url, so the parsed SessionConfig has a null url and no events are sent.
     */
    private static final String DEFAULTS = "{\"app\":{\"status\":\"activated\"},\"analytics\":{}}";

    private final FileStore clock = new SystemTimeSource();
    private final CountDownLatch loaded = new CountDownLatch(1);
    private volatile RealmQueryState data;
    private RequestCallback callback;
    private String endpoint;
    private String query;

    private SettingsManager() {
    }

    static SettingsManager getInstance() {
        return INSTANCE;
    }

    synchronized SettingsManager initialize(Kit kit, Preferences preferences, RequestCallback callback,
                                            String versionCode, String versionName, String endpoint) {
        this.callback = callback;
        this.endpoint = endpoint;
        this.query = "?instance=" + preferences.getInstallationId() + "&build_version=" + versionCode
                + "&display_version=" + versionName + "&source=" + kit.getIdentifier();
        return this;
    }

    void load() {
        RealmQueryState fetched = fetch();
        try {
            data = fetched != null ? fetched : new SettingsParser(endpoint).parse(clock, new JSONObject(DEFAULTS));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Counted down only after data is set, so a released waiter sees the loaded value.
        loaded.countDown();
    }

    /**
     * Waits for the first load and returns its RealmQueryState.
     */
    Object awaitData() {
        try {
            loaded.await();
        } catch (InterruptedException e) {
            // On interrupt the flag is restored and data is returned at once, possibly still null.
            Thread.currentThread().interrupt();
        }
        return data;
    }

    /**
     * Fetches the settings again; false, keeping the old ones, when that fails.
     */
    boolean refresh() {
        RealmQueryState fetched = fetch();
        if (fetched == null) {
            return false;
        }
        data = fetched;
        return true;
    }

    private RealmQueryState fetch() {
        if (endpoint == null) {
            return null;
        }
        String url = endpoint + "settings" + query;
        StringBuilder body = new StringBuilder();
        int status;
        try {
            status = AnalyticsHttp.get(url, body);
        } catch (IOException e) {
            // A failed request counts as status -1; the callback still receives it.
            status = -1;
        }
        callback.onResponse(HttpMethod.GET, url, status);
        try {
            // Integer division picks the class: 204 / 100 is 2 and is parsed, while 304 gives 3
            // and -1 gives 0, both null; a 2xx body that is not valid JSON also gives null.
            return status / 100 == 2 ? new SettingsParser(endpoint).parse(clock, new JSONObject(body.toString())) : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
