package com.raltalix.nativeX;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.renvotor.core.GlideConfiguration;

/**
 * A {@link DiskLruCacheFactory} that creates caches in a directory on external storage.
 */
public final class DiskCacheFactory extends DiskLruCacheFactory {

    final GlideConfiguration configuration;

    /**
     * Creates a new disk cache factory that uses NewsApp/cache on external storage as the global
     * directory and image_manager_disk_cache as the application specific cache directory.
     */
    public DiskCacheFactory(GlideConfiguration configuration) {
        // This is the only public constructor, so every instance uses image_manager_disk_cache as
        // its subdirectory.
        this(configuration, "image_manager_disk_cache");
    }

    /**
     * Creates a new disk cache factory that uses NewsApp/cache on external storage as the global
     * directory and the given path as the application specific cache directory.
     *
     * @param diskCacheName The name of the application specific cache path in the global cache
     *                      directory, or null if the global cache directory itself is the desired
     *                      location.
     */
    private DiskCacheFactory(GlideConfiguration configuration, String diskCacheName) {
        // The cache directory is resolved by CacheDirectoryProvider under NewsApp/cache on
        // external storage.
        super(new CacheDirectoryProvider(configuration, diskCacheName), DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
        this.configuration = configuration;
    }
}
