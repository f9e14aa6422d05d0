package com.raltalix.nativeX;

/**
 * A simple index entry.
 */
public final class IndexEntry {
  public String name;

  public String description;

  public String url;

  public String image;

  /**
   * The metadata for this entry.
   */
  public ActionMetadata metadata = MetadataDefaults.DEFAULT;

  /**
   * type is fixed at construction. The other fields stay mutable and may be null.
   */
  public final String type;

  public IndexEntry(String type) {
    this.type = type;
  }
}
