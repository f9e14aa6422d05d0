/*
 * Takes a whole batch of event files and answers with one boolean for all of them.
 */
package com.raltalix.nativeX;

import java.io.File;
import java.util.List;

/**
 * Sends queued event files; true once the files are done with and may be deleted.
 */
interface FilesSender {
    boolean send(List<File> files);
}
