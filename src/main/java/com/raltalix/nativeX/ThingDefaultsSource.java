package com.raltalix.nativeX;

/**
 * Default values copied from a fresh settings object.
 */
public final class ThingDefaultsSource {

  /**
   * One shared settings object supplies the starting field values for every instance.
   */
  private static final ScoreSettings settings = new ScoreSettings();

  boolean enabled = settings.enabled;
  int score = settings.score;
  String label = settings.label;
}
