// Stand-in for WXShareMultiImage (com.sch.share): sharing several pictures to WeChat Moments
// through an accessibility service. WeChat and the service are not present here: the service
// reports not enabled / not opened, and sharing tells the user WeChat is not installed.
// Written from this project's calls.
package com.sch.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.io.File;
import java.util.List;

public final class WXShareMultiImageHelper {
    private WXShareMultiImageHelper() {
    }

    public interface OnOpenServiceListener {
        void onResult(boolean isOpen);
    }

    public static class Options {
        private String text;

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static boolean isServiceEnabled(Context context) {
        return false;
    }

    public static void openService(Context context, OnOpenServiceListener listener) {
        listener.onResult(false);
    }

    public static void shareToTimeline(Context context, List<Bitmap> images, Options options) {
        Toast.makeText(context, "WeChat is not installed", Toast.LENGTH_SHORT).show();
    }

    /** Removes the picture files kept for sharing. */
    public static void clearTmpFile(Context context) {
        File[] files = new File(context.getCacheDir(), "wx_share").listFiles();
        if (files == null) return;
        for (File f : files) f.delete();
    }
}
