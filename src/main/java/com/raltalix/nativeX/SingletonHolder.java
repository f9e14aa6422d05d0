/*
 * Lazily keeps one shared SingletonHolder in an AtomicReference.
 */
package com.raltalix.nativeX;

import java.util.concurrent.atomic.AtomicReference;

public final class SingletonHolder
{
  private static final AtomicReference<SingletonHolder> instance = new AtomicReference<>();

  SingletonHolder()
  {
  }

  public static SingletonHolder getInstance()
  {
    // compareAndSet stores only the first instance, and instances built on later calls are
    // dropped, so every caller gets the same object.
    instance.compareAndSet(null, new SingletonHolder());
    return instance.get();
  }

  public static void init()
  {
  }
}
