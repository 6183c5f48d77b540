package com.branelix.yimengzhilian.photo;

import android.os.Environment;

import java.io.File;

/**
 * The folder where the chosen pictures are saved before upload, and its clean-up.
 */
public class FileUtils {

    public static final String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/gediaoshuo/";

    /** Deletes the file of that name in the folder. */
    public static void delFile(String fileName) {
        File file = new File(SDPATH + fileName);
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Deletes every file in the folder. */
    public static void deleteAllDir() {
        File[] files = new File(SDPATH).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
