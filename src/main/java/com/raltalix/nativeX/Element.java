/*
 * An entry spans HEADER_LENGTH + length bytes from position, so with position 16 and length 10 its
 * data ends at byte 30.
 */
package com.raltalix.nativeX;

/**
 * Where one element of a QueueFile lies: its position (of the 4-byte length that precedes the
 * data) and its data length.
 */
final class Element {
    static final int HEADER_LENGTH = 4;
    final int position;
    final int length;

    Element(int position, int length) {
        this.position = position;
        this.length = length;
    }
}
