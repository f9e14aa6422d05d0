/*
 * Holds the event settings that SettingsParser fills from the analytics object, with defaults of
 * 600 seconds, 100 files, 8000 bytes, 1 bucket and collection on.
 */
package com.raltalix.nativeX;

/**
 * The event settings: where batches go (no url: they stay on the device), how often they are
 * sent, the size of each queue file and how many may wait, the sampling of lifecycle events, and
 * whether events are collected at all.
 */
final class SessionConfig {
    /**
     * Null means SessionFilesListener keeps no sender, so events are stored but never sent.
     */
    final String url;
    final int flushIntervalSeconds;
    final int maxEntries;
    final int maxBytes;
    final int samplingBuckets;
    final boolean collectEvents;

    SessionConfig(String url, int flushIntervalSeconds, int maxEntries, int maxBytes, int samplingBuckets, boolean collectEvents) {
        this.url = url;
        this.flushIntervalSeconds = flushIntervalSeconds;
        this.maxEntries = maxEntries;
        this.maxBytes = maxBytes;
        this.samplingBuckets = samplingBuckets;
        this.collectEvents = collectEvents;
    }
}
