/*
 * Wraps a partial PowerManager wake lock, attributing it to a package WorkSource where supported
 * and logging acquire and release events through WakeLockEventLogger. acquire and release update
 * the counters under the object's monitor, then call the platform lock outside it. In counted mode
 * events are logged on the first acquire and the matching last release; after disableRefCounting,
 * acquireCount decides instead.
 */
package com.raltalix.nativeX;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;

public final class WakeLockHolder
{
  private static String TAG = "WakeLock";
  private static String prefix = "*gcore*:";
  private static boolean DEBUG = false;
  private int acquireCount;
  private final String defaultPackage;
  private final Context mContext;
  private final String packageOverride;
  private boolean refCounted = true;
  private int refCount;
  public final PowerManager.WakeLock wakeLock;
  private final String wakeLockId;
  private final int wakeLockType = PowerManager.PARTIAL_WAKE_LOCK;
  private WorkSource workSource;

  @SuppressLint({"UnwrappedWakeLock"})
  private WakeLockHolder(Context context, String name, String packageName)
  {
    // The name must not be empty.
    Preconditions.checkNotEmpty(name, "Wake lock name can NOT be empty");
    this.defaultPackage = null;
    this.packageOverride = null;
    this.mContext = context.getApplicationContext();
    // wakeLockId gets the prefix unless the caller's package equals this fixed name; the platform
    // lock itself is always created with the bare name.
    if (!"com.google.android.gms".equals(context.getPackageName()))
    {
      this.wakeLockId = prefix + name;
    }
    else
    {
      this.wakeLockId = name;
    }
    this.wakeLock = ((PowerManager)context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, name);
    if (WorkSourceUtil.isSupported(this.mContext))
    {
      // An empty package name falls back to the context's own package.
      this.workSource = WorkSourceUtil.createWorkSource(context, StringHelper.isEmpty(packageName) ? context.getPackageName() : packageName);
      WorkSource localWorkSource = this.workSource;
      if ((localWorkSource != null) && (WorkSourceUtil.isSupported(this.mContext)))
      {
        if (this.workSource != null)
          this.workSource.add(localWorkSource);
        else
          this.workSource = localWorkSource;
        // An IllegalArgumentException from setWorkSource is ignored, so construction still
        // succeeds without attribution.
        try
        {
          this.wakeLock.setWorkSource(this.workSource);
        }
        catch (IllegalArgumentException localIllegalArgumentException)
        {
        }
      }
    }
  }

  public final void acquire()
  {
    int i = Build.VERSION.SDK_INT;
    boolean bool = isTagDifferent();
    String str = resolveTag(bool);
    synchronized (this)
    {
      // The post-increment means only the call that moves refCount from 0 to 1 logs; a second
      // acquire sees 1 and does not.
      if ((this.refCounted && (this.refCount++ == 0 || bool)) || (!this.refCounted && this.acquireCount == 0))
      {
        WakeLockEventLogger.logEvent(this.mContext, WakeLockEventFactory.createEvent(this.wakeLock, str), 7, this.wakeLockId, str, this.packageOverride, this.wakeLockType, WorkSourceUtil.toList(this.workSource), 1000L);
        this.acquireCount += 1;
      }
    }
    // Each acquire times out after 1000 ms even if release is never called.
    this.wakeLock.acquire(1000L);
  }

  public final void release()
  {
    boolean bool = isTagDifferent();
    String str = resolveTag(bool);
    synchronized (this)
    {
      // The pre-decrement logs only when refCount drops from 1 to 0; in non-counted mode the event
      // fires when acquireCount is 1.
      if ((this.refCounted && (--this.refCount == 0 || bool)) || (!this.refCounted && this.acquireCount == 1))
      {
        WakeLockEventLogger.logEvent(this.mContext, WakeLockEventFactory.createEvent(this.wakeLock, str), this.wakeLockId, str, this.packageOverride, this.wakeLockType, WorkSourceUtil.toList(this.workSource));
        this.acquireCount -= 1;
      }
    }
    // The platform lock is released on every call, whether or not an event was logged.
    this.wakeLock.release();
  }

  public WakeLockHolder(Context paramContext, String paramString)
  {
    this(paramContext, paramString, paramContext == null ? null : paramContext.getPackageName());
  }

  @SuppressLint({"UnwrappedWakeLock"})
  private WakeLockHolder(Context paramContext, String paramString1, String paramString2, byte paramByte)
  {
    this(paramContext, paramString1, paramString2);
  }

  private boolean isTagDifferent()
  {
    return (!TextUtils.isEmpty(null)) && (!((String)null).equals(this.defaultPackage));
  }

  private String resolveTag(boolean paramBoolean)
  {
    // In counted mode a different tag yields null; otherwise defaultPackage is used.
    return this.refCounted ? (paramBoolean ? null : this.defaultPackage) : this.defaultPackage;
  }

  public final void disableRefCounting()
  {
    // Switches both the platform lock's counting and the local flag that decides when events are
    // logged.
    this.wakeLock.setReferenceCounted(false);
    this.refCounted = false;
  }
}
