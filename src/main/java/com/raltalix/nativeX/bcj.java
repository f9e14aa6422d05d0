package com.raltalix.nativeX;

public interface bcj<TResult> {
    /**
     * Single callback that takes no arguments and returns nothing.
     */
    void lY();
}
