/*
 * Each subscribe or unsubscribe call appends its operation to a string queue kept in preferences
 * and then drains the whole queue. Any operation still queued from before is handed on in the same
 * pass. init must run first, after AppContainer's context has been set, because enqueue reads the
 * queue's store.
 */
package com.raltalix.nativeX;

import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Subscribes the device to push-notification topics: each request is queued in the TopicQueue
 * (",S!topic" to subscribe, ",U!topic" to unsubscribe), then the queue is handed on, oldest
 * first, to the messaging service, each operation leaving the queue once it has been handed on.
 */
public final class TopicManager {

    private static final String QUEUE = "topic_operaion_queue";
    private static TopicQueue queue;

    private TopicManager() {
    }

    public static synchronized void init() {
        queue = new TopicQueue(new InstanceIdStore(AppContainer.of().mContext));
    }

    public static void subscribe(String topic) {
        enqueue("S!" + topic);
    }

    public static void unsubscribe(String topic) {
        enqueue("U!" + topic);
    }

    /**
     * Appends by reading the whole stored string and writing it back with one more comma-led
     * entry, e.g. an empty queue then subscribe("news") stores ",S!news". apply writes to disk
     * later, but the in-memory preferences hold the new value at once, so the drain below sees it.
     */
    private static synchronized void enqueue(String operation) {
        synchronized (TopicQueue.queueLock) {
            SharedPreferences preferences = queue.store.preferences;
            preferences.edit().putString(QUEUE, preferences.getString(QUEUE, "") + "," + operation).apply();
        }
        // Runs until getNextTopic returns null. An operation is removed only after it has been
        // handed on, so a throw leaves it queued for the next call.
        for (String next = queue.getNextTopic(); next != null; next = queue.getNextTopic()) {
            // Drops the two-character S! or U! prefix; anything that does not start with S! is
            // treated as an unsubscribe.
            String topic = next.substring(2);
            if (next.startsWith("S!")) {
                FirebaseMessaging.getInstance().subscribeToTopic(topic);
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
            }
            queue.removeTopic(next);
        }
    }
}
