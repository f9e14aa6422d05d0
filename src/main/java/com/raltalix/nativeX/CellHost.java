/*
 * Plain holder whose fields are set and read directly, with no checks.
 */
package com.raltalix.nativeX;

/**
 * A raised cell whose shadow ShadowAnimator animates: at rest it sits at its elevation, and
 * pressed it rises by pressedTranslationZ.
 */
final class CellHost {
    final CellShadow view = new CellShadow();
    float elevation;
    float pressedTranslationZ;
}
