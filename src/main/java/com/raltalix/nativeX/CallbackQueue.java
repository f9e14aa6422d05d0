package com.raltalix.nativeX;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * CallbackQueue manages callbacks which complete user work
 * when the associated task completes.
 */
final class CallbackQueue<TResult> {

  /**
   * Created lazily on first enqueue. While null, dispatch does nothing.
   */
  private Queue<CompletionListener<TResult>> pending;

  private boolean draining;

  private final Object lock = new Object();

  CallbackQueue() {}

  /** Registers a job to complete when the task is finished. */
  public final void enqueue(CompletionListener<TResult> job) {
    synchronized (lock) {
      if (pending == null) {
        pending = new ArrayDeque<>();
      }
      pending.add(job);
    }
  }

  /** Runs all pending jobs with the given task. */
  public final void dispatch(Task<TResult> task) {
    synchronized (lock) {
      // If another call is already draining, this one returns at once. The active loop picks up
      // any jobs enqueued meanwhile.
      if (pending == null || draining) {
        return;
      }
      draining = true;
    }

    while (true) {
      CompletionListener<TResult> job;
      synchronized (lock) {
        // Each job is removed before it runs, so a job runs at most once across all dispatches.
        job = pending.poll();
        if (job == null) {
          draining = false;
          return;
        }
      }

      // Runs outside the lock, so a job may enqueue further jobs without blocking.
      job.onComplete(task);
    }
  }
}
