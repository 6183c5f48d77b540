package com.branelix.yimengzhilian.utils.shop;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.branelix.yimengzhilian.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Video helpers: the first frame of a video as a cover picture.
 */
public class MediaUtils {

    public interface OnLoadVideoImageListener {
        void onLoadImage(Bitmap bitmap);

        /**
         * The cover written as a JPEG file; "" when no frame could be read or written.
         */
        void onLoadImage(String localImgUrl);
    }

    /**
     * Reads the first frame of the video on a worker thread, saves it into FileUtil.IMG and hands
     * both the bitmap and the file's path to the listener (on that worker thread).
     */
    public static void getImageForVideo(final String videoPath, final OnLoadVideoImageListener listener) {
        new Thread(() -> {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(videoPath);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            listener.onLoadImage(bitmap);
            String path = "";
            if (bitmap != null) {
                File dir = new File(FileUtil.IMG);
                dir.mkdirs();
                File file = new File(dir, "cover_" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    path = file.getAbsolutePath();
                } catch (Exception e) {
                    path = "";
                }
            }
            listener.onLoadImage(path);
        }).start();
    }
}
