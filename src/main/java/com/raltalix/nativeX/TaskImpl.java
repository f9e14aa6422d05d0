package com.raltalix.nativeX;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

/**
 * Implementation of Task.
 */
final class TaskImpl<TResult> extends Task<TResult> {
  final Object lock = new Object();
  final CallbackQueue<TResult> callbacks = new CallbackQueue<>();

  /**
   * completed, result and exception are guarded by lock. Once completed is true it never goes back
   * to false.
   */
  boolean completed;

  TResult result;

  private Exception exception;

  /** Returns whether the task has completed successfully. */
  @Override
  public final boolean isSuccessful() {
    synchronized (lock) {
      // A completed task with no exception counts as successful, even when its result is null.
      return completed && exception == null;
    }
  }

  @Override
  public final Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  @Override
  public final TResult getResult() {
    synchronized (lock) {
      // Throws IllegalStateException before completion. A failure is rethrown as
      // RuntimeExecutionException wrapping the stored exception.
      Preconditions.checkState(completed, "Task is not yet complete");
      if (exception != null) {
        throw new RuntimeExecutionException(exception);
      }
      return result;
    }
  }

  /**
   * Adds a callback to be called on the main thread when the task completes successfully.
   *
   * @param successListener called when the task completes successfully.
   * @return this Task, so callbacks can be added.
   */
  @Override
  public final Task<TResult> addOnSuccessListener(
          OnSuccessListener<? super TResult> successListener) {
    callbacks.enqueue(new OnSuccessForwarder<TResult>(
            Tasks.MAIN_THREAD_EXECUTOR, successListener));
    // A listener added after completion still runs, because the queue only drains when dispatch is
    // called.
    dispatchIfComplete();
    return this;
  }

  /**
   * Adds a callback to be called on the main thread when the task fails.
   *
   * @param failureListener called when the task fails.
   * @return this Task, so callbacks can be added.
   */
  @Override
  public final Task<TResult> addOnFailureListener(
          OnFailureListener failureListener) {
    callbacks.enqueue(new OnFailureForwarder<TResult>(
            Tasks.MAIN_THREAD_EXECUTOR, failureListener));
    dispatchIfComplete();
    return this;
  }

  /**
   * The completed check and the dispatch are separate steps. A completion that lands in between
   * dispatches the queue itself.
   */
  private void dispatchIfComplete() {
    synchronized (lock) {
      if (!completed) {
        return;
      }
    }
    // Called outside the task lock so listener code never runs while it is held.
    callbacks.dispatch(this);
  }

  @Override
  public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
    return addOnCompleteListener(Tasks.MAIN_THREAD_EXECUTOR, listener);
  }

  @Override
  public final Task<TResult> addOnCompleteListener(
          Executor executor, OnCompleteListener<TResult> listener) {
    callbacks.enqueue(
            new OnCompleteForwarder<TResult>(executor, listener));
    dispatchIfComplete();
    return this;
  }

  /**
   * Marks the task as a failure. The failure must be non null.
   *
   * @throws IllegalStateException if the task is already complete.
   */
  public final void setException(Exception exception) {
    // Null is rejected before locking, so a null failure never marks the task complete.
    Preconditions.checkNotNull(exception, "Exception must not be null");
    synchronized (lock) {
      ensureNotComplete();
      completed = true;
      this.exception = exception;
    }
    callbacks.dispatch(this);
  }

  /**
   * Marks the task as a failure. The failure must be non null.
   *
   * @return false if the task had already been completed.
   */
  public final boolean trySetException(Exception exception) {
    Preconditions.checkNotNull(exception, "Exception must not be null");
    synchronized (lock) {
      // Unlike setException, a repeated completion is reported through the return value instead of
      // an exception.
      if (completed) {
        return false;
      }
      completed = true;
      this.exception = exception;
    }
    callbacks.dispatch(this);
    return true;
  }

  /**
   * Throws an exception if this task has been completed.
   */
  final void ensureNotComplete() {
    // Both callers hold lock here, so the check and their following writes happen as one step.
    Preconditions.checkState(
            !completed, "Task is already complete");
  }
}
