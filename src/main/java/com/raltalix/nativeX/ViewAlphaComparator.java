/*
 * Orders views by alpha from most to least opaque, so alpha 1.0 sorts before 0.5. Equal alphas
 * compare as 0.
 */
package com.raltalix.nativeX;

import android.support.v4.view.ViewCompat;
import android.view.View;

import java.util.Comparator;

public final class ViewAlphaComparator implements Comparator {

    @Override
    public final int compare(Object objectA, Object objectB) {
        View viewA = (View) objectA;
        View viewB = (View) objectB;
        float alphaA = ViewCompat.getAlpha(viewA);
        float alphaB = ViewCompat.getAlpha(viewB);

        // Higher alpha returns -1, which puts it first.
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
