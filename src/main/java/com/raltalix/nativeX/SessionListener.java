package com.raltalix.nativeX;

/**
 * Callbacks for configuration, each event, flush and close.
 */
interface SessionListener extends SessionObserver {
    void onConfigured(SessionConfig result, String source);
    void onEvent(Event2 event);
    void onFlush();
    void onClose();
}
