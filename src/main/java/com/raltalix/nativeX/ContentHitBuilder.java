/*
 * Fixes the hit type to "screenview"; the builder adds nothing else.
 */
package com.raltalix.nativeX;

/**
 * A screen view of a piece of content.
 */
public final class ContentHitBuilder extends HitBuilder<ContentHitBuilder> {
    public ContentHitBuilder() {
        super("screenview");
    }
}
