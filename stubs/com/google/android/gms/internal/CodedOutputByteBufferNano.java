/*
 * Stand-in for a Google Play services type (the client libraries need Google Play services and
 * are not on the build's registry in a usable form). Only the members the app's bundled client
 * code uses, under the names it uses them by.
 */
package com.google.android.gms.internal;

import java.io.ByteArrayOutputStream;

/**
 * The output buffer a protocol-buffer message is written to.
 */
public final class CodedOutputByteBufferNano {
    /**
     * Grows without limit; the nano library's buffer has a fixed size and throws
     * OutOfSpaceException when full.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /** Bytes taken by a varint: one per seven bits. */
    public static int computeRawVarint32Size(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    public void writeRawVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public void writeRawBytes(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
    }
}
