/*
 * Stand-in for the push-messaging service's client, which needs Google's servers: it keeps the
 * topics this device is subscribed to, so that a subscription can be seen to arrive.
 */
package com.google.firebase.messaging;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    /** The topics subscribed to. */
    public final Set<String> topics = new CopyOnWriteArraySet<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * No topic-name check here; Firebase rejects invalid names with IllegalArgumentException.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    public void unsubscribeFromTopic(String topic) {
        topics.remove(topic);
    }
}
