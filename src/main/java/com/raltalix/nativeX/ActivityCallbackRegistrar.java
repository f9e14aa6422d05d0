/*
 * Registers activity lifecycle listeners on the application. Each ActivityCallbacks is wrapped in
 * an ActivityCallbacksAdapter, registered with the Application held by a LifecycleHolder, and
 * added to that holder's set.
 */
package com.raltalix.nativeX;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public final class ActivityCallbackRegistrar {
  private final Application application;
  public LifecycleHolder lifecycle;

  public ActivityCallbackRegistrar(Context context) {
    application = (Application) context.getApplicationContext();

    // Below API 14, lifecycle stays null, so every registerCallback call returns false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      lifecycle = new LifecycleHolder(application);
    }
  }

  /**
   * Returns false when there is no holder or its application is null. Otherwise each call adds a
   * fresh adapter, so passing the same callbacks twice delivers each event to them twice.
   */
  public final boolean registerCallback(final ActivityCallbacks callbacks) {
    if (lifecycle != null) {
      LifecycleHolder holder = lifecycle;
      boolean registered;
      if (holder.application != null) {
        ActivityCallbacksAdapter adapter = new ActivityCallbacksAdapter(holder, callbacks);
        holder.application.registerActivityLifecycleCallbacks(adapter);
        holder.callbacks.add(adapter);
        registered = true;
      } else {
        registered = false;
      }
      if (registered) {
        return true;
      }
    }
    return false;
  }
}
