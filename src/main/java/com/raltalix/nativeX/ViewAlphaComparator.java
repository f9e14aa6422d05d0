package com.raltalix.nativeX;

import android.view.View;

import java.util.Comparator;

/**
 * Sorts views by descending alpha, most opaque first; equal alphas compare as 0. Non-View
 * arguments throw ClassCastException.
 */
public final class ViewAlphaComparator implements Comparator {

    @Override
    public final int compare(Object objectA, Object objectB) {
        View viewA = (View) objectA;
        View viewB = (View) objectB;
        float alphaA = ViewUtils.getAlpha(viewA);
        float alphaB = ViewUtils.getAlpha(viewB);

        if (alphaA > alphaB) {
            return -1;
        } else {
            if (alphaA < alphaB) {
                return 1;
            } else{
                return 0;
            }
        }
    }

}
