/*
 * Base for fluent builders: addAttribute stores a pair in customAttributes and returns the builder
 * cast to its subclass type for chaining.
 */
package com.raltalix.nativeX;

public abstract class AttributeBuilder<T extends AttributeBuilder> {

    final Validator validator = new Validator(Fabric.isDebuggable());

    final Attributes customAttributes = new Attributes(validator);

    public final T addAttribute(String key, String value) {
        customAttributes.put(key, value);
        return (T) this;
    }
}
