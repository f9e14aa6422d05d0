/*
 * Computes a target shadow size as the host's elevation plus its pressedTranslationZ; for example,
 * 6 plus 2 gives 8.
 */
package com.raltalix.nativeX;

final class OffsetSpan extends ShadowAnimator {

  final CellHost owner;

  OffsetSpan(CellHost view) {
    super(view);
    owner = view;
  }

  /** {@inheritDoc} */
  @Override
  protected final float getTargetShadowSize() {
    return owner.elevation + owner.pressedTranslationZ;
  }
}
