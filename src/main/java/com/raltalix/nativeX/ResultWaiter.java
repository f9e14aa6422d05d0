/*
 * Stores whichever of result or error arrives, then opens the condition variable so a thread
 * waiting on latch can wake and read the stored field.
 */
package com.raltalix.nativeX;

import android.content.Intent;
import android.os.ConditionVariable;

final class ResultWaiter implements ResultListener {

    Intent intent;
    String error;

    ResultWaiter() {
    }

    final ConditionVariable latch = new ConditionVariable();

    @Override
    public final void onResult(Intent intent) {
        this.intent = intent;
        latch.open();
    }

    @Override
    public final void onError(String error) {
        this.error = error;
        latch.open();
    }

}
