/*
 * Wraps a CellHost in a ShadowAnimator and fixes its target shadow size at zero.
 */
package com.raltalix.nativeX;

final class HostedCell extends ShadowAnimator {
  final CellHost host;

  HostedCell(CellHost host) {
    super(host);
    this.host = host;
  }

  @Override protected final float getTargetShadowSize() {
    return 0f;
  }
}
