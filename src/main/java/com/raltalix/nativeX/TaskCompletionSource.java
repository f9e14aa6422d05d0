package com.raltalix.nativeX;

/**
 * Completes a Task manually.
 *
 * <p>Allows the programmer to create a Task that can be controlled asynchronously.
 *
 * @param <TResult> The type of the result
 */
public final class TaskCompletionSource<TResult> {

  /**
   * Consumers get this task. Its lock, completed flag and result are written directly here, so the
   * rules TaskImpl keeps for those fields apply.
   */
  public final TaskImpl<TResult> task = new TaskImpl<>();

  /**
   * Completes the Task controlled by this TaskCompletionSource with the provided result.
   *
   * @param result the result of the Task, may be null
   * @throws IllegalStateException if the Task is already complete
   */
  public void setResult(TResult result) {
    // The check and the writes share the lock, so only one of two racing completions can succeed.
    // The other gets IllegalStateException.
    synchronized (task.lock) {
      task.ensureNotComplete();
      task.completed = true;
      task.result = result;
    }
    // Dispatch happens after the lock is released, so listener code never runs while the task lock
    // is held.
    task.callbacks.dispatch(task);
  }

  /**
   * Completes the Task controlled by this TaskCompletionSource with an Exception.
   *
   * @param e the Exception to be propagated to the Task
   * @throws NullPointerException if the exception is null
   * @throws IllegalStateException if the Task is already complete
   */
  public void setException(Exception e) {
    task.setException(e);
  }

  /**
   * Attempts to complete the Task controlled by this TaskCompletionSource with an Exception.
   *
   * @return {@code true} if the Task was completed by this call
   */
  public boolean trySetException(Exception e) {
    return task.trySetException(e);
  }
}
