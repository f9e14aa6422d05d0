/*
 * Indexes one or more Indexable objects by copying them into a Thing array and queuing an
 * IndexThingsTask on an IndexingClient. A null argument or any element that is not a Thing yields
 * a failed Task instead of a thrown exception.
 */
package com.raltalix.nativeX;

import android.content.Context;

import com.google.firebase.appindexing.FirebaseAppIndexingInvalidArgumentException;
import com.google.firebase.appindexing.internal.Thing;

public final class AppIndexer extends AppIndexManager {
    private GoogleApi<ApiOptions> delegate;

    public AppIndexer(Context context) {
        this(new IndexingClient(context));
    }

    private AppIndexer(GoogleApi<ApiOptions> client) {
        this.delegate = client;
    }

    @Override
    public final Task<Void> update(Indexable... indexables) {
        if (indexables == null) {
            return TaskUtils.forException(
                    new NullPointerException("Indexables cannot be null."));
        }
        // An empty argument gives an empty array, which is still queued. Null elements copy
        // through as nulls.
        Thing[] indexes = new Thing[indexables.length];
        try {
            // arraycopy throws ArrayStoreException when an element is not a Thing, which marks it
            // as a custom Indexable.
            System.arraycopy(indexables, 0, indexes, 0,
                    indexables.length);
        } catch (ArrayStoreException e) {
            return TaskUtils.forException(new FirebaseAppIndexingInvalidArgumentException(
                    "Custom Indexable-objects are not allowed."
                            + " "
                            + "Please use the 'Indexables'-class for creating the objects."));
        }
        return this.delegate.enqueueTask(new IndexThingsTask(indexes));
    }
}
