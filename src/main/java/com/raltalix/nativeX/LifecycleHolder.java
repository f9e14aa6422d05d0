/*
 * Pairs the Application with the set of lifecycle adapters that ActivityCallbackRegistrar has
 * registered on it.
 */
package com.raltalix.nativeX;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public final class LifecycleHolder {
  public final Application application;
  /**
   * Adapters are compared by identity, as ActivityCallbacksAdapter does not override equals, so
   * every registration adds an entry.
   */
  public final Set<Application.ActivityLifecycleCallbacks> callbacks = new HashSet<>();

  LifecycleHolder(Application application) {
    this.application = application;
  }
}
