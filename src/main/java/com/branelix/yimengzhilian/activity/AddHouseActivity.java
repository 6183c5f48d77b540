/*
 * Collects front and back photos of a property certificate, each taken by camera or picked from
 * the gallery, cropped and previewed. Tapping either image records its slot in type, then asks for
 * camera and storage permissions under code 119. When they are granted, the chooser opens and
 * hands the chosen option to PhotoUtil. onActivityResult shows the cropped image in the slot that
 * type names and passes every result on to PhotoUtil.onResult. toService posts one file with the
 * user id; when the reply carries data, it stores that value and broadcasts a RefreshEvent.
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
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.base.S_RequestParams;
import com.branelix.yimengzhilian.event.RefreshEvent;
import com.branelix.yimengzhilian.interfaces.ChooseDialogFragmentDataCallback;
import com.branelix.yimengzhilian.utils.FastClickUtil;
import com.branelix.yimengzhilian.utils.FileUtil;
import com.branelix.yimengzhilian.utils.PhotoUtil;
import com.branelix.yimengzhilian.utils.dialog.ChooseDialogFragment;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddHouseActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.img_behind)
    ImageView imgBehind;

    @BindView(R.id.sure_upload)
    Button button;

    private ChooseDialogFragment chooseDialogFragment;

    /**
     * Which preview the next crop fills: 1 for imgFront, 2 for imgBehind. onClick sets it before
     * the permission request and onActivityResult reads it. It is 0 until the first tap, and then
     * no preview changes.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_house;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleBar.setTitle("上传房产证");
        titleBar.leftBack(this);

        imgFront.setOnClickListener(this);
        imgBehind.setOnClickListener(this);
        button.setOnClickListener(this);

        chooseDialogFragment = new ChooseDialogFragment();
        // Option 0 starts PhotoUtil's camera capture and 1 its gallery pick; their results come
        // back through onActivityResult.
        chooseDialogFragment.setDataCallback( new String[]{"拍照", "从手机相册选择"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0: //拍照
                        PhotoUtil.takePhoto(AddHouseActivity.this);
                        break;
                    case 1: //从手机相册选择
                        PhotoUtil.choosePhoto(AddHouseActivity.this);
                        break;
                    default: break;
                }
            }
        });

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the grant results to PermissionGen, which calls the method annotated with the
        // matching code 119.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 119)
    public void doSomething() {
        // The chooser opens only when isSlowClick() returns true.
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
            case R.id.img_behind:
                // The slot is recorded first because the grant, the chooser and the crop all
                // return later, and only type remembers which image was tapped.
                type = 2;
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.img_front:
                type = 1;
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            default: break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Crop results are handled here; other request codes fall straight through to
        // PhotoUtil.onResult.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) { //裁剪成功后回调
                if (type == 1) {
                    // Both slots load the shared PhotoUtil.mFilePath, so each shows whatever that
                    // path holds when the crop returns.
                    Glide.with(this).load(PhotoUtil.mFilePath).into(imgFront);
                }
                if (type == 2) {
                    Glide.with(this).load(PhotoUtil.mFilePath).into(imgBehind);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                showToast("图片裁剪失败，请重试");
            }
        }
        // Runs for every request code, including the crop request handled above, and passes the
        // 243:267 aspect ratio.
        PhotoUtil.onResult(this, requestCode, resultCode, data,243, 267);
    }

    /**
     * Uploads the file at uri under the multipart field key. A missing file returns at once, with
     * no progress dialog and no request.
     */
    public void toService(String uri, String key) {
        File f = new File(uri);
        if (!f.exists()) {
            return;
        }
        CustomProgress.show(this, "上传中...", true, null);
        OkHttpUtils.post()
                .url("http://api.example/index.php?controller=memberapi&action=uploadImgs")
                .params(S_RequestParams.SingleUserId())
                .addFile(key, uri.substring(uri.lastIndexOf("/") + 1), f)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only dismisses the progress dialog; no message is
                        // shown.
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (CustomProgress.dialogIshowing()) {
                            CustomProgress.hideProgress();
                        }
                        try {
                            JSONObject obj = new JSONObject(response);
                            // getString throws when "msg" is missing, and the catch then skips the
                            // rest. optString gives "" for a missing data field, so nothing is
                            // saved in that case.
                            showToast(obj.getString("msg"));
                            String image = obj.optString("data");
                            if(!TextUtils.isEmpty(image)){
                                // A non-empty data value is saved through saveAvatar and announced
                                // to subscribers with RefreshEvent("image").
                                MyApplication.getInstance().getBaseSharePreference().saveAvatar(image);
                                EventBus.getDefault().post(new RefreshEvent("image"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls FileUtil.deleteAllDir on every destroy, whether or not an image was used.
        FileUtil.deleteAllDir();
    }
}
