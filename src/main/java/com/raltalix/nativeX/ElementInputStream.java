/*
 * Streams one element's bytes out of a QueueFile, starting 4 bytes past the element's position and
 * stopping after its length. Each read passes the advanced position through wrapPosition and
 * counts down the bytes remaining.
 */
package com.raltalix.nativeX;

import java.io.IOException;
import java.io.InputStream;

/** Reads an element. */
final class ElementInputStream extends InputStream
{
    final QueueFile queue;

    private int position;
    private int remaining;

    ElementInputStream(QueueFile queue, Element element)
    {
        this.queue = queue;
        this.position = queue.wrapPosition(element.position + 4);
        this.remaining = element.length;
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException
    {
        QueueFile.checkNotNull(buffer, "buffer");
        // OR-ing offset and count is negative if either one is, so a single test rejects both.
        if ((offset | count) < 0 || count > buffer.length - offset)
        {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (remaining > 0)
        {
            // Clamps the read to the element's remaining bytes; for example, a count of 10 with 4
            // remaining reads 4.
            if (count > remaining) count = remaining;
            queue.readBytes(position, buffer, offset, count);
            position = queue.wrapPosition(position + count);
            remaining -= count;
        }
        else count = -1;
        return count;
    }

    @Override
    public final int read() throws IOException
    {
        if (remaining == 0) return -1;
        queue.file.seek(position);
        int b = queue.file.read();
        position = queue.wrapPosition(position + 1);
        remaining--;
        return b;
    }
}
