/*
 * Caches Typeface objects loaded from the app's assets, keyed by file name, so each font file is
 * read only once per process.
 */
package com.raltalix.nativeX;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FontCache {
    private static final FontCache INSTANCE;
    private final static Map<String, Typeface> cache;

    static {
        INSTANCE = new FontCache();
        cache = new HashMap<>();
    }

    public static FontCache getInstance() {
        return INSTANCE;
    }

    /**
     * On the first call for a filename, this loads assets/fonts/<filename> and stores the result.
     * Later calls return the stored Typeface. Keys are the filename exactly as given, so names
     * that differ only in case are cached apart.
     */
    public static Typeface loadTypeface(AssetManager assets, String filename) {
        Typeface tf;
        if (cache.containsKey(filename)) {
            tf = cache.get(filename);
        } else {
            WeakReference<Typeface> ref = new WeakReference<>(Typeface.createFromAsset(assets,
                    String.format(Locale.US, "fonts/%s", filename)));
            tf = ref.get();
            cache.put(filename, tf);
        }
        return tf;
    }
}
