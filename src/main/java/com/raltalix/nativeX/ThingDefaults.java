package com.raltalix.nativeX;

/**
 * Provides the default score values for a Thing.
 */
public interface ThingDefaults {

  /**
   * Default score.
   */
  AccountScore DEFAULT = createDefault();

  /**
   * Creates the default from the default settings.
   */
  static AccountScore createDefault() {
    // Builds DEFAULT once, from a fresh ThingDefaultsSource.
    ThingDefaultsSource thingDefaults = new ThingDefaultsSource();
    return new AccountScore(thingDefaults.enabled, thingDefaults.score, thingDefaults.label);
  }
}
