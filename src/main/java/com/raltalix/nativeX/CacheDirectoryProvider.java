/*
 * Gives Glide's disk LRU cache its directory: NewsApp/cache on external storage, or a named
 * subfolder inside it.
 */
package com.raltalix.nativeX;

import android.os.Environment;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.renvotor.core.GlideConfiguration;

import java.io.File;

final class CacheDirectoryProvider implements DiskLruCacheFactory.CacheDirectoryGetter {

    private final String cacheName;
    final GlideConfiguration configuration;

    CacheDirectoryProvider(GlideConfiguration configuration, String cacheName) {
        this.configuration = configuration;
        this.cacheName = cacheName;
    }

    @Override
    public File getCacheDirectory() {
        File externalStorage = Environment.getExternalStorageDirectory();
        File cacheDirectory = new File(externalStorage, "NewsApp/cache");
        // A null name returns the base folder, and "image_manager_disk_cache" returns
        // NewsApp/cache/image_manager_disk_cache.
        return cacheName != null ? new File(cacheDirectory, cacheName) : cacheDirectory;
    }
}
