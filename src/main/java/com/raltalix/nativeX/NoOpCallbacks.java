/*
 * A SessionListener whose callbacks all do nothing; rollFileOver never throws despite its
 * signature and always returns false.
 */
package com.raltalix.nativeX;

import java.io.IOException;

final class NoOpCallbacks implements SessionListener {

    @Override
    public final void onConfigured(SessionConfig config, String appId) {

    }

    @Override
    public final void onEvent(SessionEvent event) {

    }

    @Override
    public final void onFlush() {

    }

    @Override
    public final boolean rollFileOver() throws IOException {
        return false;
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onClose() {

    }
}
