package com.raltalix.nativeX;

/**
 * Decides whether an EventRecord is kept.
 */
interface EventFilter {
    boolean accept(EventRecord record);
}
