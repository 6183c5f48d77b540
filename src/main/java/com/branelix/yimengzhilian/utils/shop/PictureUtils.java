package com.branelix.yimengzhilian.utils.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.branelix.yimengzhilian.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Pictures made from views and pictures saved to the phone's album.
 */
public class PictureUtils {

    /**
     * Draws the view into a JPEG file in FileUtil.IMG and returns its path; "" when storage cannot
     * be written, "error" when writing fails.
     */
    public static String viewConversionBitmap(View view) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File dir = new File(FileUtil.IMG);
        dir.mkdirs();
        File file = new File(dir, "poster_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "error";
        }
    }

    /**
     * Saves a picture into the album and says whether it worked: the bitmap, or the drawable
     * resource imgResId when that is not -1.
     */
    public static void savePictureToLocal_before(Context context, Activity activity, int imgResId, Bitmap bitmap) {
        if (imgResId != -1) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), imgResId);
        }
        String uri = null;
        if (bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "img_" + System.currentTimeMillis(), null);
        }
        Toast.makeText(activity, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
