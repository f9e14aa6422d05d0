/*
 * Adapts an ExecutorService to the Executor interface for one initialization task. Each command is
 * submitted at once, and the wait for the task's dependencies happens inside the pool thread. So
 * execute returns to its caller without blocking, and the commands queue up in the pool instead.
 */
package com.raltalix.nativeX;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs an initialization task's work on the executor service once its dependencies are done.
 */
final class TaskExecutor<Result> implements Executor {

    private final ExecutorService executorService;
    private final InitializationTask<Result> task;

    TaskExecutor(ExecutorService executorService, InitializationTask<Result> task) {
        this.executorService = executorService;
        this.task = task;
    }

    @Override
    public void execute(final Runnable command) {
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                task.awaitDependencies();
                command.run();
            }
        });
    }
}
