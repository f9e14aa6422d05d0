package com.raltalix.nativeX;

/**
 * Filter that accepts no record for skipping, so every record is kept.
 */
final class RejectAllFilter implements EventFilter {

    @Override
    public final boolean accept(EventRecord event) {
        return false;
    }
}
