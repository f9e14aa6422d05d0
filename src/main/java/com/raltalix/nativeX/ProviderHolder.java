/*
 * Wraps a ProviderDelegate, which is checked with Preconditions.checkNotNull before it is stored.
 */
package com.raltalix.nativeX;

public final class ProviderHolder {
  public ProviderHolder(ProviderDelegate delegate)
  {
    Preconditions.checkNotNull(delegate);
    this.delegate = delegate;
  }

  private final ProviderDelegate delegate;
}
