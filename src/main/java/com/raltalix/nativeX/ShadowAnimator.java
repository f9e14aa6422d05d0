/*
 * Animates a cell view's shadow size from its current raw size toward a target that subclasses
 * supply, by the animator's fraction.
 */
package com.raltalix.nativeX;

abstract class ShadowAnimator extends AnimatorBase implements AnimatorUpdateListener
{
    private boolean initialized;
    private float startShadow;
    private float endShadow;

    final CellHost holder;

    ShadowAnimator(CellHost holder)
    {
        this.holder = holder;
    }

    @Override public final void onAnimationUpdate(AnimationEvent event)
    {
        // Start and end are read on the first update, so each run begins from the shadow size at
        // that moment; onAnimationEnd clears the flag for the next run.
        if (!initialized)
        {
            startShadow = holder.view.mRawShadowSize;
            endShadow = getTargetShadowSize();
            initialized = true;
        }
        holder.view.setShadowSize(startShadow + (endShadow - startShadow) *
                                  event.animator.getAnimatedFraction());
    }

    @Override public final void onAnimationEnd(AnimationEvent event)
    {
        holder.view.setShadowSize(endShadow);
        initialized = false;
    }

    protected abstract float getTargetShadowSize();
}
