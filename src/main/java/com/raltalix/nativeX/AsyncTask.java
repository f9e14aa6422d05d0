/*
 * Wraps doInBackground in a FutureTask. The worker stores its result in a field as it returns, and
 * the future's done hook posts the task, wrapped in AsyncResult, as message 1 to the shared
 * InternalHandler. finish hands the outcome to onPostExecute or onCancelled at most once per
 * posting, and finishAll does this for every task still pending. All tasks share one cached thread
 * pool and one handler.
 */
package com.raltalix.nativeX;

import android.os.Message;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Work run off the main thread whose outcome (onPostExecute, or onCancelled) is delivered on the
 * main thread through InternalHandler.
 */
abstract class AsyncTask<Params, Progress, Result> {

    static final Executor THREAD_POOL_EXECUTOR = Executors.newCachedThreadPool();
    private static InternalHandler handler;
    /** Tasks whose outcome is posted but not yet delivered. */
    private static final Set<AsyncTask> unfinished = ConcurrentHashMap.newKeySet();

    volatile int status = TaskStatus.PENDING;
    final AsyncTaskBase<Params, Result> worker;
    final FutureTask<Result> future;
    /**
     * Volatile because it is written on a pool thread and read when the outcome is delivered. It
     * stays null if doInBackground threw or the task was cancelled before running.
     */
    private volatile Result result;

    AsyncTask() {
        worker = new AsyncTaskBase<Params, Result>() {
            @Override
            public Result call() {
                result = doInBackground(params);
                return result;
            }
        };
        future = new FutureTask<Result>(worker) {
            @Override
            protected void done() {
                // done runs however the future completes, including a cancel before it starts, so
                // every task is posted.
                post(AsyncTask.this);
            }
        };
    }

    /**
     * synchronized makes the lazy creation of the shared handler happen only once.
     */
    private static synchronized void post(AsyncTask task) {
        if (handler == null) {
            handler = new InternalHandler();
        }
        // Added before the message is sent, so finish finds the task when the message arrives.
        unfinished.add(task);
        Message.obtain(handler, 1, new AsyncResult<Object>(task)).sendToTarget();
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onCancelled(Result result) {
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling completes the future, which runs done, so the task is still posted and later
        // delivered through onCancelled.
        return future.cancel(mayInterruptIfRunning);
    }

    public final boolean isCancelled() {
        return future.isCancelled();
    }

    /**
     * Delivers the task's outcome once.
     */
    static void finish(AsyncTask task) {
        // remove returns false for a task already delivered or never posted, so calls from both
        // the handler and finishAll deliver only once.
        if (!unfinished.remove(task)) {
            return;
        }
        task.status = TaskStatus.FINISHED;
        // A cancelled task gets onCancelled with whatever result was stored, which is null if the
        // work never ran.
        if (task.isCancelled()) {
            task.onCancelled(task.result);
        } else {
            task.onPostExecute(task.result);
        }
    }

    /**
     * Delivers every outcome still waiting.
     */
    static void finishAll() {
        // A concurrent key set can be iterated while finish removes entries without throwing
        // ConcurrentModificationException.
        for (AsyncTask task : unfinished) {
            finish(task);
        }
    }
}
