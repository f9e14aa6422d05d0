/*
 * Turns each event into a record in a file queue and, once a url is configured, sends closed files
 * through a retrying sender, deleting them when sent or given up on. onConfigured installs the
 * sampling filter, the collection gate, the sender and a fixed-rate flush task; onEvent and
 * onFlush then read that state. Every call arrives on the sink's one executor thread, so the
 * fields need no locking.
 */
package com.raltalix.nativeX;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Queues each event in the kit's files and, once the settings name an events url, sends the
 * rolled-over files there: every flush interval, and whenever the sink is flushed. Runs on the
 * sink's executor only.
 */
final class SessionFilesListener implements SessionListener {

    private static final int MAX_RETRIES = 10;
    private final FileEventQueue queue;
    private final DeviceInfo deviceInfo;
    private final ScheduledExecutorService executor;
    /** Skips the records it accepts; until settings arrive it skips none. */
    private EventFilter filter = new RejectAllFilter();
    /**
     * Null until configured, so events that arrive before the settings are still queued.
     */
    private EventGate collecting;
    private RetryState retryState;
    private FilesSender sender;
    private ScheduledFuture<?> flushTask;

    SessionFilesListener(Context context, DeviceInfo deviceInfo, ScheduledExecutorService executor) throws IOException {
        this.queue = new FileEventQueue(context, new EventSerializer(), new SystemTimeSource(),
                new ExecutorHelper("session_analytics.tap", "session_analytics_to_send"));
        this.deviceInfo = deviceInfo;
        this.executor = executor;
    }

    @Override
    public void onConfigured(final SessionConfig config, String appId) {
        queue.config = config;
        filter = new SessionEventFilter(config.samplingBuckets);
        collecting = new EventGate() {
            @Override
            public boolean isEnabled() {
                return config.collectEvents;
            }
        };
        // Cancels the earlier schedule, so configuring twice never leaves two flush tasks running.
        if (flushTask != null) {
            flushTask.cancel(false);
        }
        // With no url the sender is cleared, so onFlush returns at once and events build up in the
        // queue.
        if (config.url == null) {
            sender = null;
            return;
        }
        retryState = new RetryState(new BackoffState(new JitteredBackoff(new ExponentialBackoff(1000)), new RetryPolicy() {
            @Override
            public boolean shouldRetry(int retryCount) {
                return retryCount < MAX_RETRIES;
            }
        }));
        sender = new RetryingSender(new SessionFilesSender(config.url), retryState);
        // The interval is both the first delay and the period; scheduleAtFixedRate rejects a
        // period of zero or less. With the default 600 it flushes every ten minutes.
        flushTask = executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                onFlush();
            }
        }, config.flushIntervalSeconds, config.flushIntervalSeconds, TimeUnit.SECONDS);
    }

    @Override
    public void onEvent(SessionEvent event) {
        if (collecting != null && !collecting.isEnabled()) {
            return;
        }
        EventRecord record = new EventRecord(deviceInfo, event);
        if (filter.accept(record)) {
            return;
        }
        try {
            queue.add(record);
        } catch (IOException e) {
            Fabric.getLogger().logDebug("Answers", "Cannot queue the event: " + e);
        }
    }

    /**
     * Files that fail more than MAX_RETRIES times in a row are dropped.
     */
    @Override
    public void onFlush() {
        if (sender == null) {
            return;
        }
        // Closes the open file first, so events queued up to now are among the files sent.
        rollOverQuietly();
        List<File> files = queue.filesToSend();
        if (files.isEmpty()) {
            return;
        }
        if (sender.send(files)) {
            queue.delete(files);
        } else if (!retryState.currentBackoff.policy.shouldRetry(retryState.currentBackoff.retryCount)) {
            queue.delete(files);
            retryState.currentBackoff = new BackoffState(retryState.currentBackoff.backoff, retryState.currentBackoff.policy);
        }
    }

    @Override
    public boolean rollFileOver() throws IOException {
        return queue.rollFileOver();
    }

    private void rollOverQuietly() {
        try {
            rollFileOver();
        } catch (IOException e) {
            Fabric.getLogger().logDebug("Answers", "Cannot roll the events over: " + e);
        }
    }

    /**
     * Drops every event not yet sent.
     */
    @Override
    public void onReset() {
        // Rolls the open file over first, so its events are deleted too.
        rollOverQuietly();
        queue.delete(queue.filesToSend());
    }

    @Override
    public void onClose() {
        if (flushTask != null) {
            flushTask.cancel(false);
        }
    }
}
