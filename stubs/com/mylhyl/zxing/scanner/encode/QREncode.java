// Stand-in for zxing scanner (com.mylhyl.zxing.scanner): encodes text into a QR code Bitmap with
// ZXing core, in the given colour and margin, with an optional logo in the middle.
// Written from this project's calls.
package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QREncode {
    private final Builder b;

    private QREncode(Builder b) {
        this.b = b;
    }

    public Bitmap encodeAsBitmap() {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, b.margin);
        hints.put(EncodeHintType.ERROR_CORRECTION, b.logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        BitMatrix m;
        try {
            m = new QRCodeWriter().encode(b.contents, BarcodeFormat.QR_CODE, b.size, b.size, hints);
        } catch (WriterException e) {
            return null;
        }
        int w = m.getWidth(), h = m.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) pixels[y * w + x] = m.get(x, y) ? b.color : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (b.logo != null) {
            int side = w / 5;
            int l = (w - side) / 2, t = (h - side) / 2;
            new Canvas(bitmap).drawBitmap(b.logo, null, new Rect(l, t, l + side, t + side), null);
        }
        return bitmap;
    }

    public static class Builder {
        private String contents = "";
        private int color = Color.BLACK;
        private int margin = 4;
        private Bitmap logo;
        private final int size;

        public Builder(Context context) {
            int min = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
            size = Math.max(200, min * 7 / 8);
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setLogoBitmap(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        /** Plain text contents are encoded as given. */
        public Builder setParsedResultType(ParsedResultType type) {
            // The type is ignored in this stub, while the library formats the contents by type,
            // such as address book or geo entries.
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
