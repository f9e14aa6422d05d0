/*
 * Enforces null checks and limits of 20 attributes and 100 characters. In debug mode each
 * violation is thrown; otherwise it is logged and the caller carries on.
 */
package com.raltalix.nativeX;

import java.util.Locale;

final class Validator {

    boolean debug;
    final int maxAttributes = 20;
    final int maxLength = 100;

    public Validator(boolean debug) {
        this.debug = debug;
    }

    /**
     * value must not be null. For example, a 150-character string is reported and then cut to its
     * first 100 characters.
     */
    public final String truncate(String value) {
        if (value.length() > maxLength) {
            final String msg = String.format(Locale.US, "String is too long, truncating to %d characters", maxLength);
            report(new IllegalArgumentException(msg));

            value = value.substring(0, maxLength);
        }
        return value;
    }

    /**
     * Returns true on null, and callers treat that as skipping the value; in debug mode report
     * throws before this returns.
     */
    public final boolean checkNotNull(Object param, String paramName) {
        final boolean isNull = param == null;
        if (isNull) {
            report(new NullPointerException(paramName + " must not be null"));
        }
        return isNull;
    }

    final void report(RuntimeException ex) {
        if (debug) {
            throw ex;
        } else {
            // At INFO, so a logger built for release still shows it.
            Fabric.getLogger().logTagged("Answers", ex.getMessage(), false);
        }
    }
}
