package com.raltalix.nativeX;

import java.util.concurrent.Executor;

/**
 * Represents an asynchronous operation.
 *
 * @param <TResult> The type of the result of the operation.
 */
public abstract class Task<TResult> {

  /**
   * Returns the {@code Exception} that caused the Task to fail, or {@code null} if there is none.
   *
   * @return The cause of the failure
   */
  public abstract Exception getException();

  /**
   * Returns the result of the Task, if it has already completed.
   *
   * @return The result of the Task.
   * @throws IllegalStateException if the task is not yet complete
   * @throws RuntimeExecutionException if the task failed
   */
  public abstract TResult getResult();

  /**
   * Returns whether the Task has completed successfully.
   */
  public abstract boolean isSuccessful();

  /**
   * Adds a listener that is called when the Task completes.
   * The listener will be notified of both failures and successes.
   *
   * <p>The default implementation throws {@code UnsupportedOperationException}.
   *
   * @param onFinishedListener The listener to be invoked when the Task completes
   * @return This Task, so additional callbacks can be added
   */
  public Task<TResult> addOnCompleteListener(
      OnCompleteListener<TResult> onFinishedListener) {
    // Subclasses that support completion listeners must override this; the base version always
    // throws, so callers cannot rely on it.
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }

  /**
   * Adds a listener that is called when the Task completes.
   * The listener will be notified of both failures and successes.
   *
   * <p>The default implementation throws {@code UnsupportedOperationException}.
   *
   * @param executor The executor used to run the listener
   * @param onFinishedListener The listener to be invoked when the Task completes
   * @return This Task, so additional callbacks can be added
   */
  public Task<TResult> addOnCompleteListener(
      Executor executor, OnCompleteListener<TResult> onFinishedListener) {
    // Same rule as the overload without an executor. Overriding only one of the two leaves the
    // other throwing UnsupportedOperationException.
    throw new UnsupportedOperationException("addOnCompleteListener is not implemented");
  }

  /**
   * Adds a listener that is called when the Task completes successfully.
   *
   * @param onSuccessListener the listener to be invoked when the Task completes successfully
   * @return This Task, so additional callbacks can be added
   */
  public abstract Task<TResult> addOnSuccessListener(
      OnSuccessListener<? super TResult> onSuccessListener);

  /**
   * Adds a listener that is called when the Task fails.
   *
   * @param onFailureListener the listener to be invoked when the Task fails
   * @return This Task, so additional callbacks can be added
   */
  public abstract Task<TResult> addOnFailureListener(OnFailureListener onFailureListener);
}
