/*
 * Every constructor calls applyFont after the superclass constructor, so views made in code and
 * views inflated from XML get the same typeface.
 */
package com.renvotor.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.raltalix.nativeX.FontCache;

/**
 * The app's text view: an AppCompatTextView in the app's font (assets/fonts/DejaVuSans.ttf).
 */
public class MGTextView extends AppCompatTextView {

    static final String FONT = "DejaVuSans.ttf";

    public MGTextView(Context context) {
        super(context);
        applyFont();
    }

    public MGTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public MGTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont();
    }

    private void applyFont() {
        // Skipped in the layout editor's preview, where isInEditMode is true, so the preview shows
        // the default typeface.
        if (!isInEditMode()) {
            setTypeface(FontCache.loadTypeface(getContext().getAssets(), FONT));
        }
    }
}
