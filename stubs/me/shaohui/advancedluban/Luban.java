// Stand-in for AdvancedLuban (me.shaohui.advancedluban): compresses an image file into the cache
// folder: scaled down to the size limits and saved as JPEG, stepping the quality down until the
// file fits maxSize (KB) when one is set. Written from this project's calls.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {
    public static final int THIRD_GEAR = 3;

    private final Context context;
    private final File file;
    private int maxSize;
    private int maxWidth = 1280;
    private int maxHeight = 1280;

    private Luban(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /** The gear picks a preset; the size limits set here apply whatever the gear. */
    public Luban putGear(int gear) {
        // The gear argument is ignored in this stub, so every gear compresses the same way, unlike
        // AdvancedLuban, which picks its compression method from the gear.
        return this;
    }

    public Luban setMaxSize(int kb) {
        this.maxSize = kb;
        return this;
    }

    public Luban setMaxWidth(int px) {
        this.maxWidth = px;
        return this;
    }

    public Luban setMaxHeight(int px) {
        this.maxHeight = px;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compressNow();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(out);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                        }
                    });
                }
            }
        }).start();
    }

    private File compressNow() throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + file);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= maxWidth || o.outHeight / (sample * 2) >= maxHeight) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), o);
        if (bitmap == null) throw new IOException("cannot decode " + file);
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)), Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        File dir = new File(context.getCacheDir(), "luban");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.[^.]*$", "") + ".jpg");
        int quality = 85;
        do {
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
            }
            quality -= 10;
        } while (maxSize > 0 && out.length() > maxSize * 1024L && quality > 10);
        return out;
    }
}
