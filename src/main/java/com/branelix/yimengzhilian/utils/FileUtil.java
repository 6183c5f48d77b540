package com.branelix.yimengzhilian.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders for photos taken (PIC) and images cropped or compressed for upload (IMG);
 * both are emptied when a form closes.
 */
public class FileUtil {

    public static final String ROOT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/yimengzhilian";
    public static final String PIC = ROOT + "/pic";
    public static final String IMG = ROOT + "/img";

    /**
     * Deletes the photo and image folders with everything in them.
     */
    public static void deleteAllDir() {
        deleteDir(new File(PIC));
        deleteDir(new File(IMG));
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }
}
