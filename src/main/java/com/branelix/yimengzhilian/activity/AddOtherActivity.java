/*
 * Takes a document name and number, lets the user photograph or pick images for the front and
 * back, and saves the name and number to the member server. Tapping an image records the side in
 * type and requests camera and storage permissions under code 119. When they are granted, a
 * chooser dialog hands off to PhotoUtil's camera or gallery flow. onActivityResult loads the
 * cropped image from PhotoUtil.mFilePath into the side type names. saveData posts the fields and,
 * on ecode 200, stores them in shared preferences and returns RESULT_OK.
 */
package com.branelix.yimengzhilian.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.branelix.yimengzhilian.utils.LogUtils;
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
import org.json.JSONException;
import org.json.JSONObject;

public class AddOtherActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;
    @BindView(R.id.name_id)
    EditText nameId;
    @BindView(R.id.card_edittext)
    EditText cardEdittext;
    @BindView(R.id.activity_authentication_iv_front)
    ImageView imgFront;
    @BindView(R.id.activity_authentication_iv_behind)
    ImageView imgBehind;
    @BindView(R.id.sure_add_button)
    Button button;
    /**
     * 1 means the front image and 2 the back. It stays 0 until an image is tapped, and then
     * onActivityResult loads nothing.
     */
    private int type;
    /**
     * Created once in onCreate and reused for both images.
     */
    private ChooseDialogFragment chooseDialogFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_other;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleBar.setTitle("添加其它证件");
        titleBar.leftBack(this);
        imgFront.setOnClickListener(this);
        imgBehind.setOnClickListener(this);
        button.setOnClickListener(this);
        chooseDialogFragment = new ChooseDialogFragment();
        // Position 0 starts the camera and position 1 the gallery, both through PhotoUtil with
        // this activity.
        chooseDialogFragment.setDataCallback(new String[]{"拍照", "从手机相册选择"}, new ChooseDialogFragmentDataCallback() {
            @Override
            public void onClickOptions(int position) {
                switch (position) {
                    case 0:// 调用照相机
                        PhotoUtil.takePhoto(AddOtherActivity.this);
                        break;
                    case 1:// 调用相册
                        PhotoUtil.choosePhoto(AddOtherActivity.this);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_authentication_iv_front:
                type = 1;
                // Both images use request code 119, so a single PermissionSuccess handler serves
                // both. type is set before the request so the later result goes to the right
                // image.
                PermissionGen.with(this).addRequestCode(119).permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.activity_authentication_iv_behind:
                type = 2;
                PermissionGen.with(this).addRequestCode(119).permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.sure_add_button:
            case R.id.activity_authentication_btn:
                // These checks use the untrimmed text, so input of only spaces counts as filled
                // in.
                if (TextUtils.isEmpty(nameId.getText().toString())) {
                    showToast("请输入证件名称!");
                    return;
                }
                if (TextUtils.isEmpty(cardEdittext.getText().toString())) {
                    showToast("请输入证件编号!");
                    return;
                }
                saveData();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen sends the outcome to the methods annotated with this request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * 同意授权
     */
    @PermissionSuccess(requestCode = 119)
    public void doSomething() {
        // The dialog is shown only when FastClickUtil.isSlowClick() returns true.
        if (FastClickUtil.isSlowClick()) {
            chooseDialogFragment.show(getSupportFragmentManager(), "ChooseDialogFragment");
        }
    }

    /**
     * 拒绝授权
     */
    @PermissionFail(requestCode = 119)
    public void doFailSomething() {
        showToast("权限请务必恩准!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK the image at the shared static PhotoUtil.mFilePath is shown. A crop error
        // code shows a toast instead.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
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
        // Called for every request code after the crop check, so PhotoUtil also sees camera,
        // gallery and crop results.
        PhotoUtil.onResult(this, requestCode, resultCode, data, 430, 287);
    }

    /**
     * Uploads the file at path uri under form field key, with the part after the last '/' as the
     * file name. For example, "/sdcard/p/a.jpg" is sent as "a.jpg". It returns before any dialog
     * or request when the file does not exist. On a response the server's msg is shown, and a
     * non-empty data value is saved as the avatar and announced as RefreshEvent("image"). Any
     * exception while parsing is caught and printed.
     */
    public void toService(String uri, String key) {
        File f = new File(uri);
        if (!f.exists()) {
            return;
        }
        CustomProgress.show(this, "上传中...", true, null);
        PostFormBuilder post = OkHttpUtils.post().url("http://member.example/index.php?controller=memberapi&action=uploadImgs");
        post.params(S_RequestParams.SingleUserId()).addFile(key, uri.substring(uri.lastIndexOf("/") + 1), f).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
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
                    showToast(obj.getString("msg"));
                    String image = obj.optString("data");
                    if (!TextUtils.isEmpty(image)) {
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
        // FileUtil.deleteAllDir() runs every time this screen is destroyed.
        FileUtil.deleteAllDir();
    }

    private void saveData() {
        // No progress dialog is shown here. The callback reads the text fields again, so it stores
        // whatever they hold when the response arrives. Only an ecode of "200" counts as success.
        // On success it saves the number, the name and an authentication value of "0", then sets
        // RESULT_OK before finishing so the caller receives it.
        PostFormBuilder builder = OkHttpUtils.post().url("http://member.example/index.php?controller=memberapi&action=modifyUserInfo").tag(this);
        builder.params(S_RequestParams.ChangePersonMessage(cardEdittext.getText().toString(), nameId.getText().toString(), null)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("保存失败");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.e("--------", response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("ecode").equals("200")) {
                        showToast("保存成功");
                        MyApplication.getInstance().getBaseSharePreference().saveIdNumber(cardEdittext.getText().toString());
                        MyApplication.getInstance().getBaseSharePreference().saveRealname(nameId.getText().toString());
                        MyApplication.getInstance().getBaseSharePreference().saveAuthentication("0");
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("保存失败");
                }
            }
        });
    }
}
