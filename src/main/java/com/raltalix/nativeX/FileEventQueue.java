/*
 * Specialises the file-backed queue for event records. It gives each file a unique name and takes
 * its entry and byte limits from config when one is set.
 */
package com.raltalix.nativeX;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

final class FileEventQueue extends FileQueue<EventRecord> {

    SessionConfig config;

    FileEventQueue(Context context, EventSerializer serializer, FileStore fileStore, ExecutorHelper executorHelper) throws IOException {
        super(context, serializer, fileStore, executorHelper);
    }

    @Override
    protected final String createFileName() {
        // A random UUID plus the current time keeps names distinct, giving names of the form
        // sa_<uuid>_<time>.tap.
        return "sa_" + UUID.randomUUID().toString() + "_" + currentTimeProvider.now() + ".tap";
    }

    @Override
    protected final int getMaxEntries() {
        // While config is null the base-class limits apply; assigning config later changes the
        // limit on the next call.
        return (this.config == null) ? super.getMaxEntries() :  config.maxEntries;
    }

    @Override
    protected final int getMaxBytes() {
        return (this.config == null) ? super.getMaxBytes() : config.maxBytes;
    }
}
