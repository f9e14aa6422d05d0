/*
 * Runs onHandleIntent for each started intent on a single background thread and stops the service
 * once no request remains. onStartCommand counts the request, lets subclasses rewrite or skip the
 * intent, and queues it. Each path then ends in exactly one finishRequest call, which lowers the
 * count.
 */
package com.raltalix.nativeX;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class EnhancedIntentService extends Service {
    private Binder binder;
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Object lock = new Object();
    /**
     * Requests that have started but not yet finished, guarded by lock together with startId.
     */
    private int pendingCount = 0;
    private int startId;

    final void finishRequest(Intent intent) {
        if (intent != null) {
            ServiceStarter.completeIntent(intent);
        }
        synchronized (this.lock) {
            this.pendingCount--;
            if (this.pendingCount == 0) {
                // Example: start ids 1 and 2 raise the count to 2. The first finish leaves 1, and
                // the second reaches 0 and calls stopSelfResult(2), which stops the service only
                // if no newer start has arrived.
                stopSelfResult(this.startId);
            }
        }
    }

    public abstract void onHandleIntent(Intent intent);

    public boolean shouldSkipIntent(Intent intent) {
        return false;
    }

    public Intent preprocessIntent(Intent originalIntent) {
        return originalIntent;
    }

    @Override
    public final synchronized IBinder onBind(Intent intent) {
        if (this.binder == null) {
            this.binder = new LocalBinder(this);
        }
        return this.binder;
    }

    @Override
    public final int onStartCommand(final Intent originalIntent, int flags, int startId) {
        synchronized (this.lock) {
            this.startId = startId;
            this.pendingCount++;
        }
        final Intent intent = preprocessIntent(originalIntent);
        if (intent == null) {
            finishRequest(originalIntent);
            // Returns START_NOT_STICKY, so a dropped or skipped intent is not redelivered.
            return 2;
        } else if (shouldSkipIntent(intent)) {
            finishRequest(originalIntent);
            return 2;
        } else {
            this.executor.execute(new Runnable() {
                @Override
                public final void run() {
                    EnhancedIntentService.this.onHandleIntent(intent);
                    finishRequest(originalIntent);
                }
            });
            // Returns START_REDELIVER_INTENT, so the intent is delivered again if the process dies
            // before it is finished.
            return 3;
        }
    }

    @Override
    public void onDestroy() {
        // Each service instance has its own executor; its thread ends with the instance.
        this.executor.shutdown();
        super.onDestroy();
    }
}
