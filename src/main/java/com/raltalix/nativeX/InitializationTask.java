/*
 * Ties a kit's start-up to an AsyncTask. onPreExecute cancels the task when the kit declines to
 * start. doInBackground runs the kit's own work. The outcome goes to the kit's callback as
 * onInitialized or onFailure. awaitDependencies blocks the calling thread on each dependency's
 * future in turn.
 */
package com.raltalix.nativeX;

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;

/**
 * Starts one kit: runs its doInBackground once the tasks it depends on are done, and reports the
 * outcome to the kit's initialization callback.
 */
public final class InitializationTask<Result> extends AsyncTask<Void, Void, Result> {

    private final Kit<Result> kit;
    /**
     * Copy-on-write, so dependencies can be added while awaitDependencies is iterating; the loop
     * sees the list as it was when the loop began.
     */
    private final List<InitializationTask<?>> dependencies = new CopyOnWriteArrayList<>();

    public InitializationTask(Kit<Result> kit) {
        this.kit = kit;
    }

    public void addDependency(InitializationTask<?> task) {
        dependencies.add(task);
    }

    /**
     * Waits until every dependency has run, whatever its outcome.
     */
    void awaitDependencies() {
        for (InitializationTask<?> dependency : dependencies) {
            try {
                dependency.future.get();
            } catch (InterruptedException e) {
                // Restores the interrupt flag and stops waiting; the remaining dependencies are
                // not awaited.
                Thread.currentThread().interrupt();
                return;
            } catch (ExecutionException | CancellationException e) {
                // a failed dependency still lets this kit start
            }
        }
    }

    @Override
    protected void onPreExecute() {
        if (!kit.shouldInitialize()) {
            // Cancelling here means onCancelled reports a failure and onPostExecute is not called.
            cancel(true);
        }
    }

    @Override
    protected Result doInBackground(Void... params) {
        return kit.doInBackground();
    }

    @Override
    protected void onPostExecute(Result result) {
        // The result is ignored; the callback is told only that start-up finished.
        kit.initializationCallback.onInitialized();
    }

    @Override
    protected void onCancelled(Result result) {
        kit.initializationCallback.onFailure(new CancellationException(kit.getIdentifier() + " initialization was cancelled"));
    }
}
