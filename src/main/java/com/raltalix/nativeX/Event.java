/*
 * Base for typed events that add a predefined attribute set sharing the builder's validator;
 * subclasses supply the type name.
 */
package com.raltalix.nativeX;

public abstract class Event<T extends Event> extends AttributeBuilder<T> {

    public final Attributes predefinedAttributes = new Attributes(validator);

    @Override
    public String toString() {
        return "{type:\"" + getEventType() + "\", predefinedAttributes:" + predefinedAttributes + ", customAttributes:" + customAttributes + "}";
    }

    abstract String getEventType();
}
