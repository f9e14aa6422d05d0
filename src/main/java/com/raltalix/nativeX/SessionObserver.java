/*
 * SessionFilesListener implements this: rollFileOver closes the open queue file, and onReset drops
 * unsent files.
 */
package com.raltalix.nativeX;

import java.io.IOException;

/**
 * Told when the session's events are to be closed off into a file to send, or dropped.
 */
interface SessionObserver {
    /**
     * True when there were events to roll over.
     */
    boolean rollFileOver() throws IOException;

    void onReset();
}
