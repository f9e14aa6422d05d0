/*
 * Component whose store, read and clear share one lock, so a hit line is never half-written while
 * it is being read or cleared. onInitialize must open the file before any of them runs. If the
 * file cannot be opened, the error is logged and hits stays null.
 */
package com.raltalix.nativeX;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * The local queue of tracker hits, kept in a QueueFile under the app's files folder until the
 * Dispatcher has sent them. Each hit is stored as one URL-encoded parameter line.
 */
public final class Persistence extends ManagedComponent {

    private QueueFile hits;

    Persistence(AnalyticsInstance analyticsInstance) {
        super(analyticsInstance);
    }

    @Override
    public void onInitialize() {
        try {
            hits = new QueueFile(new File(tracker.mContext.getFilesDir(), "analytics-hits"));
        } catch (IOException e) {
            errorOne("Cannot open the hit store", e);
        }
    }

    synchronized void store(HitPayload hit) throws IOException {
        // For tracking id T1, type event, timestamp 5 and the extra cid "a b", the line is
        // tid=T1&t=event&ts=5&cid=a+b. Extras follow the map's iteration order.
        StringBuilder line = new StringBuilder("tid=").append(encode(hit.trackingId))
                .append("&t=").append(encode(hit.hitType))
                .append("&ts=").append(hit.timestamp);
        if (hit.anonymized) {
            line.append("&aip=1");
        }
        for (Map.Entry<String, String> extra : hit.extras.entrySet()) {
            line.append('&').append(encode(extra.getKey())).append('=').append(encode(extra.getValue()));
        }
        // One queue element per hit.
        hits.add(line.toString().getBytes(AnalyticsHttp.UTF_8));
    }

    synchronized List<String> read() throws IOException {
        // Returns all queued lines without removing them; clear is a separate call.
        return hits.readStrings();
    }

    synchronized void clear() throws IOException {
        hits.clear();
    }

    private static String encode(String value) throws UnsupportedEncodingException {
        // A null key or value makes URLEncoder throw.
        return URLEncoder.encode(value, "UTF-8");
    }
}
