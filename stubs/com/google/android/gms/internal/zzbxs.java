/*
 * Stand-in for a Google Play services type (the client libraries need Google Play services and
 * are not on the build's registry in a usable form). Only the members the app's bundled client
 * code uses, under the names it uses them by.
 */
package com.google.android.gms.internal;

import java.io.IOException;

/**
 * A protocol-buffer message that cannot be read.
 */
public class zzbxs extends IOException {
    public zzbxs(String message) {
        super(message);
    }

    /** Truncated. */
    public static zzbxs km() {
        return new zzbxs("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }

    /** Negative size. */
    public static zzbxs kn() {
        return new zzbxs("CodedInputStream encountered an embedded string or bytes that claimed to have negative size.");
    }

    /** Malformed varint. */
    public static zzbxs ko() {
        return new zzbxs("CodedInputStream encountered a malformed varint.");
    }

    /** Invalid tag. */
    public static zzbxs kp() {
        return new zzbxs("Protocol message contained an invalid tag (zero).");
    }

    /** Invalid end tag. */
    public static zzbxs kq() {
        return new zzbxs("Protocol message end-group tag did not match expected tag.");
    }

    /** Invalid wire type. */
    public static zzbxs kr() {
        return new zzbxs("Protocol message tag had invalid wire type.");
    }

    /** Recursion limit. */
    public static zzbxs ks() {
        return new zzbxs("Protocol message had too many levels of nesting.");
    }
}
