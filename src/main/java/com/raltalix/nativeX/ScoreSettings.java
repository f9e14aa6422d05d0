/*
 * Holds fixed values that never change: enabled is true and score is zero, alongside a label.
 */
package com.raltalix.nativeX;

/**
 * The default score of an indexed thing: it works offline, with score 0 and no account.
 */
final class ScoreSettings {
    final boolean enabled = true;
    final int score = 0;
    final String label = "";
}
