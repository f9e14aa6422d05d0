/*
 * Turns an EventRecord into UTF-8 JSON bytes holding the event's type name, time, names, a nested
 * device object and whichever attribute maps are present. JSON errors come out as IOException, the
 * failure type FileQueue.add already passes on.
 */
package com.raltalix.nativeX;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Writes an event as one line of JSON, with the device it happened on.
 */
final class EventSerializer {

    byte[] toBytes(EventRecord record) throws IOException {
        try {
            DeviceInfo device = record.deviceInfo;
            // JSONObject.put with a null value removes the key, so a null customName,
            // predefinedName or device field is simply left out of the output.
            JSONObject json = new JSONObject()
                    .put("type", record.type.name())
                    .put("timestamp", record.timestamp)
                    .put("customName", record.customName)
                    .put("predefinedName", record.predefinedName)
                    .put("device", new JSONObject()
                            .put("appBundleId", device.appBundleId)
                            .put("executionId", device.executionId)
                            .put("installationId", device.installationId)
                            .put("androidId", device.androidId)
                            .put("osVersion", device.osVersion)
                            .put("deviceModel", device.deviceModel)
                            .put("appVersionCode", device.appVersionCode)
                            .put("appVersionName", device.appVersionName));
            // Each map is copied into its own JSONObject, and a null map leaves the key out rather
            // than writing an empty object.
            if (record.customAttributes != null) {
                json.put("customAttributes", new JSONObject(record.customAttributes));
            }
            if (record.predefinedAttributes != null) {
                json.put("predefinedAttributes", new JSONObject(record.predefinedAttributes));
            }
            if (record.internalAttributes != null) {
                json.put("internalAttributes", new JSONObject(record.internalAttributes));
            }
            return json.toString().getBytes(AnalyticsHttp.UTF_8);
        } catch (JSONException e) {
            // Keeps the cause, so callers see one checked failure type.
            throw new IOException(e);
        }
    }
}
