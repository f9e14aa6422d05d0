/*
 * A builder that passes the fixed type name DigitalDocument to the shared thing-building base.
 */
package com.raltalix.nativeX;

/**
 * Builds a digital document.
 */
public final class DigitalDocumentBuilder extends ThingBuilderBase<DigitalDocumentBuilder> {
  public DigitalDocumentBuilder() {
    super("DigitalDocument");
  }

}
