/*
 * Adapts an OnCompleteListener to the task's callback queue. On each completion it posts a call to
 * the given executor, which passes the task to the listener whether it succeeded or failed.
 */
package com.raltalix.nativeX;

import java.util.concurrent.Executor;

final class OnCompleteForwarder<TResult>
    implements CompletionListener<TResult> {

  private final Executor executor;

  final Object lock = new Object();

  OnCompleteListener<TResult> listener;

  public OnCompleteForwarder(Executor executor, OnCompleteListener<TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // A null listener means nothing is posted at all.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }

    executor.execute(new Runnable() {
      public final void run() {
        // The field isn't final, so the null check is repeated under the same lock when the
        // runnable runs later on the executor.
        synchronized (lock) {
          if (listener != null) {
            listener.onComplete(task);
          }
        }
      }});
  }
}
