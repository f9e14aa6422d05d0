package com.raltalix.nativeX;

import java.lang.ref.WeakReference;

/** The main entry point for adding content to the app index. */
public abstract class AppIndexManager {
  /**
   * A weak reference lets an unused instance be collected. getInstance then builds a fresh one.
   */
  private static WeakReference<AppIndexManager> instance = null;

  /**
   * Returns the shared instance, creating it from the application context when needed.
   *
   * @return AppIndexManager that can begin making updates.
   */
  public static synchronized AppIndexManager getInstance() {
    // Null both before the first call and after the previous instance was collected.
    AppIndexManager manager = instance == null ? (AppIndexManager) null : instance.get();
    if (manager == null) {
      // Created from the application context that RegistrationManager's instance supplies.
      manager = new AppIndexer(RegistrationManager.getInstance().getApplicationContext());
      instance = new WeakReference<>(manager);
    }
    return manager;
  }

  /**
   * Update the index with the given items.
   *
   * @param indexables items to index.
   * @return Task that completes when the update is done.
   */
  public abstract Task<Void> update(Indexable... indexables);

}
