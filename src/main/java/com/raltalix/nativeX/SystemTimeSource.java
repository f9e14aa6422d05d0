package com.raltalix.nativeX;

/** Default implementation of a {@link FileStore}. */
public final class SystemTimeSource implements FileStore
{
    @Override public final long now()
    {
        // Wall-clock milliseconds, which jump if the system clock changes.
        return System.currentTimeMillis();
    }
}
