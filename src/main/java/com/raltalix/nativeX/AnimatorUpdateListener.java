/*
 * Called for animation steps, with the event carrying the animator.
 */
package com.raltalix.nativeX;

interface AnimatorUpdateListener {
    void onAnimationUpdate(AnimationEvent event);
}
