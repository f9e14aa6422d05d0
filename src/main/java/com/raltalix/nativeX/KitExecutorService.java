/*
 * A fixed pool of four daemon threads named kit, with an unbounded queue. Core threads may time
 * out after one idle second, so no threads stay alive while no kit work is queued.
 */
package com.raltalix.nativeX;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs kit start-up work first in, first out on a few background threads, so a kit waiting for
 * another always finds it queued ahead.
 */
public final class KitExecutorService extends ThreadPoolExecutor {

    public KitExecutorService() {
        // With an unbounded LinkedBlockingQueue the pool never grows past four threads, and
        // execute never rejects a task for lack of room.
        super(4, 4, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), daemonThreads("kit"));
        allowCoreThreadTimeOut(true);
    }

    /**
     * Makes background threads of that name, which do not keep the process alive.
     */
    static ThreadFactory daemonThreads(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // Every thread from one factory gets the same name.
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
