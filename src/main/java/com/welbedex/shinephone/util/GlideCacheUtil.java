/*
 * Measures and clears Glide's disk cache in the app's cache directory. Both the size and the
 * clearing walk the same directory from cacheDir, while getInstance hands out one shared instance.
 */
package com.welbedex.shinephone.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;
import java.util.Locale;

/** The size of Glide's picture cache, and clearing it. */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    private static File cacheDir(Context context) {
        return new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
    }

    /** The cache's size, as "0.0KB", "1.5MB"... */
    public String getCacheSize(Context context) {
        double kb = size(cacheDir(context)) / 1024d;
        // Locale.ROOT keeps the decimal point a dot: 1536 bytes give "1.5KB", and 1,572,864 bytes
        // (1536 KB) give "1.5MB".
        if (kb < 1024) return String.format(Locale.ROOT, "%.1fKB", kb);
        return String.format(Locale.ROOT, "%.1fMB", kb / 1024d);
    }

    public void clearImageAllCache(Context context) {
        Glide.get(context).clearMemory();
        delete(cacheDir(context));
    }

    /**
     * Sums file lengths recursively; a missing directory counts as 0, as File.length reports.
     */
    private static long size(File file) {
        if (!file.isDirectory()) return file.length();
        long sum = 0;
        File[] files = file.listFiles();
        if (files != null) for (File f : files) sum += size(f);
        return sum;
    }

    /**
     * Deletes the children first, because File.delete fails on a non-empty directory; the cache
     * directory itself goes last.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) for (File f : files) delete(f);
        file.delete();
    }
}
