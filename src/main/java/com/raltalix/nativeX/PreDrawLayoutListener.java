package com.raltalix.nativeX;

import android.support.design.widget.CoordinatorLayout;
import android.view.ViewTreeObserver;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} that notifies the {@link CoordinatorLayout}
 * before each draw.
 */
public final class PreDrawLayoutListener implements ViewTreeObserver.OnPreDrawListener {

    final CoordinatorLayout layout;

    public PreDrawLayoutListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onPreDraw() {
        layout.r(0);
        // Returning true lets the pending draw go ahead after the layout has been notified.
        return true;
    }
}
