package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.cache.disk.FileCache;

import java.io.File;

/**
 * Stand-in for Fresco's ImagePipelineFactory: holds the disk cache of downloaded images, a folder
 * in the app's cache dir. One cache serves as both the main and the small-image cache.
 */
public class ImagePipelineFactory {

    private static ImagePipelineFactory instance;

    private final FileCache diskCache;

    private ImagePipelineFactory(Context context) {
        diskCache = new FileCache(new File(context.getCacheDir(), "image_cache"));
    }

    public static void initialize(Context context) {
        instance = new ImagePipelineFactory(context);
    }

    public static ImagePipelineFactory getInstance() {
        // Null before initialize, unlike Fresco, which throws.
        return instance;
    }

    public FileCache getMainDiskStorageCache() {
        return diskCache;
    }

    public FileCache getSmallImageDiskStorageCache() {
        return diskCache;
    }
}
