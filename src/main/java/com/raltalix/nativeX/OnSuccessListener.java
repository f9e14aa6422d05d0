/*
 * Generic success callback; onSuccess itself does not use the type parameter.
 */
package com.raltalix.nativeX;

public interface OnSuccessListener<TResult> {
    /**
     * Single callback that takes no arguments and returns nothing.
     */
    void onSuccess();
}
