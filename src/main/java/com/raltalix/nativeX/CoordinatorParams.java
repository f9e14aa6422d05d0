/*
 * Layout parameters for children of a coordinator layout: margins plus behavior, gravity, anchor,
 * keyline and inset settings read from XML, along with per-layout state such as anchor views,
 * dirty flags and offsets. Both the XML constructor and setBehavior tell an attached behavior
 * about these params.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.coordinatorlayout.R;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public final class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    public CoordinatorBehavior behavior;
    public boolean hasBehavior = false;

    public int gravity = 0;
    public int anchorGravity = 0;
    /**
     * -1 is also what the XML constructor stores when the keyline attribute is absent, and
     * anchorId uses the same value for a missing anchor.
     */
    public int keyline = -1;

    public int anchorId = -1;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public final Rect insets = new Rect();

    public View mAnchorView;
    public View dependencyView;

    public boolean laidOut;
    public boolean insetsChanged;
    public boolean dirty;

    public int xOffset;
    public int yOffset;


    /**
     * Behavior-owned state; setBehavior clears it whenever the behavior instance changes.
     */
    Object behaviorState;


    public CoordinatorParams() {
        // Both dimensions are -2, ViewGroup.LayoutParams.WRAP_CONTENT.
        super(-2, -2);
    }

    public CoordinatorParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public CoordinatorParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public CoordinatorParams(CoordinatorParams coordinatorLayoutLayoutParams) {
        super(coordinatorLayoutLayoutParams);
    }

    public CoordinatorParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        TypedArray styleableAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.CoordinatorLayout_Layout);
        gravity = styleableAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
        anchorId = styleableAttributes.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
        anchorGravity = styleableAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
        keyline = styleableAttributes.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
        insetEdge = styleableAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        dodgeInsetEdges = styleableAttributes.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // Records that the attribute was present, even if parsing then yields a null behavior.
        hasBehavior = styleableAttributes.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);
        if (hasBehavior) {
            behavior = CoordinatorBehavior.parseBehavior(context, attributeSet, styleableAttributes.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior));
        }

        // Each value was copied into a field above, so the TypedArray can be recycled before the
        // behavior runs.
        styleableAttributes.recycle();
        if (behavior != null) {
            // The behavior is notified only after all fields are set, so it sees the fully read
            // params.
            behavior.onAttachedToLayoutParams(this);
        }
    }

    public final void setBehavior(CoordinatorBehavior newBehavior) {
        // Setting the same instance again does nothing and keeps behaviorState.
        if (behavior != newBehavior) {
            behavior = newBehavior;
            behaviorState = null;

            // Set to true even when null is passed, so an explicitly removed behavior still counts
            // as set.
            hasBehavior = true;
            if (newBehavior != null) {
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }
}
