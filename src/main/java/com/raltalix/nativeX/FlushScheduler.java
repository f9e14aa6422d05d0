/*
 * requestFlush remembers the latest sink and either flushes it now or sets flushPending. started
 * is set outside these methods, and flush clears the pending flag before calling the sink.
 */
package com.raltalix.nativeX;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Flushes the event sink once an activity has started: at once if one has, else when the next
 * one does.
 */
abstract class FlushScheduler {

    final AtomicBoolean started = new AtomicBoolean(false);
    final AtomicBoolean flushPending = new AtomicBoolean(false);
    private volatile SessionEventSink sink;

    final void requestFlush(SessionEventSink sink) {
        this.sink = sink;
        if (started.get()) {
            flush();
        } else {
            flushPending.set(true);
        }
    }

    final void flush() {
        flushPending.set(false);
        // Reads the volatile field once, so the null check and the call see the same sink.
        SessionEventSink target = sink;
        if (target != null) {
            target.flush();
        }
    }
}
