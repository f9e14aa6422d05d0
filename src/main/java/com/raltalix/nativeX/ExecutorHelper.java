/*
 * Manages the files behind a FileQueue. open creates the to-send folder and opens the working
 * QueueFile, and add and usedBytes pass through to it. rollOver renames the working file into the
 * folder and starts a fresh one at the same path, while filesToSend and delete work on the folder.
 * open must run before any other method, because until then queue and both File fields are null.
 */
package com.raltalix.nativeX;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The files of a FileQueue: the working QueueFile that events are added to, and the folder of
 * rolled-over files waiting to be sent, oldest first.
 */
final class ExecutorHelper {

    private final String workingFileName;
    private final String toSendDirName;
    private File workingFile;
    private File toSendDir;
    private QueueFile queue;

    ExecutorHelper(String workingFileName, String toSendDirName) {
        this.workingFileName = workingFileName;
        this.toSendDirName = toSendDirName;
    }

    void open(File dir) throws IOException {
        toSendDir = new File(dir, toSendDirName);
        // An existing folder is accepted; opening stops only when the folder is missing and mkdirs
        // also fails.
        if (!toSendDir.isDirectory() && !toSendDir.mkdirs()) {
            throw new IOException("Cannot create " + toSendDir);
        }
        workingFile = new File(dir, workingFileName);
        queue = new QueueFile(workingFile);
    }

    void add(byte[] data) throws IOException {
        queue.add(data);
    }

    int usedBytes() {
        return queue.usedBytes();
    }

    boolean isEmpty() {
        return queue.size() == 0;
    }

    /**
     * Moves the working file, under the new name, to the files waiting to be sent, and starts
     * an empty one.
     */
    void rollOver(String name) throws IOException {
        // Closed first, so the QueueFile no longer holds the file that is renamed.
        queue.close();
        File target = new File(toSendDir, name);
        if (!workingFile.renameTo(target)) {
            throw new IOException("Cannot move " + workingFile + " to " + target);
        }
        // Same path as before the rename, so a new empty queue file is opened there.
        queue = new QueueFile(workingFile);
    }

    List<File> filesToSend() {
        File[] files = toSendDir.listFiles();
        // listFiles returns null when the folder cannot be listed, and that case yields an empty
        // list.
        List<File> waiting = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
        Collections.sort(waiting, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Ascending modification time puts the oldest first; Collections.sort is stable,
                // so files with equal times keep their listing order.
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        return waiting;
    }

    void delete(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
