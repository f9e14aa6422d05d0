/*
 * Subclasses override onAnimationEnd only when they must react to the end.
 */
package com.raltalix.nativeX;

/**
 * Base of animation listeners; an animation's end is ignored unless overridden.
 */
abstract class AnimatorBase {
    public void onAnimationEnd(AnimationEvent event) {
    }
}
