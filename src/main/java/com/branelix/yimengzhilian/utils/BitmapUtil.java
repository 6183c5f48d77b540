package com.branelix.yimengzhilian.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.branelix.yimengzhilian.utils.glide.ImageSize;

/**
 * Bitmap sizing and the share picture of a goods item.
 */
public class BitmapUtil {

    /**
     * The size to show a picture at: the screen width, with the height keeping its proportions.
     */
    public static ImageSize getMaxImageSize(Bitmap bitmap) {
        int width = UIUtils.getScreenWidth();
        int height = bitmap.getWidth() == 0 ? 0 : (int) ((long) width * bitmap.getHeight() / bitmap.getWidth());
        return new ImageSize(width, height);
    }

    /**
     * The share picture: the goods image on top, and below it a white band with the price on the
     * left and the QR code on the right.
     */
    public static Bitmap combineBitmap(String price, Bitmap goods, Bitmap qrCode) {
        int width = goods.getWidth();
        int band = width / 4;
        Bitmap result = Bitmap.createBitmap(width, goods.getHeight() + band, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(goods, 0, 0, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        paint.setTextSize(band / 3f);
        canvas.drawText(price, band / 4f, goods.getHeight() + band / 2f + paint.getTextSize() / 3, paint);
        if (qrCode != null) {
            int size = band * 9 / 10;
            Bitmap qr = Bitmap.createScaledBitmap(qrCode, size, size, true);
            canvas.drawBitmap(qr, width - size - band / 20f, goods.getHeight() + band / 20f, null);
        }
        return result;
    }
}
