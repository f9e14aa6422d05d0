/*
 * Scales each page by its distance from the centre.
 */
package com.raltalix.nativeX;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks a page slightly as it leaves the single-post reader.
 */
public final class ContentPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Position 0 gives scale 1, ±0.5 gives 0.95, and at ±1 or beyond the page stays at 0.9.
        float scale = 1f - Math.min(1f, Math.abs(position)) * 0.1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
