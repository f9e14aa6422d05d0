package com.raltalix.nativeX;

import java.util.concurrent.Executor;

/**
 * Utilities for working with Tasks.
 */
public final class Tasks {

  /** An {@link Executor} that runs tasks on the app's main thread. */
  public static final Executor MAIN_THREAD_EXECUTOR = new MainThreadExecutor();

  /**
   * An {@code Executor} that runs tasks directly on the calling thread.
   */
  static final Executor DIRECT_EXECUTOR =
      new Executor() {
        @Override
        public void execute(Runnable runnable) {
          // Runs inline on whichever thread completes the task or adds the listener.
          runnable.run();
        }
      };
}
