/*
 * A builder for things with the fixed type name Thing, chained through the base.
 */
package com.raltalix.nativeX;

public final class ThingBuilder extends ThingBuilderBase<ThingBuilder> {
  public ThingBuilder()
  {
    this("Thing");
  }

  private ThingBuilder(String type)
  {
    super(type);
  }
}
