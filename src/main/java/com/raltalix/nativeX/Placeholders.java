/*
 * Holds one drawable resource id as a constant; the class cannot be instantiated.
 */
package com.raltalix.nativeX;

import com.RenvoTor.R;

/**
 * Images shown while the real one loads.
 */
public final class Placeholders {
    public static final int DEFAULT = R.drawable.img_broken;

    private Placeholders() {
    }
}
