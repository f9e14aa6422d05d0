/*
 * Builds an analytics hit of type exception, storing the description under &exd and the fatal flag
 * as the string 1 or 0 under &exf.
 */
package com.raltalix.nativeX;

public final class ErrorHitBuilder extends HitBuilder<ErrorHitBuilder> {
    public ErrorHitBuilder() {
        super("exception");
    }

    public ErrorHitBuilder setDescription(String description) {
        return set("&exd", description);
    }

    public ErrorHitBuilder setFatal(boolean fatal) {
        return set("&exf", fatal ? "1" : "0");
    }
}
