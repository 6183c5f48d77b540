/*
 * Measures and empties the app's internal and external cache directories. Sizes are summed
 * recursively over every file. Clearing deletes each child of the cache directories but keeps the
 * directories themselves.
 */
package com.branelix.yimengzhilian.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's caches and clearing them.
 */
public class CacheTools {

    /**
     * The size of the cache folders (internal and external), for example "1.25MB".
     */
    public static String getHttpCacheSize(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable; folderSize counts
        // that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAppCache(Context context) {
        clearFolder(context.getCacheDir());
        clearFolder(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory or on an I/O error, and such a branch
        // counts as empty.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void clearFolder(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                FileUtil.deleteDir(child);
            }
        }
    }

    private static String formatSize(long size) {
        double kb = size / 1024.0;
        // Anything under 1024 bytes shows as "0KB". For example, 1,310,720 bytes is 1280 KB, which
        // shows as "1.25MB"; the default locale may use a comma as the decimal mark.
        if (kb < 1) {
            return "0KB";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format(Locale.getDefault(), "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.getDefault(), "%.2fMB", mb);
        }
        return String.format(Locale.getDefault(), "%.2fGB", gb);
    }
}
