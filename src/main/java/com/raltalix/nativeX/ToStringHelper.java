/*
 * Stores name=value strings in call order and joins them comma-separated inside braces after the
 * instance's simple class name. For example, add("id", 7) then add("tag", null) on an instance of
 * Foo gives Foo{id=7, tag=null}.
 */
package com.raltalix.nativeX;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper for building toString output of the form Name{key=value, ...}.
 */
public final class ToStringHelper {

    private final Object mObject;
    private final List<String> mValues;

    ToStringHelper(Object instance) {
        this.mObject = Preconditions.requireNonNull(instance);
        this.mValues = new ArrayList<String>();
    }
    
    public final ToStringHelper add(String name, Object value) {
        // The capacity is the exact length of name, '=' and value text; String.valueOf turns a
        // null value into the text null.
        this.mValues.add(new StringBuilder(
                String.valueOf(Preconditions.requireNonNull(name)).length() + 1 + 
                String.valueOf(String.valueOf(value)).length())
                .append(name).append("=").append(String.valueOf(value)).toString());
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(100).append(this.mObject.getClass().getSimpleName()).append('{');
        int valuesSize = this.mValues.size();
        for (int i = 0; i < valuesSize; i++) {
            builder.append(this.mValues.get(i));
            // The separator goes after every entry but the last, so a helper with no entries
            // prints Name{}.
            if (i < valuesSize - 1) {
                builder.append(", ");
            }
        }
        return builder.append('}').toString();
    }
}
