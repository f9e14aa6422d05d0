/*
 * Adapts an OnFailureListener to the task's callback queue. When a task completes unsuccessfully,
 * it posts a call to the executor that passes the task's exception to the listener.
 */
package com.raltalix.nativeX;

import java.util.concurrent.Executor;

final class OnFailureForwarder<TResult>
    implements CompletionListener<TResult> {

  private final Executor executor;

  final Object lock = new Object();

  OnFailureListener failureListener;

  public OnFailureForwarder(Executor executor, OnFailureListener listener) {
    this.executor = executor;
    this.failureListener = listener;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // Successful tasks stop here without posting anything. A TaskImpl counts as successful only
    // when it is complete and has no exception.
    if (task.isSuccessful()) {
      return;
    }
    synchronized (lock) {
      if (failureListener == null) {
        return;
      }
    }
    executor.execute(new Runnable() {
      public final void run() {
        // The null check is repeated under the lock because the runnable runs later on the
        // executor's thread.
        synchronized (lock) {
          if (failureListener != null) {
            failureListener.onFailure(task.getException());
          }
        }
      }});
  }
}
