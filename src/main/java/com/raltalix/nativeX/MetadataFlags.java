package com.raltalix.nativeX;

/**
 * Default flag values for metadata.
 */
public final class MetadataFlags {
  /**
   * Defaults to true, and MetadataDefaults passes it through unchanged.
   */
  boolean enabled = true;
  private boolean pending = false;
}
