package com.raltalix.nativeX;

/**
 * Provides the default ActionMetadata.
 */
public interface MetadataDefaults {

  /**
   * Default metadata.
   */
  ActionMetadata DEFAULT = createDefault();

  /**
   * Creates the default metadata from the default flags.
   */
  static ActionMetadata createDefault() {
    // Runs once, while DEFAULT is initialized. Every user of DEFAULT shares the instance it
    // returns.
    MetadataFlags metadataHelper = new MetadataFlags();
    return new ActionMetadata(metadataHelper.enabled);
  }
}
