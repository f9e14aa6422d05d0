/*
 * Adapts an OnSuccessListener to the task's callback queue. After a successful completion it posts
 * a call to the executor that invokes the listener's no-argument onSuccess.
 */
package com.raltalix.nativeX;

import java.util.concurrent.Executor;

final class OnSuccessForwarder<TResult>
    implements CompletionListener<TResult> {

  private final Executor executor;

  final Object lock = new Object();

  OnSuccessListener<? super TResult> successListener;

  public OnSuccessForwarder(Executor executor, OnSuccessListener<? super TResult> listener) {
    this.executor = executor;
    this.successListener = listener;
  }

  @Override
  public final void onComplete(final Task<TResult> task) {
    // For a TaskImpl, this check means that getResult below sees a completed task with no
    // exception, so it returns the result instead of throwing.
    if (!task.isSuccessful()) {
      return;
    }
    synchronized (lock) {
      if (successListener == null) {
        return;
      }
    }
    executor.execute(new Runnable() {
      public final void run() {
        synchronized (lock) {
          if (successListener != null) {
            // The result is read but not handed to the listener.
            task.getResult();
            successListener.onSuccess();
          }
        }
      }});
  }
}
