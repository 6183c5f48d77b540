/*
 * Lets the user fill two image slots, front and back, from the camera or gallery, and can upload
 * an image file to the server. Tapping a slot records which one in type, asks for camera and
 * storage permissions under request code 119, and once they are granted opens a two-option chooser
 * that hands off to PhotoUtil. The crop result comes back through onActivityResult, which loads
 * PhotoUtil.mFilePath into the slot that type names and then passes every result on to
 * PhotoUtil.onResult. toService sends a file as a multipart form, and when the reply has a
 * non-empty data field it saves that value and broadcasts a RefreshEvent. onDestroy calls
 * FileUtil.deleteAllDir.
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddDriveActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.img_front)
    ImageView imgFront;
    @BindView(R.id.img_behind)
    ImageView imgBehind;
    @BindView(R.id.sure_upload)
    Button button;

    /**
     * Which slot the next cropped image belongs to: 1 for imgFront, 2 for imgBehind, and 0 before
     * any tap. onClick sets it and only onActivityResult reads it, so if the user taps again
     * before the crop returns, the latest tap decides the target.
     */
    private int type;
    /**
     * Built once in onCreate and shown again on each granted permission request, so its option
     * callback is set up only once.
     */
    private ChooseDialogFragment chooseDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_drive;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this call, so the listener setup below must come
        // after it.
        ButterKnife.bind(this);
        titleBar.setTitle("上传驾驶证");
        titleBar.leftBack(this);
        imgFront.setOnClickListener(this);
        imgBehind.setOnClickListener(this);
        button.setOnClickListener(this);
        chooseDialogFragment = new ChooseDialogFragment();
        String[] array = {"拍照", "从手机相册选择"};
        // Position 0 opens the camera and position 1 the gallery, matching the order of array; any
        // other position does nothing.
        chooseDialogFragment.setDataCallback(array, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0:
                        //拍照
                        PhotoUtil.takePhoto(AddDriveActivity.this);
                        break;
                    case 1:
                        //从相册选择
                        PhotoUtil.choosePhoto(AddDriveActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to PermissionGen, which calls the method annotated with the
        // matching request code: doSomething on grant, doFailSomething on denial.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = 119)
    public void doSomething() {
        // When FastClickUtil.isSlowClick() reports false, the grant is ignored and no chooser
        // appears.
        if (!FastClickUtil.isSlowClick()) {
            return;
        }
        chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
    }

    @PermissionFail(requestCode = 119)
    public void doFailSomething() {
        showToast("权限请务必恩准!");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_behind:
                // Both slots share request code 119 and the same success handler, so type is the
                // only record of which image view gets the result. It must be set before the
                // request is made.
                type = 2;
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.img_front:
                type = 1;
                PermissionGen.with(this)
                        .addRequestCode(119)
                        .permissions(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the crop activity's result updates a slot. Results from the camera or gallery skip
        // this block and reach only PhotoUtil.onResult below.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The image shown comes from PhotoUtil.mFilePath, not from the data intent. If
                // type is still 0, neither view changes.
                if (type == 1) {
                    Glide.with(this).load(PhotoUtil.mFilePath).into(imgFront);
                }
                if (type == 2) {
                    Glide.with(this).load(PhotoUtil.mFilePath).into(imgBehind);
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                result.getError();
                showToast("图片裁剪失败");
            }
        }
        //把activity回传的参数，给PhotoUtil
        PhotoUtil.onResult(AddDriveActivity.this, requestCode, resultCode, data, 243, 162);
    }

    /**
     * 头像上传服务器
     */
    public void toService(String uri, String key) {
        // uri is treated as a file-system path. A path that does not exist ends the call before
        // any progress dialog appears.
        File file = new File(uri);
        if (!file.exists()) {
            return;
        }
        CustomProgress.show(AddDriveActivity.this, "上传中...", true, null);
        PostFormBuilder post = OkHttpUtils
                .post().url("http://backend.example/index.php?controller=memberapi&action=uploadImgs");
        // The form carries the user-id parameters plus the file under the caller's key, named
        // after the last path segment. For /a/b/crop.jpg, lastIndexOf("/") is 4, so the name
        // starts at index 5 and is crop.jpg; with no slash, -1 + 1 gives 0 and the whole string is
        // used.
        post.params(S_RequestParams.SingleUserId())
                .addFile(key, uri.substring(uri.lastIndexOf("/") + 1), file)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the dialog is only dismissed; the user sees no message.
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
                    JSONObject responseObj = new JSONObject(response);
                    String msg = responseObj.optString("msg");
                    if (!TextUtils.isEmpty(msg)) {
                        showToast(msg);
                    }
                    // optString returns an empty string when data is absent, so such a reply still
                    // shows msg but saves nothing and posts no event.
                    String image = responseObj.optString("data");
                    if (!TextUtils.isEmpty(image)) {
                        // The returned value is stored with saveAvatar, and a RefreshEvent tagged
                        // image is posted on the default EventBus for its subscribers.
                        MyApplication.getInstance().getBaseSharePreference().saveAvatar(image);
                        EventBus.getDefault().post(new RefreshEvent("image"));
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a body that is not JSON, lands here and ends with
                    // a failure toast.
                    e.printStackTrace();
                    showToast("上传失败");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // FileUtil.deleteAllDir runs on each destroy, whether or not an image was picked or
        // uploaded.
        FileUtil.deleteAllDir();
    }
}
