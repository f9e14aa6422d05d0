/*
 * Callback interface adding configuration, event, flush and close notifications to
 * SessionObserver.
 */
package com.raltalix.nativeX;

interface SessionListener extends SessionObserver {
    void onConfigured(SessionConfig result, String source);
    void onEvent(SessionEvent event);
    void onFlush();
    void onClose();
}
