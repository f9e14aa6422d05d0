/*
 * Stores byte records in one random-access file. The constructor reads the header and the last
 * element, add appends after that element and rewrites the header, and forEach walks the elements
 * from just after the header, handing each to a StreamReader as a stream. The count and positions
 * live both in memory and in the file.
 */
package com.raltalix.nativeX;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * A file of byte elements read back in the order they were added. The header holds the element
 * count and the position of the last element; each element is its length followed by its data.
 */
final class QueueFile implements Closeable {

    /**
     * writeHeader uses the first 8 bytes as two 4-byte ints: the count and the last element's
     * position.
     */
    static final int HEADER_LENGTH = 16;
    final RandomAccessFile file;
    private int fileLength;
    private int elementCount;
    private Element last;

    QueueFile(File path) throws IOException {
        file = new RandomAccessFile(path, "rw");
        // A new or short file is sized to the header and given a count of 0, so the reads below
        // are valid.
        if (file.length() < HEADER_LENGTH) {
            file.setLength(HEADER_LENGTH);
            writeHeader(0, 0);
        }
        fileLength = (int) file.length();
        file.seek(0);
        elementCount = file.readInt();
        int lastPosition = file.readInt();
        // Only the last element is loaded at open, because add needs its end to place the next
        // one.
        last = elementCount == 0 ? null : readElement(lastPosition);
    }

    static <T> T checkNotNull(T object, String name) {
        if (object == null) {
            throw new NullPointerException(name);
        }
        return object;
    }

    /**
     * A position past the end of the file continues after the header.
     */
    int wrapPosition(int position) {
        // For example, with a fileLength of 100, position 104 maps to 16 + 104 - 100 = 20, while
        // positions below 100 stay as they are.
        return position < fileLength ? position : HEADER_LENGTH + position - fileLength;
    }

    void readBytes(int position, byte[] buffer, int offset, int count) throws IOException {
        file.seek(wrapPosition(position));
        file.readFully(buffer, offset, count);
    }

    synchronized void add(byte[] data) throws IOException {
        checkNotNull(data, "data");
        // In an empty queue the element starts at the end of the header; otherwise it goes right
        // after the last element's data.
        int position = last == null ? HEADER_LENGTH : last.position + Element.HEADER_LENGTH + last.length;
        file.seek(position);
        file.writeInt(data.length);
        file.write(data);
        // fileLength only grows here; only clear shrinks it.
        fileLength = Math.max(fileLength, (int) file.getFilePointer());
        last = new Element(position, data.length);
        elementCount++;
        // The header is rewritten after the element's bytes, so its count and last position follow
        // the new element.
        writeHeader(elementCount, position);
    }

    synchronized void forEach(StreamReader reader) throws IOException {
        int position = HEADER_LENGTH;
        for (int i = 0; i < elementCount; i++) {
            Element element = readElement(position);
            reader.readElement(new ElementInputStream(this, element), element.length);
            // The next element starts where this one's data ends, so elements are read in the
            // order they were added.
            position = element.position + Element.HEADER_LENGTH + element.length;
        }
    }

    /**
     * Every element as UTF-8 text.
     */
    List<String> readStrings() throws IOException {
        final List<String> strings = new ArrayList<>();
        forEach(new StreamReader() {
            @Override
            public void readElement(InputStream in, int length) throws IOException {
                ByteArrayOutputStream data = new ByteArrayOutputStream(length);
                // The buffer has at least one byte, because a read into a zero-length buffer
                // returns 0 instead of -1, and the loop would never end for an empty element.
                byte[] buffer = new byte[Math.max(length, 1)];
                for (int n; (n = in.read(buffer, 0, buffer.length)) != -1; ) {
                    data.write(buffer, 0, n);
                }
                strings.add(new String(data.toByteArray(), AnalyticsHttp.UTF_8));
            }
        });
        return strings;
    }

    synchronized int size() {
        return elementCount;
    }

    synchronized int usedBytes() {
        // The end of the last element's data, or just the header length when the queue is empty.
        return last == null ? HEADER_LENGTH : last.position + Element.HEADER_LENGTH + last.length;
    }

    synchronized void clear() throws IOException {
        // Truncating drops all element bytes, and the header then records an empty queue.
        file.setLength(HEADER_LENGTH);
        fileLength = HEADER_LENGTH;
        writeHeader(0, 0);
        elementCount = 0;
        last = null;
    }

    @Override
    public synchronized void close() throws IOException {
        file.close();
    }

    private Element readElement(int position) throws IOException {
        file.seek(position);
        return new Element(position, file.readInt());
    }

    private void writeHeader(int count, int lastPosition) throws IOException {
        file.seek(0);
        file.writeInt(count);
        file.writeInt(lastPosition);
    }
}
