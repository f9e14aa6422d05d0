package com.raltalix.nativeX;

/**
 * Handles the completion of a Task in some context other than that on which the listener was
 * attached.
 */
interface CompletionListener<TResult> {

  /**
   * Called when a task completes.
   */
  void onComplete(Task<TResult> task);
}
