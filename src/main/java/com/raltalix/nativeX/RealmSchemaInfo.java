/*
 * Immutable value holding one answer from the settings server; all three fields are set once by
 * the constructor.
 */
package com.raltalix.nativeX;

/**
 * The app's registration as the settings server sees it: "new" (register it at url),
 * "configured" (settings should be fetched again) or "activated", and whether it must be
 * updated.
 */
public final class RealmSchemaInfo {
    public final String status;
    public final String url;
    public final boolean updateRequired;

    /**
     * The values are stored as given; status is not checked against the three named states.
     */
    public RealmSchemaInfo(String status, String url, boolean updateRequired) {
        this.status = status;
        this.url = url;
        this.updateRequired = updateRequired;
    }
}
