// Stand-in for zxing scanner (com.mylhyl.zxing.scanner): decodes a barcode from an image file
// with ZXing core. Written from this project's calls.
package com.mylhyl.zxing.scanner.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;

public final class QRDecode {
    private QRDecode() {
    }

    public static void decodeQR(String picturePath, OnScannerCompletionListener listener) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(picturePath, o);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= 800 || o.outHeight / (sample * 2) >= 800) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath, o);
        if (bitmap == null) {
            listener.onScannerCompletion(null, null, null);
            return;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
            listener.onScannerCompletion(result, ResultParser.parseResult(result), bitmap);
        } catch (Exception notFound) {
            listener.onScannerCompletion(null, null, bitmap);
        }
    }
}
