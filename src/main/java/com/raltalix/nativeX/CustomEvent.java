/*
 * A named attribute builder. A null name throws at once whatever the debug mode, and the name is
 * cut to the validator's maximum length.
 */
package com.raltalix.nativeX;

public final class CustomEvent extends AttributeBuilder<CustomEvent> {

    final String eventName;

    public CustomEvent(String eventName) {
        if (eventName == null) {
            throw new NullPointerException("eventName must not be null");
        }
        this.eventName = validator.truncate(eventName);
    }

    @Override
    public final String toString() {
        return "{eventName:\"" + eventName + "\", customAttributes:" + customAttributes + "}";
    }
}
