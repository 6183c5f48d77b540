/*
 * Shrinks a photo in two steps so its longer side ends at 1280 px or less. A power-of-two sample
 * is applied while decoding, then an exact scale. The result is saved as JPEG at quality 80, in a
 * file named by the current milliseconds.
 */
package com.branelix.yimengzhilian.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes photos small enough to upload.
 */
public class BitmapUtils {

    /**
     * Writes the photo at path, at most 1280 px on its longer side as JPEG, into FileUtil.IMG and
     * returns the new file's path; the original path if it cannot be read or written.
     */
    public static String compressImageUpload(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode reads width and height without allocating pixels; an unreadable
        // file leaves them at zero or below, so the path is returned unchanged.
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0) {
            return path;
        }
        int sample = 1;
        // The sample stays low enough that the decoded side is still at least 1280. For example,
        // 5000 px gives sample 2 (2500 px), because 5000/4 = 1250 would fall below.
        while (longer / (sample * 2) >= 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int decodedLonger = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLonger > 1280) {
            float scale = 1280f / decodedLonger;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can return the same bitmap when the size does not change, and
            // recycling it then would destroy the result.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File dir = new File(FileUtil.IMG);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        } finally {
            // Runs after compress whether it succeeded or not; the returned value is a file path,
            // so the bitmap is no longer needed.
            bitmap.recycle();
        }
    }
}
