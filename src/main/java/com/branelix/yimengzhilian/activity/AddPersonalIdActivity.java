/*
 * Lets the user supply front and back ID-card photos and hands both paths back to the screen that
 * opened it. Paths passed in through the launching intent preload the two images. Tapping an image
 * records which side is being replaced in type, then requests camera and storage permissions. Once
 * they are granted, a chooser dialog opens the camera or the gallery through PictureSelector, and
 * onActivityResult writes the compressed path into img1 or img2 according to type. The submit
 * button returns both paths and finishes, and onDestroy clears the picture cache unless a result
 * was returned.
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
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.utils.glide.GlideUtils;
import com.branelix.yimengzhilian.view.EaseTitleBar;

import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * Every tap on the two images and the submit button arrives in onClick below, and the view id
 * chooses the branch.
 */
public class AddPersonalIdActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.activity_authentication_iv_front)
    ImageView imgFront;//正面
    @BindView(R.id.activity_authentication_iv_behind)
    ImageView imgBehind;//反面
    @BindView(R.id.activity_authentication_btn)
    Button button;

    private ChooseDialogFragment chooseDialogFragment;
    /**
     * Front and back paths. They start from the launching intent's extras, each accepted pick
     * replaces one of them, and submit is refused while either is empty.
     */
    private String img1,img2;
    /**
     * Side that the next picked image belongs to: 1 is the front and 2 is the back. It is set
     * before the permission request and read later in onActivityResult, and the initial 0 matches
     * neither branch.
     */
    private int type;
    /**
     * Set only after a successful submit. onDestroy reads it to decide whether the picture cache
     * is deleted.
     */
    private boolean resultReturned;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_person_id;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("完善身份信息");
        titleBar.leftBack(this);
        // Extras img1 and img2 are optional, so previously supplied photos show as soon as the
        // screen opens.
        Intent intent = getIntent();
        if (intent != null) {
            img1 = intent.getStringExtra("img1");
            img2 = intent.getStringExtra("img2");
            Glide.with(this).load(img1).apply(GlideUtils.defaultOption()).into(imgFront);
            Glide.with(this).load(img2).apply(GlideUtils.defaultOption()).into(imgBehind);
        }
        imgFront.setOnClickListener(this);
        imgBehind.setOnClickListener(this);
        button.setOnClickListener(this);

        // One dialog is built here and reused for both sides. Option position 0 opens the camera,
        // 1 opens the gallery, and any other position does nothing.
        chooseDialogFragment = new ChooseDialogFragment();
        chooseDialogFragment.setDataCallback(new String[]{"拍照", "从手机相册选择"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position){
                    case 0:
                        // Both branches use request code CHOOSE_REQUEST, the only code onActivityResult
                        // accepts. Crop and compress are on because a result is taken only when
                        // both have run.
                        PictureSelector.create(AddPersonalIdActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .enableCrop(true)
                                .withAspectRatio(430,287)// 裁剪比例
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                    case 1:
                        // The gallery branch uses the same crop ratio and compression as the
                        // camera branch. isCamera(false) leaves capture to option 0.
                        PictureSelector.create(AddPersonalIdActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .enableCrop(true)
                                .withAspectRatio(430,287)// 裁剪比例
                                .compress(true)
                                .isCamera(false)
                                .forResult(PictureConfig.CHOOSE_REQUEST);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            /**
             * 身份证正面
             */
            case R.id.activity_authentication_iv_front:
                // The side is recorded now, because the picked image arrives later through several
                // asynchronous steps: permission result, dialog choice, then picker result.
                type = 1;
                // Both sides share request code 119, so a single pair of annotated callbacks
                // serves both, and type alone tells them apart.
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ,Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request();
                break;
            /**
             * 身份证背面
             */
            case R.id.activity_authentication_iv_behind:
                type = 2;
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ,Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .request();
                break;
            case R.id.activity_authentication_btn:
                // Submission proceeds only when FastClickUtil.isSlowClick() returns true, and
                // otherwise the tap is ignored. Front is checked before back, so with both empty
                // only the front message appears.
                if (FastClickUtil.isSlowClick()){
                    if (TextUtils.isEmpty(img1)) {
                        showToast("请上传身份证正面");
                        return;
                    }
                    if (TextUtils.isEmpty(img2)) {
                        showToast("请上传身份证反面");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("img1", img1);
                    intent.putExtra("img2", img2);
                    // Result code 321 is what the caller receives, with both paths under the same
                    // keys the screen was opened with.
                    setResult(321, intent);
                    // Set before finish so that onDestroy leaves the cached files in place for the
                    // caller.
                    resultReturned = true;
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system callback to PermissionGen, which dispatches to the methods below
        // that are annotated with request code 119.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 权限请求成功后会回调这个方法
     */
    @PermissionSuccess(requestCode = 119)
    public void doSomething() {
        // The chooser appears only when isSlowClick() also passes here.
        if (FastClickUtil.isSlowClick())
            chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
    }

    /**
     * 权限请求失败后会回调这个方法
     */
    @PermissionFail(requestCode = 119)
    public void doFailSomething() {
        showToast("权限请务必恩准!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled picks and any other request code leave both images as they were.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Only the first item is read, since both picker calls allow a single selection.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            if (localMedia != null) {
                // The compressed path is used, so a result that was not both cut and compressed is
                // dropped without changing anything.
                if (localMedia.isCut() && localMedia.isCompressed()) {
                    // For example, after tapping the back image type is 2, so only img2 and
                    // imgBehind are updated.
                    if(type==1){
                        img1 = selectList.get(0).getCompressPath();
                        Glide.with(this).load(img1).apply(GlideUtils.defaultOption()).into(imgFront);
                    }
                    if(type==2){
                        img2 = selectList.get(0).getCompressPath();
                        Glide.with(this).load(img2).apply(GlideUtils.defaultOption()).into(imgBehind);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped once a result has been returned, since the caller still needs those files.
        if (!resultReturned) PictureFileUtils.deleteCacheDirFile(this);
    }
}
