package com.raltalix.nativeX;

import android.os.SystemClock;
import android.util.Log;

/**
 * Measures elapsed real time between a call to {@link #start()} and {@link #stop()}.
 *
 * <ul> <li>If {@code start} is called multiple times, the last invocation takes precedence. <li>If
 * {@code stop} is called multiple times, only the first invocation matters. </ul>
 *
 * <p>Measuring is disabled unless the specified tag is loggable at the VERBOSE level.
 */
public final class Stopwatch
{
    private final boolean disabled;
    private final String label;
    private final String tag;

    private long elapsedNanos;
    private long startTime;

    public Stopwatch(String label, String tag)
    {
        this.label = label;
        this.tag = tag;
        // Checked once here, so later log-level changes are ignored.
        disabled = !Log.isLoggable(tag, Log.VERBOSE);
    }

    public synchronized final void start()
    {
        if (disabled) return;
        startTime = android.os.SystemClock.elapsedRealtime();
        elapsedNanos = 0;
    }

    public final synchronized void stop()
    {
        // Only the first stop counts because elapsedNanos stays nonzero. Despite its name, the
        // field holds milliseconds from elapsedRealtime. A stop measuring 0 ms leaves it 0, so a
        // later stop overwrites it.
        if (disabled || elapsedNanos != 0) return;
        elapsedNanos = android.os.SystemClock.elapsedRealtime() - startTime;
        Log.v(tag, new StringBuilder().append(label).append(": ").append(elapsedNanos).append("ms").toString());
    }
}
