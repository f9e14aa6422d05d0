/*
 * Static guard helpers: each one returns its checked argument when it passes, so a check can wrap
 * a value inline, and throws NullPointerException, IllegalStateException or
 * IllegalArgumentException when it fails.
 */
package com.raltalix.nativeX;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Argument and state checks shared by the app's components. Each check throws at once.
 */
public final class Preconditions {

    /**
     * There are no instances; every member is static.
     */
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing a second
            // time.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static String checkNotEmpty(String string) {
        return checkNotEmpty(string, "Given String is empty or null");
    }

    public static String checkNotEmpty(String string, Object errorMessage) {
        // TextUtils.isEmpty is true for both null and "", so either one throws.
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
        return string;
    }

    /**
     * Fails unless called on the handler's own thread.
     */
    public static void checkHandlerThread(Handler handler) {
        // A thread with no looper gets null from myLooper, which never equals the handler's
        // looper, so it fails too.
        if (Looper.myLooper() != handler.getLooper()) {
            throw new IllegalStateException("Must be called on the handler thread");
        }
    }
}
