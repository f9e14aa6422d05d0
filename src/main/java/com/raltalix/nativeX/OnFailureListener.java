/*
 * Callback receiving the Exception of a failed operation.
 */
package com.raltalix.nativeX;

public interface OnFailureListener {
    void onFailure(Exception e);
}
