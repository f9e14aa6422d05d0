/*
 * Calls DrawableContainer's non-public setConstantState through reflection. The method is looked
 * up once and cached in static fields, and the call returns true only when the invocation
 * succeeds.
 */
package com.raltalix.nativeX;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;

import java.lang.reflect.Method;

/**
 * Helper methods for Drawables
 */
public final class DrawableUtils {

    private static Method constantStateMethod;
    private static boolean constantStateSet;

    public static boolean setConstantState(final DrawableContainer drawable, final Drawable.ConstantState state) {
        // The lookup is attempted only once: the flag is set even when the method is missing, so
        // later calls skip the lookup and return false.
        if (!constantStateSet) {
            try {
                constantStateMethod = DrawableContainer.class.getDeclaredMethod("setConstantState", DrawableContainer.DrawableContainerState.class);
                constantStateMethod.setAccessible(true);
            } catch (NoSuchMethodException ignored) {
            }
            constantStateSet = true;
        }

        if (constantStateMethod != null) {
            try {
                constantStateMethod.invoke(drawable, state);
                return true;
            } catch (Exception ignored) {
            }
        }

        return false;
    }
}
