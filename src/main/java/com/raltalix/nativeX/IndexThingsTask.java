/*
 * Holds an array of things and passes it to the indexing service in a single indexThings call. The
 * constructor keeps the array it is given, so changes made to it before execute runs are sent.
 */
package com.raltalix.nativeX;

import android.os.RemoteException;

import com.google.firebase.appindexing.internal.Thing;

/**
 * Sends all copied things in one update call.
 */
final class IndexThingsTask
        extends StatusTask {
    IndexThingsTask(Thing[] indexes) {
        this.things = indexes;
    }

    final Thing[] things;

    @Override
    protected final void execute(
            AppIndexingService service) throws RemoteException {
        // The stub wraps this task, so the reported status completes this task's callback.
        service.indexThings(
                new StatusTaskCallback(
                        this), this.things);
    }
}
