/*
 * Lets the user supply one business-license image by camera or gallery, then crops it to 243:267,
 * compresses it and hands its path back to the caller. Tapping the image asks for camera and
 * storage permissions under request code 119. When they are granted, doSomething opens a
 * two-option chooser, and either option launches PictureSelector with CHOOSE_REQUEST.
 * onActivityResult stores the compressed path in licenseImg and previews it, and the upload button
 * returns that path with result code 999. The resultReturned flag tells onDestroy not to wipe the
 * cache that holds the returned file.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.PhotoUtil;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AddGuaranteePhotoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.sure_upload)
    Button sureUpload;

    /**
     * Path returned to the caller. It starts from the launching intent's "licenseImg" extra, and
     * each accepted pick replaces it with the compressed file's path.
     */
    private String licenseImg;
    /**
     * Set just before finish() on a successful return; onDestroy reads it to keep the cached image
     * whose path the caller was given.
     */
    private boolean resultReturned;

    /**
     * Created once in onCreate and shown from doSomething after permissions are granted.
     */
    private ChooseDialogFragment chooseDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_guarantee_photo;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleBar.setTitle("上传营业执照");
        titleBar.leftBack(this);

        Intent intent = getIntent();
        if (null != intent) {
            licenseImg = intent.getStringExtra("licenseImg");
            // The preview loads PhotoUtil.mFilePath, not the licenseImg extra, so licenseImg keeps
            // its passed value until a new pick replaces it.
            Glide.with(this).load(PhotoUtil.mFilePath).apply(GlideUtils.defaultOption()).into(imgFront);
        }

        imgFront.setOnClickListener(this);
        sureUpload.setOnClickListener(this);


        chooseDialogFragment = new ChooseDialogFragment();
        // Position 0 opens the camera and 1 the gallery. Both limit the choice to one image with
        // cropping and compression on, which onActivityResult needs when it checks isCut and
        // isCompressed.
        chooseDialogFragment.setDataCallback( new String[]{"拍照", "从手机相册选择"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0: //拍照
                        // Request code CHOOSE_REQUEST must match the check in onActivityResult. The 243:267
                        // crop ratio is the same for both sources.
                        PictureSelector.create(AddGuaranteePhotoActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .enableCrop(true)
                                .withAspectRatio(243, 267)
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1: //从手机相册选择
                        PictureSelector.create(AddGuaranteePhotoActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .enableCrop(true)
                                .withAspectRatio(243, 267)
                                .compress(true)
                                .isCamera(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    default: break;
                }
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the grant results to PermissionGen, which calls the method annotated with the
        // matching request code (119 here) for success or failure.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 119)
    public void doSomething() {
        // The chooser opens only when isSlowClick() returns true; otherwise the grant produces no
        // dialog.
        if (FastClickUtil.isSlowClick()){
            chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
        }
    }

    @PermissionFail(requestCode = 119)
    public void doFailSomething() {
        showToast("权限请务必恩准!");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_front:
                // Code 119 must equal the one on doSomething and doFailSomething, or neither
                // callback runs.
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.sure_upload:
                if (FastClickUtil.isSlowClick()){
                    // A null or empty licenseImg blocks the return with a toast, so the caller
                    // never receives an empty path.
                    if (TextUtils.isEmpty(licenseImg)){
                        showToast("请上传营业执照");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("licenseImg",licenseImg);
                    // The caller must test for result code 999, not RESULT_OK, and read the same
                    // "licenseImg" key. resultReturned is set before finish() so that onDestroy
                    // sees it.
                    setResult(999,intent);
                    resultReturned = true;
                    finish();
                }
                break;
            default: break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks leave licenseImg and the preview unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST){
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first entry is read; maxSelectNum(1) limits the selection to one image.
                LocalMedia localMedia = selectList.get(0);
                // The path is taken only when the image was both cropped and compressed; otherwise
                // the earlier licenseImg stays.
                if (localMedia != null && localMedia.isCut() && localMedia.isCompressed()){
                    licenseImg = localMedia.getCompressPath();
                    Glide.with(this).load(licenseImg).apply(GlideUtils.defaultOption()).into(imgFront);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空图片缓存，包括裁剪、压缩后的图片
        if (!resultReturned) PictureFileUtils.deleteCacheDirFile(this);
    }
}
