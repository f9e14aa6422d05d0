/*
 * Bridges Application activity lifecycle events to an ActivityCallbacks instance, passing only the
 * Activity for create, start, resume, pause and stop; saved-state and destroy events reach no
 * callback.
 */
package com.raltalix.nativeX;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Forwards activity lifecycle events to an {@link ActivityCallbacks}. */
final class ActivityCallbacksAdapter implements Application.ActivityLifecycleCallbacks {
  final LifecycleHolder holder;
  final ActivityCallbacks callbacks;

  /**
   * Both references are stored as given; a null callbacks is only noticed when the first forwarded
   * event arrives and its call throws NullPointerException.
   */
  ActivityCallbacksAdapter(LifecycleHolder holder, ActivityCallbacks callbacks) {
    this.holder = holder;
    this.callbacks = callbacks;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle bundle) {
    // The saved-state Bundle is not passed on; callbacks receive only the activity.
    callbacks.onActivityCreated(activity);
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    callbacks.onActivityStarted(activity);
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    callbacks.onActivityResumed(activity);
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    callbacks.onActivityPaused(activity);
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    callbacks.onActivityStopped(activity);
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

  @Override
  public final void onActivityDestroyed(Activity activity) {}
}
