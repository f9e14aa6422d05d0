package com.raltalix.nativeX;

import android.text.TextUtils;

public final class TopicQueue {

    public final InstanceIdStore store;

    public TopicQueue(InstanceIdStore store) {
        this.store = store;
    }

    /**
     * Static, so every TopicQueue sharing the same preference key is serialized on one lock.
     */
    public static final Object queueLock = new Object();

    /**
     * returns the peek of the topics queue (returns null if it is empty)
     */
    public final String getNextTopic() {
        synchronized (queueLock) {
            String queuedTopics = store.preferences.getString("topic_operaion_queue", null);
            if (null == queuedTopics) {
                return null;
            }
            // The stored queue is comma-led, e.g. ",a,b" splits to ["", "a", "b"], so index 1 is
            // the head.
            String[] queueDetails = queuedTopics.split(",");
            if (queueDetails.length > 1 && !TextUtils.isEmpty(queueDetails[1])) {
                return queueDetails[1];
            }
            return null;
        }
    }

    /**
     * remove the earlier peeked topic
     */
    public final boolean removeTopic(String topic) {
        synchronized (queueLock) {
            //remove topics only if it is at the head of queue
            String queue = store.preferences.getString("topic_operaion_queue", "");
            // Nothing changes and false is returned unless topic is at the head. Removing "a" from
            // ",a,b" leaves ",b".
            if (queue.startsWith("," + topic)) {
                String updatedQueue = queue.substring(("," + topic).length());
                store.preferences.edit().putString("topic_operaion_queue", updatedQueue).apply();
                return true;
            }
            return false;
        }
    }


}
