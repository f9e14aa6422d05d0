/*
 * Static helpers that walk a view tree for a given text and wait for the next activity that an
 * activity starts.
 */
package com.raltalix.nativeX;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Looks things up on a running screen.
 */
public final class Screens {

    private Screens() {
    }

    /** The text view showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled text matches too; children are searched
        // depth first and the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent nextStarted(Activity activity) throws Exception {
        NewsServerRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the intent queued while polling, and get then takes it off, so the next call
        // sees the following start.
        return shadowOf(activity).getNextStartedActivity();
    }
}
