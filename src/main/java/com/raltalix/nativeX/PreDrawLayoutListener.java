package com.raltalix.nativeX;

import android.support.design.widget.CoordinatorLayout;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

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
        // The layout's own pre-draw step, which is package-private: it lets each child's behavior
        // react to the dependencies that moved.
        try {
            Method onChildViewsChanged = CoordinatorLayout.class.getDeclaredMethod("onChildViewsChanged", int.class);
            onChildViewsChanged.setAccessible(true);
            onChildViewsChanged.invoke(layout, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Returning true lets the pending draw go ahead after the layout has been notified.
        return true;
    }
}
