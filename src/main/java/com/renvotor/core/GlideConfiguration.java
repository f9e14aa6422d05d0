/*
 * Glide calls applyOptions while it builds its singleton, and this module installs
 * DiskCacheFactory, constructed with this module, as the disk cache. registerComponents adds
 * nothing, so Glide's default components stay in place.
 */
package com.renvotor.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.raltalix.nativeX.DiskCacheFactory;

/**
 * The image loader's set-up, named in the manifest: images are cached on disk under NewsApp/cache
 * on external storage.
 */
public final class GlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new DiskCacheFactory(this));
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
