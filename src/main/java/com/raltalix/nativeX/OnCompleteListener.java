/*
 * Callback receiving a Task once it has finished.
 */
package com.raltalix.nativeX;

public interface OnCompleteListener<TResult> {

    public abstract void onComplete(Task<TResult> task);
}
