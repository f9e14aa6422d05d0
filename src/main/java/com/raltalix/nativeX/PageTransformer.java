/*
 * Opacity falls linearly with distance from the centre: position 0 is fully opaque, 0.5 or -0.5
 * gives half opacity, and 1 or beyond is fully transparent.
 */
package com.raltalix.nativeX;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades pages in and out as they are swiped through the reader.
 */
public final class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
