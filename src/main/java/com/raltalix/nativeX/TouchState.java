/*
 * Mutable holder for one touch: where it started, the list position, a selected flag, and an
 * attached value.
 */
package com.raltalix.nativeX;

public final class TouchState {
    public boolean selected;
    public int position;
    public float startX;
    public float startY;
    public Object value;
}
