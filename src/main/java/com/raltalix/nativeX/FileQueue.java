/*
 * Serializes each event with EventSerializer and appends it to ExecutorHelper's working file. When
 * an entry would push that file past getMaxBytes, the file is first rolled into the to-send
 * folder. After each roll-over, the oldest to-send files beyond getMaxEntries are deleted, and
 * subclasses supply createFileName and may override both limits.
 */
package com.raltalix.nativeX;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Queues events in files under the context's files folder. The working file rolls over, under a
 * name from createFileName, once the next event would take it past getMaxBytes; at most
 * getMaxEntries rolled-over files are kept, the oldest going first.
 */
abstract class FileQueue<T extends EventRecord> {

    protected final FileStore currentTimeProvider;
    private final EventSerializer serializer;
    private final ExecutorHelper storage;

    FileQueue(Context context, EventSerializer serializer, FileStore currentTimeProvider, ExecutorHelper storage) throws IOException {
        this.serializer = serializer;
        this.currentTimeProvider = currentTimeProvider;
        this.storage = storage;
        // Storage is ready before add can run, and a failure here fails construction.
        storage.open(context.getFilesDir());
    }

    protected abstract String createFileName();

    protected int getMaxEntries() {
        return 100;
    }

    protected int getMaxBytes() {
        return 8000;
    }

    final void add(T event) throws IOException {
        byte[] data = serializer.toBytes(event);
        // Counts the 4-byte length prefix too: with 7900 bytes used and a 200-byte event, 7900 + 4
        // + 200 = 8104 > 8000, so the file rolls first. The empty check lets an event larger than
        // the limit still go into a fresh file.
        if (!storage.isEmpty() && storage.usedBytes() + Element.HEADER_LENGTH + data.length > getMaxBytes()) {
            rollFileOver();
        }
        storage.add(data);
    }

    /**
     * False when there was nothing to roll over.
     */
    final boolean rollFileOver() throws IOException {
        if (storage.isEmpty()) {
            return false;
        }
        storage.rollOver(createFileName());
        List<File> waiting = storage.filesToSend();
        if (waiting.size() > getMaxEntries()) {
            // With 103 files and a limit of 100, the first three in the oldest-first list are
            // deleted.
            storage.delete(waiting.subList(0, waiting.size() - getMaxEntries()));
        }
        return true;
    }

    final List<File> filesToSend() {
        return storage.filesToSend();
    }

    final void delete(List<File> files) {
        storage.delete(new ArrayList<>(files));
    }
}
