package com.raltalix.nativeX;

import java.io.IOException;
import java.io.InputStream;

/** Callback that reads an element's data from a stream. */
public interface StreamReader
{
    /**
     * Reads an element of {@code length} bytes from {@code in}.
     */
    void readElement(InputStream in, int length) throws IOException;
}
