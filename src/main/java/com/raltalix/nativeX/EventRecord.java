/*
 * Snapshots a SessionEvent together with the DeviceInfo it happened on, so EventSerializer can
 * write both from one object. The attribute maps are the event's own references rather than
 * copies, so later changes to those maps show through here.
 */
package com.raltalix.nativeX;

import java.util.Map;

/**
 * An event as it is queued: what happened, when, and on which device.
 */
final class EventRecord {
    final DeviceInfo deviceInfo;
    final EventType type;
    final long timestamp;
    final String customName;
    final Map<String, String> customAttributes;
    final String predefinedName;
    final Map<String, Object> predefinedAttributes;
    final Map<String, Object> internalAttributes;

    EventRecord(DeviceInfo deviceInfo, SessionEvent event) {
        this.deviceInfo = deviceInfo;
        this.type = event.type;
        this.timestamp = event.timestamp;
        this.customName = event.customName;
        this.customAttributes = event.customAttributes;
        this.predefinedName = event.predefinedName;
        this.predefinedAttributes = event.predefinedAttributes;
        this.internalAttributes = event.internalAttributes;
    }
}
