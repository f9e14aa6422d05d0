/*
 * PENDING is index 0 and maps to 0, which is neither of the two cases.
 */
package com.raltalix.nativeX;

/**
 * Maps a TaskStatus, less one, to the case Kit.initialize takes: 1 running, 2 finished.
 */
final class TaskStatusSwitch {
    static final int[] cases = {0, 1, 2};

    private TaskStatusSwitch() {
    }
}
