/*
 * Base for behaviors built by reflection from a layout attribute. onAttachedToLayoutParams is an
 * empty hook that subclasses may override.
 */
package com.raltalix.nativeX;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * A behavior that CoordinatorParams attaches to a child view, named in its layout_behavior
 * attribute.
 */
public abstract class CoordinatorBehavior {

    public void onAttachedToLayoutParams(CoordinatorParams params) {
    }

    /**
     * Makes the behavior a layout names: a class name, taken as relative to the app's package
     * when it starts with '.', whose class has a (Context, AttributeSet) constructor.
     */
    static CoordinatorBehavior parseBehavior(Context context, AttributeSet attrs, String name) {
        // A null or empty name gives no behavior.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // With package "app.pkg", the name ".Slide" becomes "app.pkg.Slide".
        String className = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            // false: the class is not initialized during lookup. newInstance then runs its
            // constructor.
            return (CoordinatorBehavior) Class.forName(className, false, context.getClassLoader())
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            // A missing class, a missing constructor or a failing constructor all become an
            // unchecked error naming the class.
            throw new RuntimeException("Could not inflate Behavior subclass " + className, e);
        }
    }
}
