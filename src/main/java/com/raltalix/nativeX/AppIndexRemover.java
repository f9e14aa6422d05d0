package com.raltalix.nativeX;

import java.lang.ref.WeakReference;

/** The main entry point for removing content from the app index. */
public abstract class AppIndexRemover {
  /**
   * A weak reference lets an unused instance be collected. getInstance then builds a fresh one.
   */
  private static WeakReference<AppIndexRemover> instance = null;

  /**
   * Returns the shared instance, creating it from the application context when needed.
   *
   * @return AppIndexRemover that can begin making removals.
   */
  public static synchronized AppIndexRemover getInstance() {
    // Null both before the first call and after the previous instance was collected.
    AppIndexRemover remover = instance == null ? (AppIndexRemover) null : instance.get();
    if (remover == null) {
      // The remover is an ActionsClient built from RegistrationManager's application context.
      remover = new ActionsClient(RegistrationManager.getInstance().getApplicationContext());
      instance = new WeakReference<>(remover);
    }
    return remover;
  }

  /**
   * Remove the given document.
   *
   * @return Task that completes when the operation is done.
   */
  public abstract Task<Void> remove(Document document);

  /**
   * Index the given document.
   *
   * @param document document to index.
   * @return Task that completes when the operation is done.
   */
  public abstract Task<Void> index(Document document);

}
