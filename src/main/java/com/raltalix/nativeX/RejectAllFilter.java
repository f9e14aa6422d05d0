package com.raltalix.nativeX;

/**
 * Filter that drops every record.
 */
final class RejectAllFilter implements EventFilter {

    @Override
    public final boolean accept(EventRecord event) {
        return false;
    }
}
