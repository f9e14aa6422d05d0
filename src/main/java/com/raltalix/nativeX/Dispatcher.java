/*
 * Posts every stored hit in one text/plain body, one hit per line, then clears the store when the
 * answer is accepted. start passes dispatch to the global tracker's schedule with
 * Config.dispatchPeriodMillis. Persistence and warnOne come from ManagedComponent.
 */
package com.raltalix.nativeX;

import java.io.IOException;
import java.util.List;

/**
 * Sends the stored hits to the collector at "<endpoint>collect", where the endpoint is the
 * "com.crashlytics.ApiEndpoint" meta-data. Without an endpoint the hits stay stored. Once
 * started, it sends every Config.dispatchPeriodMillis as well.
 */
public final class Dispatcher extends ManagedComponent {

    Dispatcher(AnalyticsInstance analyticsInstance) {
        super(analyticsInstance);
    }

    @Override
    public void onInitialize() {
    }

    void start() {
        tracker.getGlobalTracker().schedule(new Runnable() {
            @Override
            public void run() {
                dispatch();
            }
        }, Config.dispatchPeriodMillis.value);
    }

    /**
     * A 2xx or 4xx answer ends the hits; other answers and failures keep them for the next try.
     */
    void dispatch() {
        String endpoint = AppUtils.lookupString(tracker.mContext, AppUtils.API_ENDPOINT);
        if (endpoint == null) {
            return;
        }
        try {
            // An empty store sends nothing.
            List<String> hits = getPersistence().read();
            if (hits.isEmpty()) {
                return;
            }
            StringBuilder body = new StringBuilder();
            for (String hit : hits) {
                // Each hit ends with a newline, so two hits "a" and "b" give the body "a\nb\n".
                body.append(hit).append('\n');
            }
            int status = AnalyticsHttp.send("POST", endpoint + "collect", "text/plain", body.toString());
            // Only a result of 0 clears the store. Per the comment above, 204 or 400 clear it,
            // while 302 or 500 keep every hit for the next dispatch.
            if (HttpStatusUtil.isRedirectOrServerError(status) == 0) {
                getPersistence().clear();
            }
        } catch (IOException e) {
            // A read or send failure only warns, and the hits stay for the next try.
            warnOne("Dispatch failed", e);
        }
    }
}
