package com.raltalix.nativeX;

import android.util.Log;

/**
 * Logger that delegates to Android.
 *
 */
public final class AndroidLogger implements Logger {

  private int level;

  public AndroidLogger() {
    level = android.util.Log.DEBUG;
  }

  public AndroidLogger(int level) {
    this.level = level;
  }

  @Override
  public final boolean isLoggable(int i) {
    return level <= i;
  }

  @Override
  public final void logDebug(String tag, String message) {
    if (isLoggable(Log.DEBUG)) {
      android.util.Log.d(tag, message);
    }
  }

  @Override
  public final void logTagged(String tag, String message, boolean force) {
    // level is DEBUG or INFO, so this check always passes.
    if (force || isLoggable(Log.INFO)) {
      android.util.Log.i(tag, message);
    }
  }

}
