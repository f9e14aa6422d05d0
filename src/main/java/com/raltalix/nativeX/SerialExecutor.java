/*
 * Queues runnables and hands them one at a time to AsyncTask.THREAD_POOL_EXECUTOR, so they run in
 * submission order without overlapping; active holds the task in flight, or null when idle.
 */
package com.raltalix.nativeX;

import java.util.LinkedList;
import java.util.concurrent.Executor;

/** Runs submitted tasks one at a time on the thread pool. */
final class SerialExecutor implements Executor
{
    Runnable active;
    final LinkedList<Runnable> tasks;

    SerialExecutor() { tasks = new LinkedList<Runnable>(); }

    protected final synchronized void scheduleNext()
    {
        if ((active = tasks.poll()) != null) AsyncTask.THREAD_POOL_EXECUTOR.execute(active);
    }

    @Override public final synchronized void execute(final Runnable runnable)
    {
        tasks.offer(new Runnable()
        {
            @Override public final void run()
            {
                try
                {
                    // The finally block starts the next task even if this one throws, so the queue
                    // keeps moving.
                    runnable.run();
                }
                finally { scheduleNext(); }
            }
        });
        if (active == null) scheduleNext();
    }
}
