/*
 * Hands the running ValueAnimator to listeners so they can read its current value or state.
 */
package com.raltalix.nativeX;

import android.animation.ValueAnimator;

/**
 * A step or the end of an animation, with the animator that runs it.
 */
final class AnimationEvent {
    final ValueAnimator animator;

    AnimationEvent(ValueAnimator animator) {
        this.animator = animator;
    }
}
