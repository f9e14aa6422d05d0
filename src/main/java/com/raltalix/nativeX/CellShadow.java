/*
 * Stores the size exactly as given, with no scaling.
 */
package com.raltalix.nativeX;

/**
 * The shadow drawn under a cell, by its size.
 */
final class CellShadow {
    float mRawShadowSize;

    void setShadowSize(float size) {
        mRawShadowSize = size;
    }
}
