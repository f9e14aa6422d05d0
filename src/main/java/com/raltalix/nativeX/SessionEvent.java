/*
 * Holds one analytics event on its way to the session listener: its kind, its creation time, and
 * either custom, predefined or lifecycle names and attributes, filled in by SessionEventSink.
 */
package com.raltalix.nativeX;

import java.util.Map;

public final class SessionEvent {
   public Map<String, Object> predefinedAttributes;
    /**
     * Set only for lifecycle events, where it maps activity to the activity's class name.
     */
    Map<String, Object> internalAttributes;

    public Map<String, String> customAttributes;
    final EventType type;
    final long timestamp;
    String customName;
    String predefinedName;


    /**
     * Timestamp is fixed at construction. Names and attribute maps start null, so readers must
     * check them.
     */
    public SessionEvent(EventType type) {
        this.type = type;
        this.timestamp = System.currentTimeMillis();
        this.customAttributes = null;
        this.customName = null;
        this.predefinedAttributes = null;
        this.predefinedName = null;
        this.internalAttributes = null;
    }

}
