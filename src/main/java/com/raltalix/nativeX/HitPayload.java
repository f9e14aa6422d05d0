package com.raltalix.nativeX;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A holder class for the data of a hit.
 */
public final class HitPayload {
    final boolean anonymized;
    final String hitType;
    final long hitId;
    long timestamp;
    final String trackingId;
    final Map<String, String> extras;
    /**
     * Initializes an instance with the given data.
     *
     * @param trackingId tracking ID of the property.
     * @param hitType    type of the hit.
     * @param map        parameters specific to the hit.
     */

    public HitPayload(String trackingId, String hitType, boolean anonymized, long timestamp, Map<String, String> map) {
        Preconditions.checkNotEmpty(trackingId);
        Preconditions.checkNotEmpty(hitType);

        // Payloads built through this constructor always have hitId 0.
        this.hitId = 0L;
        this.trackingId = trackingId;
        this.hitType = hitType;
        this.anonymized = anonymized;
        this.timestamp = timestamp;

        // The map is copied, so later changes by the caller do not reach the payload. A null map
        // becomes an immutable empty map, so extras is never null but may reject writes.
        if (map != null) {
            this.extras = new HashMap<String, String>(map);
        } else {
            this.extras = Collections.emptyMap();
        }
    }
}
