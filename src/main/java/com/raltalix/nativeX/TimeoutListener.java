/*
 * Callback that BackgroundTimer runs on its executor when a scheduled timeout fires.
 */
package com.raltalix.nativeX;

public interface TimeoutListener {
    void onTimeout();
}
