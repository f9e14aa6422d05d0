/*
 * Keeps string attribute pairs in a concurrent map, cut to the validator's length and count
 * limits, and renders them as a JSON object.
 */
package com.raltalix.nativeX;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class Attributes {

    final Map<String, Object> attributeMap = new ConcurrentHashMap<>();
    final Validator validator;

    public Attributes(Validator validator) {
        this.validator = validator;
    }

    public final void put(String key, String value) {
        // checkNotNull returns true on null, so a null key or value is reported and dropped; in
        // debug mode report throws instead.
        if (validator.checkNotNull(key, "key") || validator.checkNotNull(value, "value")) {
            return;
        }

        key = validator.truncate(key);
        value = validator.truncate(value);

        // The limit only blocks new keys, so an existing key can still be overwritten. For
        // example, with 20 entries a 21st key is reported and skipped.
        if (attributeMap.size() >= validator.maxAttributes && !attributeMap.containsKey(key)) {
            final String msg = String.format(Locale.US, "Limit of %d attributes reached, skipping attribute", validator.maxAttributes);
            validator.report(new IllegalArgumentException(msg));
            return;
        }
        attributeMap.put(key, value);
    }

    @Override
    public final String toString() {
        return new JSONObject(attributeMap).toString();
    }
}
