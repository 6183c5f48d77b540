/*
 * Lets a user enter a real name and an ID number, attach photos of the front and back of an ID
 * card, and send all of it for identity verification. Tapping a photo area runs a chain of three
 * permission checks: camera, then write storage, then read storage. It then opens a picker,
 * uploads the chosen file, and keeps the returned image URL in the front or back URL field. submit
 * checks the two text fields and both URLs, then sends them together with the stored user id. When
 * the screen is launched with authenticationState 1, it is filled in from intent extras, including
 * both URLs, so the user can resubmit without uploading again.
 */
package com.branelix.yimengzhilian.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.branelix.yimengzhilian.base.BaseActivity;
import com.branelix.yimengzhilian.utils.LogUtils;
import com.branelix.yimengzhilian.utils.shop.PermissionUtil;
import com.branelix.yimengzhilian.view.CustomProgress;
import com.branelix.yimengzhilian.view.EaseTitleBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRealnameAuthenticationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_bar)
    EaseTitleBar titleBar;

    @BindView(R.id.real_name)
    EditText realName;

    @BindView(R.id.real_id)
    EditText realId;

    @BindView(R.id.real_pic)
    ImageView realPic;//正面

    @BindView(R.id.front_layout)
    RelativeLayout frontLayout;

    @BindView(R.id.real_pic_back)
    ImageView realPicBack;//反面

    @BindView(R.id.back_layout)
    RelativeLayout backLayout;

    @BindView(R.id.activity_authentication_btn)
    Button activityAuthenticationBtn;

    @BindView(R.id.round_img)
    ImageView round_img;
    @BindView(R.id.id_icon)
    ImageView id_icon;
    @BindView(R.id.id_text)
    TextView id_text;





    /**
     * Comes from the "authenticationState" extra, or is -1 when that extra is absent; only the
     * value 1 changes the screen, in initView.
     */
    private int authenticationState;//实名认证的状态

    private String caller;

    /**
     * Server URL of the front photo. It is set either from the "card_img" extra or by a successful
     * upload with type 0, and submit refuses to send while it is empty.
     */
    private String netImgUrl_frontOfIDCard;

    /**
     * Server URL of the back photo. It is set from "card_img_back" or by a successful upload with
     * any type other than 0, and submit also requires it.
     */
    private String netImgUrl_reversesideOfIDCard;


    /**
     * The activity itself, used as the context for Glide, dialogs and intents, including from
     * inside network and picker callbacks.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: every @BindView field stays null until this call, and the title
        // bar is used on the next lines.
        ButterKnife.bind(this);
        context = this;
        titleBar.setTitle("实名认证");
        titleBar.leftBack(this);

        // initData has to run before initView, because initView branches on authenticationState,
        // which stays 0 until initData reads the extra.
        initData();
        initView();

    }

    /**
     * For state 1 only, copies the earlier values from the intent into the form; any other state
     * leaves the form blank.
     */
    private void initView(){
        if (authenticationState == 1){
            round_img.setImageResource(R.color.color_548FF2);
            String real_nameStr = getIntent().getStringExtra("real_name");
            String idnumberStr = getIntent().getStringExtra("idnumber");

            // A missing or empty extra becomes "" so that setText gets an empty string instead of
            // null.
            if (TextUtils.isEmpty(real_nameStr)) real_nameStr = "";
            if (TextUtils.isEmpty(idnumberStr)) idnumberStr = "";

            realName.setText(real_nameStr);
            realId.setText(idnumberStr);

            // Storing these URLs, rather than only showing them, lets submit pass its image checks
            // without new uploads. An empty extra leaves its field empty, so submit will ask for
            // that photo.
            netImgUrl_frontOfIDCard = getIntent().getStringExtra("card_img");
            netImgUrl_reversesideOfIDCard = getIntent().getStringExtra("card_img_back");

            // A failed load shows the placeholder drawable, but the URL field is already set, so
            // submit will still accept it.
            if (!TextUtils.isEmpty(netImgUrl_frontOfIDCard))
                Glide.with(context).load(netImgUrl_frontOfIDCard).apply(new RequestOptions().error(R.drawable.image_placeholder)).into(realPic);
            if (!TextUtils.isEmpty(netImgUrl_reversesideOfIDCard))
                Glide.with(context).load(netImgUrl_reversesideOfIDCard).apply(new RequestOptions().error(R.drawable.image_placeholder)).into(realPicBack);

            // The button is greyed and relabelled but stays clickable, and onClick still calls
            // submit.
            activityAuthenticationBtn.setBackgroundResource(R.drawable.live_realname_authentication_submitgray);
            activityAuthenticationBtn.setText("审核中或被拒,可重新提交");
        }
    }

    /**
     * Reads the launch extras. A missing state extra gives -1, which initView treats like any
     * state other than 1.
     */
    private void initData() {
        authenticationState = getIntent().getIntExtra("authenticationState", -1);
        caller = getIntent().getStringExtra("caller");
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_activity_realname_authentication;
    }

    @Override
    @OnClick({R.id.front_layout, R.id.back_layout, R.id.activity_authentication_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.front_layout:
                permissionCamera(0);
                break;

            case R.id.back_layout:
                permissionCamera(1);
                break;

            case R.id.activity_authentication_btn:
                submit();

        }
    }

    private void postNetRequestTemplateMethod() {
        HashMap<String, String> params = new HashMap<>();

        OkHttpUtils
                .post()
                .url("")
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("TemplateActivity", "postNetRequestTemplateMethod.onResponse=" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                JSONObject data_obj = obj.getJSONObject("data");
                                data_obj.getString("xx");


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Hands each permission result to PermissionUtil.onResult; the permission chain below
     * registers its listeners with PermissionUtil before it waits for this result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.onResult(requestCode, grantResults);
    }

    /**
     * First link of the chain: camera, then write storage, then read storage, then imgChoose. Each
     * step moves on at once if its permission is already granted. Otherwise it requests the
     * permission and registers a listener whose onAgree resumes at the next step and whose
     * onRefuse stops the chain with a toast. Example: camera granted, write storage missing, so
     * one prompt appears, and agreeing continues to the read-storage check.
     */
    private void permissionCamera(final int type) {
        boolean is = PermissionUtil.permissionWhetherAllowed(this, PermissionUtil.CAMERA);
        if (is) permissionWriteStorage(type);
        else {
            PermissionUtil.req(LiveRealnameAuthenticationActivity.this, PermissionUtil.CAMERA);
            // The listener is registered after req returns; the user's answer arrives later
            // through onRequestPermissionsResult.
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    permissionWriteStorage(type);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了相机多媒体的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    /**
     * Second step, with the same pattern as permissionCamera; it passes type on unchanged to
     * permissionReadStorage.
     */
    private void permissionWriteStorage(final int type) {
        boolean is = PermissionUtil.permissionWhetherAllowed(LiveRealnameAuthenticationActivity.this, PermissionUtil.STORAGE2);
        if (is) permissionReadStorage(type);
        else {
            PermissionUtil.req(LiveRealnameAuthenticationActivity.this, PermissionUtil.STORAGE2);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    permissionReadStorage(type);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了写入内容的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    /**
     * Last permission step; once read storage is granted it opens the picker with the same type.
     */
    private void permissionReadStorage(final int type) {
        boolean is = PermissionUtil.permissionWhetherAllowed(LiveRealnameAuthenticationActivity.this, PermissionUtil.STORAGE);
        if (is) imgChoose(type);
        else {
            PermissionUtil.req(LiveRealnameAuthenticationActivity.this, PermissionUtil.STORAGE);
            PermissionUtil.setOnResultListener(new PermissionUtil.ResultListener() {
                @Override
                public void onAgree() {
                    imgChoose(type);
                }

                @Override
                public void onRefuse() {
                    showToast("您拒绝了读取内容的权限,需要时您可以在设置中自行开启");
                }
            });
        }
    }

    /**
     * Opens the picker activity, then registers a listener on the picker class for its result. The
     * upload starts one second after the progress dialog appears, and fileUpload hides that dialog
     * on each of its outcomes: missing file, network error or response.
     */
    private void imgChoose(final int type) {
        Intent intent = new Intent(context, LiveUserheadiconChoiceActivity.class);
        startActivity(intent);

        LiveUserheadiconChoiceActivity.setChoiceListener(new LiveUserheadiconChoiceActivity.ChoiceListener() {
            @Override
            public void choiceOkListen(Uri[] localUris, String[] localPaths) {//文件路径
                CustomProgress.show(context, "图片文件上传中...", true, null);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Only the first path is uploaded, and index 0 is read when the runnable
                        // runs, so the picker must return at least one path.
                        fileUpload(type, localPaths[0]);
                    }
                }, 1000);
            }

            @Override
            public void choiceErrListen() {

            }
        });
    }


    /**
     * Uploads one image as the multipart field "file" along with the live token from shared
     * preferences. On success it shows the returned URL in the ImageView for that type and stores
     * it in the matching URL field; type 0 means front and any other value means back.
     */
    private void fileUpload(final int type, String localUrl) {
        final File file = new File(localUrl);
        // A missing file stops here, after the progress dialog opened in imgChoose is closed so it
        // does not stay on screen.
        if (!file.exists()){
            if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
            showToast("文件不存在,上传失败");
            return;
        }

        String netUrl = "http://test.backend.example/index.php?controller=theapi&action=dynamic_upload";
        // The part's file name is the text after the last '/'. For example, "/sdcard/DCIM/a.jpg"
        // gives "a.jpg", while a path with no '/' gives lastIndexOf -1, so +1 makes it 0 and the
        // whole path is kept.
        OkHttpUtils
                .post()
                .url(netUrl)
                .tag(this)
                .addFile("file", localUrl.substring(localUrl.lastIndexOf("/") + 1), file)
                .addParams("token", MyApplication.getInstance().getBaseSharePreference().readLiveToken())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        showToast("文件上传失败,请检查您的网络情况");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The dialog is closed before parsing, so it closes whether the body is
                        // accepted, rejected or unreadable.
                        if (CustomProgress.dialogIshowing()) CustomProgress.hideProgress();
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Only "success" counts; any other return_code shows the server's
                            // "message" instead.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {

                                JSONObject obj2 = obj.getJSONObject("data");
                                String netUrl = obj2.getString("img");
                                // The image is shown and the URL stored only after a successful
                                // reply, so a rejected upload keeps the earlier URL for that side.
                                Glide.with(context).load(netUrl).apply(new RequestOptions().error(R.drawable.image_placeholder)).into(type == 0 ? realPic : realPicBack);
                                if (type == 0) netImgUrl_frontOfIDCard = netUrl;
                                else netImgUrl_reversesideOfIDCard = netUrl;
                            } else {
                                showToast(obj.getString("message"));
                            }
                        } catch (Exception e) {
                            // Catches any exception, including a missing "data", "img" or
                            // "message" key, so every parse problem ends in this one toast.
                            showToast("文件上传异常,数据解析异常");
                        }
                    }
                });
    }


    /**
     * The checks run in order: name, ID number, front URL, back URL. The first failure shows its
     * toast and returns, so each tap gives at most one message. Input is trimmed, so
     * whitespace-only text counts as empty.
     */
    private void submit() {
        String realNameStr = realName.getText().toString().trim();
        String iDnumberStr = realId.getText().toString().trim();

        if (TextUtils.isEmpty(realNameStr)) {
            showToast("真实姓名不能为空");
            return;
        }

        if (TextUtils.isEmpty(iDnumberStr)) {
            showToast("身份证号不能为空");
            return;
        }

        if (TextUtils.isEmpty(netImgUrl_frontOfIDCard)) {
            showToast("身份证正面照片不能为空");
            return;
        }

        if (TextUtils.isEmpty(netImgUrl_reversesideOfIDCard)) {
            showToast("身份证反面照片不能为空");
            return;
        }

        // user_id comes from shared preferences, and the two image values are the server URLs, not
        // local file paths.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("obverse", netImgUrl_frontOfIDCard);
        params.put("reverse", netImgUrl_reversesideOfIDCard);
        params.put("name", realNameStr);
        params.put("id_number", iDnumberStr);

        String netUrl = "http://test.backend.example/index.php?controller=identitycontrollers&action=addidentity";
        // Sent as a GET, so these params are added to the request URL.
        OkHttpUtils
                .get()
                .url(netUrl)
                .tag(this)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("请求失败,请检查您的网络情况");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // Success closes the screen. Any other return_code shows a generic
                            // toast, not the server's message.
                            if (TextUtils.equals(obj.getString("return_code"), "success")) {
                                showToast("提交成功");
                                finish();
                            } else {
                                showToast("请求异常");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("请求异常,数据解析异常");
                        }
                    }
                });
    }
}
