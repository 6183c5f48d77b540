/*
 * Starts a camera capture into a timestamped file. When results come back, it turns either a
 * gallery pick or a camera photo into a rectangular crop with a caller-given aspect ratio.
 * takePhoto must run before onResult handles TAKE_PICTURE, because both rely on the static
 * photoPath. The crop destination is left in the static mFilePath for the caller to read later.
 * Camera images are first compressed by Luban, and their crop starts only from the compression
 * success callback.
 */
package com.branelix.yimengzhilian.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.branelix.yimengzhilian.view.CustomProgress;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

/**
 * 图片处理工具类
 */

public class PhotoUtil {

    /**
     * Request codes matched in onResult's switch; TAKE_PICTURE is also the code takePhoto launches
     * the camera with.
     */
    public static final int TAKE_PICTURE = 1;
    public static final int PHOTO_ZOOM = 0;
    /**
     * Path of the pending camera capture, shared across calls and replaced by each takePhoto call.
     */
    public static String photoPath;
    /**
     * Path of the latest crop output; each branch reassigns it before its crop starts, so it is
     * meaningful only once the crop has finished.
     */
    public static String mFilePath;


    /**
     * 拍照
     *
     * @param activity
     */
    public static void takePhoto(Activity activity) {
        // The picture directory is created first so the camera app has an existing parent folder
        // to write into.
        photoPath = FileUtil.PIC;
        File file1 = new File(photoPath);
        if (!file1.exists()) {
            file1.mkdirs();
        }
        // onResult reads this static path back for request code TAKE_PICTURE, so it must keep this value
        // until the camera result arrives. The timestamp gives each capture its own file.
        photoPath = photoPath + "/" + System.currentTimeMillis() + ".jpg";
        File file = new File(photoPath);
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // Below API 24 a raw file Uri is handed to the camera app; from 24 on, exposing a file Uri
        // to another app throws, so a FileProvider content Uri is used instead.
        if (Build.VERSION.SDK_INT < 24) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(activity, "com.zhongwuhe.community.fileProvider", file);
        }
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intentCamera, TAKE_PICTURE);

    }

    public static void choosePhoto(Activity activity) {

    }


    /**
     * Handles request codes PHOTO_ZOOM (gallery pick) and TAKE_PICTURE. Both end in a crop fixed to a
     * red:blue width-to-height ratio, written to mFilePath. Other codes are ignored.
     */
    public static void onResult(final Activity activity, int requestCode, int resultCode, Intent intent, int red, int blue) {
        switch (requestCode) {
            case PHOTO_ZOOM: // 相册选择之后
                // The picked image arrives as a plain file path under the "uri" extra and is
                // wrapped as a file Uri for the cropper.
                if (resultCode == 23 && intent != null) {
                    String path = intent.getExtras().getString("uri");
                    File beforefile = new File(path);

                    Uri beforeUri = Uri.fromFile(beforefile);

                    mFilePath = FileUtil.IMG;
                    File file1 = new File(mFilePath);
                    if (!file1.exists()) {
                        file1.mkdirs();
                    }
                    // Each crop gets a new millisecond-named file in the image directory, so
                    // earlier crops are not overwritten.
                    mFilePath = mFilePath + "/" + System.currentTimeMillis() + ".jpg";
                    Uri destinationUri = Uri.fromFile(new File(mFilePath));

                    CropImage.activity(beforeUri)
                            .setAspectRatio(red, blue)//裁剪图片的宽高
                            .setCropShape(CropImageView.CropShape.RECTANGLE)//设置矩阵框样式
                            .setOutputUri(destinationUri)//图片裁剪完保存的路径
                            .setAllowFlipping(false)
                            .start(activity);
                }

                break;
            case TAKE_PICTURE: // 拍照之后的图片
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(photoPath)) {
                    File newFile = new File(photoPath);


                    // Compression runs before cropping; the crop is launched only from onSuccess,
                    // using the compressed file rather than the original capture.
                    Luban.compress(activity, newFile).putGear(Luban.THIRD_GEAR).launch(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            CustomProgress.show(activity, "压缩中...", true, null);

                            // At this point mFilePath holds only the directory; onSuccess appends
                            // the file name, so reading it between the two callbacks gives a
                            // folder, not an image.
                            mFilePath = FileUtil.IMG;
                            File file1 = new File(mFilePath);
                            if (!file1.exists()) {
                                file1.mkdirs();
                            }
                        }

                        @Override
                        public void onSuccess(File file) {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                            }

                            Uri beforeUri = Uri.fromFile(file);


                            mFilePath = mFilePath + "/" + System.currentTimeMillis() + ".jpg";
                            Uri destinationUri = Uri.fromFile(new File(mFilePath));
                            CropImage.activity(beforeUri)
                                    .setAspectRatio(red, blue)//裁剪图片的宽高
                                    .setCropShape(CropImageView.CropShape.RECTANGLE)//设置矩阵框样式
                                    .setOutputUri(destinationUri)//图片裁剪完保存的路径
                                    .setAllowFlipping(false)
                                    .start(activity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (CustomProgress.dialogIshowing()) {
                                CustomProgress.hideProgress();
                                Toast.makeText(activity, "获取图片失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
                }
                break;
            default:
                break;
        }
    }
}
