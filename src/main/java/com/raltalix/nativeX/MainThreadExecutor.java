package com.raltalix.nativeX;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** An {@link Executor} that posts tasks to the app's main thread. */
final class MainThreadExecutor implements Executor {

  private final Handler mHandler = new Handler(Looper.getMainLooper());

  public MainThreadExecutor() {}

  @Override
  public void execute(Runnable task) {
    // Always deferred to a later main-loop turn, even when called from the main thread.
    mHandler.post(task);
  }
}
