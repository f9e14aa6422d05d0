package com.raltalix.nativeX;

/**
 * Decides whether an EventRecord is skipped: accept returns true for a record to leave out.
 */
interface EventFilter {
    boolean accept(EventRecord record);
}
