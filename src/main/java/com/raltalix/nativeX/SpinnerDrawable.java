/*
 * Sets one fixed colour on the inherited ProgressDrawable when it is constructed.
 */
package com.raltalix.nativeX;

/**
 * The splash screen's loading spinner: a ProgressDrawable in the app's accent colour.
 */
public final class SpinnerDrawable extends ProgressDrawable {
    public SpinnerDrawable() {
        setColor(0xFFFF6F00);
    }
}
