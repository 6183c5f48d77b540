/*
 * Makes a blurred copy of a bitmap. It first shrinks it by scaleRatio (10 when not positive), then
 * runs a horizontal and then a vertical box blur of radius 8 over the small copy. The small bitmap
 * is returned, and the original is left as it is.
 */
package com.branelix.yimengzhilian.utils;

import android.graphics.Bitmap;

/**
 * A quick blur for backgrounds: the picture is shrunk by the given factor, box-blurred and
 * stretched back when shown.
 */
public class FastBlurUtil {

    public static Bitmap toBlur(Bitmap original, int scaleRatio) {
        if (scaleRatio <= 0) {
            scaleRatio = 10;
        }
        int w = Math.max(1, original.getWidth() / scaleRatio);
        int h = Math.max(1, original.getHeight() / scaleRatio);
        // The copy gives a mutable ARGB_8888 bitmap, so setPixels can write into it; each side is
        // at least 1 px.
        Bitmap small = Bitmap.createScaledBitmap(original, w, h, false).copy(Bitmap.Config.ARGB_8888, true);
        int[] pix = new int[w * h];
        small.getPixels(pix, 0, w, 0, 0, w, h);
        int radius = 8;
        int[] out = new int[w * h];
        // Horizontal then vertical box blur of the given radius.
        boxBlur(pix, out, w, h, radius, true);
        // The second pass reads from out and writes back into pix, so pix holds the result of both
        // passes.
        boxBlur(out, pix, w, h, radius, false);
        small.setPixels(pix, 0, w, 0, 0, w, h);
        return small;
    }

    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = -r; k <= r; k++) {
                    int xx = horizontal ? x + k : x;
                    int yy = horizontal ? y : y + k;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                        // Edge pixels average only the neighbours inside the image; n is never
                        // zero, because the centre pixel is always counted.
                        continue;
                    }
                    int c = in[yy * w + xx];
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                // Each channel is averaged on its own; alpha was taken with >>> above, so its sum
                // stays positive.
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
