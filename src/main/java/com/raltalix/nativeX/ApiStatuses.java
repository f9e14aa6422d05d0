/*
 * Shared status objects, so every client reports a lost connection with one code and message.
 */
package com.raltalix.nativeX;

import com.google.android.gms.common.api.Status;

/**
 * Statuses the API clients fail calls with.
 */
final class ApiStatuses {
    static final Status CONNECTION_SUSPENDED = new Status(7, "The connection to Google Play services was lost");

    private ApiStatuses() {
    }
}
