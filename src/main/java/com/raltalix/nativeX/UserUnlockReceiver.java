package com.raltalix.nativeX;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Single receiver for the USER_UNLOCKED broadcast. On receipt it notifies every registered
 * RegistrationManager and then unregisters itself.
 */
@TargetApi(24)
final class UserUnlockReceiver extends BroadcastReceiver {

  /**
   * Holds the single receiver instance once it has been registered.
   */
  static AtomicReference<UserUnlockReceiver> instance = new AtomicReference<>();

  private final Context context;

  UserUnlockReceiver(Context context) {
    // This context is the one used to unregister, so it must be the same context the receiver was
    // registered on.
    this.context = context;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Every registered manager is checked while RegistrationManager.LOCK is held.
    synchronized (RegistrationManager.LOCK) {
      for (RegistrationManager manager : RegistrationManager.registrations.values()) {
        manager.checkEncryption();
      }
    }
    // Unregisters after the first broadcast. instance stays set, so ensureRegistered never
    // registers again.
    this.context.unregisterReceiver(this);
  }

  /** Registers the shared receiver unless one has already been created. */
  static void ensureRegistered(Context context) {
    if (instance.get() == null) {
      UserUnlockReceiver receiver = new UserUnlockReceiver(context);
      // compareAndSet lets only one racing caller register. A caller that loses drops its unused
      // receiver.
      if (instance.compareAndSet(null, receiver)) {
        context.registerReceiver(receiver, new IntentFilter("android.intent.action.USER_UNLOCKED"));
      }
    }
  }
}
