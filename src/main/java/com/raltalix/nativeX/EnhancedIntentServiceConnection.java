/*
 * Queues broadcast intents with their PendingResult and feeds them to an EnhancedIntentService in
 * the same process through its LocalBinder. enqueue adds an entry and drains the queue. With no
 * live binder, drainQueue starts a single bind and leaves entries waiting until onServiceConnected
 * stores the binder and drains again. A PendingResult is finished after onHandleIntent runs, when
 * the service skips the intent, or when binding fails.
 */
package com.raltalix.nativeX;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.util.Pair;

import java.util.LinkedList;
import java.util.Queue;

public final class EnhancedIntentServiceConnection implements ServiceConnection {
    private LocalBinder binder;
    private final Intent bindIntent;
    private boolean bindingInProgress = false;
    private final Context context;
    /**
     * Entries are kept in arrival order, and each stays queued until a binder is available or
     * binding fails.
     */
    private final Queue<Pair<Intent, BroadcastReceiver.PendingResult>> pendingIntents = new LinkedList<>();

    private synchronized void drainQueue() {
        while (!this.pendingIntents.isEmpty()) {
            if (this.binder == null || !this.binder.isBinderAlive()) {
                // Only one bind is started at a time, and calls made while it is in progress just
                // leave their entries queued.
                if (!this.bindingInProgress) {
                    this.bindingInProgress = true;
                    try {
                        BindingTracker.getInstance();
                        // On a true result the entries stay queued for onServiceConnected to
                        // drain.
                        if (BindingTracker.bindService(this.context, this.bindIntent, this, 65)) {
                            return;
                        }
                    } catch (SecurityException e) {
                    }
                    // binding failed: release every waiting broadcast, and let a later enqueue try
                    // again
                    this.bindingInProgress = false;
                    while (!this.pendingIntents.isEmpty()) {
                        this.pendingIntents.poll().second.finish();
                    }
                }
                break;
            } else {
                final LocalBinder localBinder = this.binder;
                Pair poll = this.pendingIntents.poll();
                final Intent intent = (Intent) poll.first;
                final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) poll.second;
                // Dispatch runs only when the calling uid is this process's uid, and otherwise a
                // SecurityException is thrown.
                if (Binder.getCallingUid() != android.os.Process.myUid()) {
                    throw new SecurityException("Binding only allowed within app");
                } else if (localBinder.service.shouldSkipIntent(intent)) {
                    LocalBinder.finishResult(pendingResult);
                } else {
                    // Work goes onto the service's single-thread executor, so these intents are
                    // serialized with the service's own started intents.
                    localBinder.service.executor.execute(new Runnable() {
                        @Override
                        public final void run() {
                            localBinder.service.onHandleIntent(intent);
                            LocalBinder.finishResult(pendingResult);
                        }
                    });
                }
            }
        }
    }

    public EnhancedIntentServiceConnection(Context context, String action) {
        this.context = context.getApplicationContext();
        // setPackage limits the bind intent to this app's package, and only the application
        // context is kept.
        this.bindIntent = new Intent(action).setPackage(this.context.getPackageName());
    }

    public final synchronized void enqueue(Intent intent, BroadcastReceiver.PendingResult result) {
        this.pendingIntents.add(new Pair<>(intent, result));
        drainQueue();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        synchronized (this) {
            this.bindingInProgress = false;
            // The cast needs the service to return a LocalBinder, so the service must run in this
            // process.
            this.binder = (LocalBinder) service;
            drainQueue();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // The binder is not cleared here, and drainQueue's isBinderAlive check decides whether to
        // bind again.
        drainQueue();
    }
}
