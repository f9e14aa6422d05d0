/*
 * Builds an event-type hit whose category and action go under &ec and &ea, with each setter
 * returning the builder so calls chain.
 */
package com.raltalix.nativeX;

public final class EventHitBuilder extends HitBuilder<EventHitBuilder> {
    public EventHitBuilder() {
        super("event");
    }

    public EventHitBuilder setCategory(String category) {
        return set("&ec", category);
    }

    public EventHitBuilder setAction(String action) {
        return set("&ea", action);
    }
}
