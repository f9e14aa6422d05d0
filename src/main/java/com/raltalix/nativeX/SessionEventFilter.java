package com.raltalix.nativeX;

import java.util.HashSet;
import java.util.Set;

/**
 * Skips only START, RESUME, PAUSE and STOP events from devices with no betaDeviceToken whose
 * installation id falls outside bucket 0.
 */
final class SessionEventFilter implements EventFilter {

    static final Set<EventType> LIFECYCLE_EVENT_TYPES = new HashSet<EventType>() {{
        add(EventType.START);
        add(EventType.RESUME);
        add(EventType.PAUSE);
        add(EventType.STOP);
    }};
    final int bucketCount;

    public SessionEventFilter(int bucketCount) {
        this.bucketCount = bucketCount;
    }

    @Override
    public final boolean accept(EventRecord eventRecord) {

        boolean isStartResumePauseStopEvent = LIFECYCLE_EVENT_TYPES.contains(eventRecord.type) && eventRecord.deviceInfo.betaDeviceToken == null;

        // Java % keeps the sign (-7 % 4 = -3, abs 3). bucketCount 0 throws ArithmeticException.
        // With bucketCount 1, nothing is skipped.
        boolean filteredByInstallationIdAssignedBucket = Math.abs(eventRecord.deviceInfo.installationId.hashCode() % bucketCount) != 0;

        return isStartResumePauseStopEvent && filteredByInstallationIdAssignedBucket;
    }
}
